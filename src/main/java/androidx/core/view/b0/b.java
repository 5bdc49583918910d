/*
 * Creates a cubic-curve interpolator from two control points, using the platform PathInterpolator
 * on API 21 and later and the sampled class a before that.
 */
package androidx.core.view.b0;

import android.os.Build;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public final class b {
    public static Interpolator a(float controlX1, float controlY1, float controlX2, float controlY2) {
        if (Build.VERSION.SDK_INT >= 21) {
            return new PathInterpolator(controlX1, controlY1, controlX2, controlY2);
        }
        return new a(controlX1, controlY1, controlX2, controlY2);
    }
}
