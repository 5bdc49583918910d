/* Stand-in for the Streamaxia RTMP publisher SDK (a vendor AAR not served by any registry): only the members this app calls. No camera or network is used. */
package com.streamaxia.android;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.View;

/**
 * The camera preview surface. With no camera, it draws a dark frame with a camera glyph while
 * the preview is started (its lens marked for the front or back camera) and a struck-out glyph
 * while it is stopped.
 */
public class CameraPreview extends View {
    private final Paint background = new Paint();
    private final Paint glyph = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF body = new RectF();
    private boolean previewing;
    private int cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
    private int startCount;

    public CameraPreview(Context context) {
        this(context, null);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        background.setColor(Color.rgb(16, 16, 16));
        glyph.setColor(Color.LTGRAY);
        glyph.setStrokeWidth(4f);
    }

    /** Starts the preview; true when it was not running yet. */
    public boolean startCamera() {
        if (previewing) {
            return false;
        }
        previewing = true;
        startCount++;
        invalidate();
        return true;
    }

    public void stopCamera() {
        previewing = false;
        invalidate();
    }

    public boolean isPreviewing() {
        return previewing;
    }

    /** How many times the preview was started. */
    public int getStartCount() {
        return startCount;
    }

    void setCameraFacing(int facing) {
        cameraFacing = facing;
        invalidate();
    }

    public int getCameraFacing() {
        return cameraFacing;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        canvas.drawRect(0, 0, w, h, background);
        if (w == 0 || h == 0) {
            return;
        }
        float s = Math.min(w, h) / 4f;
        float cx = w / 2f;
        float cy = h / 2f;
        glyph.setStyle(Paint.Style.STROKE);
        body.set(cx - s, cy - s * 0.7f, cx + s, cy + s * 0.7f);
        canvas.drawRoundRect(body, s * 0.15f, s * 0.15f, glyph);
        glyph.setStyle(cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT ? Paint.Style.FILL : Paint.Style.STROKE);
        canvas.drawCircle(cx, cy, s * 0.4f, glyph);
        if (!previewing) {
            canvas.drawLine(cx - s, cy + s, cx + s, cy - s, glyph);
        }
    }
}
