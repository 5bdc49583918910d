/*
 * Approximates a curve from (0,0) to (1,1) by sampling it into x values a and y values b. It
 * answers each input by binary search on x and linear interpolation between neighbouring samples.
 * The four-float constructor builds a cubic Bezier through the two control points and passes it to
 * the path constructor.
 */
package androidx.core.view.b0;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.animation.Interpolator;

class a
implements Interpolator {
    private final float[] a;
    private final float[] b;

    a(float controlX1, float controlY1, float controlX2, float controlY2) {
        this(a(controlX1, controlY1, controlX2, controlY2));
    }

    a(Path path) {
        PathMeasure pathMeasure = new PathMeasure(path, false);
        float length = pathMeasure.getLength();
        // Samples lie about 0.002 apart along the path; a straight diagonal of length about 1.414
        // gives 707 + 1 = 708 points.
        int pointCount = (int)(length / 0.002f) + 1;
        this.a = new float[pointCount];
        this.b = new float[pointCount];
        float[] position = new float[2];
        // Sample the path at evenly spaced distances
        for (int i = 0; i < pointCount; ++i) {
            pathMeasure.getPosTan(i * length / (pointCount - 1), position, null);
            this.a[i] = position[0];
            this.b[i] = position[1];
        }
    }

    private static Path a(float controlX1, float controlY1, float controlX2, float controlY2) {
        Path path = new Path();
        path.moveTo(0.0f, 0.0f);
        path.cubicTo(controlX1, controlY1, controlX2, controlY2, 1.0f, 1.0f);
        return path;
    }

    @Override
    public float getInterpolation(float input) {
        if (input <= 0.0f) {
            return 0.0f;
        }
        if (input >= 1.0f) {
            return 1.0f;
        }
        // Binary search for the sampled segment that contains the input
        int low = 0;
        int high = this.a.length - 1;
        // Relies on x samples rising along the path; the loop ends with two neighbours where
        // a[low] <= input < a[high].
        while (high - low > 1) {
            int mid = (low + high) / 2;
            if (input < this.a[mid]) {
                high = mid;
            } else {
                low = mid;
            }
        }
        float xRange = this.a[high] - this.a[low];
        // Two samples with the same x would divide by zero, so the lower sample's y is used.
        if (xRange == 0.0f) {
            return this.b[low];
        }
        // Example: a[low] = 0.400, a[high] = 0.402 and input 0.401 give fraction 0.5, a result
        // midway between b[low] and b[high].
        float fraction = (input - this.a[low]) / xRange;
        float start = this.b[low];
        return start + fraction * (this.b[high] - start);
    }
}
