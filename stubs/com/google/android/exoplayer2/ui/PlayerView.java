/* Stand-in for ExoPlayer 2 (not served by the registry): only the members this app calls. No media is decoded. */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;

/**
 * Shows a player: a dark surface with, while the controller is shown, a play or pause glyph
 * and a progress bar of position over duration. The controller hides after the show timeout
 * (never when it is 0 or less) and a touch toggles it unless hide-on-touch is off.
 */
public class PlayerView extends FrameLayout {
    public static final int DEFAULT_SHOW_TIMEOUT_MS = 5000;

    private final Paint surfacePaint = new Paint();
    private final Paint controlPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint trackPaint = new Paint();
    private final Path glyph = new Path();
    private final Player.EventListener listener = new Player.EventListener() {
        // These handlers only redraw the view. The real view also shows the controller on these
        // events when auto-show is on.
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            invalidate();
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            invalidate();
        }
    };
    private final Runnable hideAction = new Runnable() {
        @Override
        public void run() {
            hideController();
        }
    };

    private Player player;
    private boolean controllerVisible;
    private boolean controllerHideOnTouch = true;
    private int controllerShowTimeoutMs = DEFAULT_SHOW_TIMEOUT_MS;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        surfacePaint.setColor(Color.BLACK);
        controlPaint.setColor(Color.WHITE);
        trackPaint.setColor(Color.GRAY);
    }

    public void setPlayer(Player player) {
        if (this.player == player) {
            return;
        }
        if (this.player != null) {
            this.player.removeListener(listener);
        }
        this.player = player;
        if (player != null) {
            player.addListener(listener);
        }
        invalidate();
    }

    public Player getPlayer() {
        return player;
    }

    public void setControllerHideOnTouch(boolean controllerHideOnTouch) {
        this.controllerHideOnTouch = controllerHideOnTouch;
    }

    public boolean getControllerHideOnTouch() {
        return controllerHideOnTouch;
    }

    public void setControllerShowTimeoutMs(int controllerShowTimeoutMs) {
        this.controllerShowTimeoutMs = controllerShowTimeoutMs;
        if (controllerVisible) {
            scheduleHide();
        }
    }

    public int getControllerShowTimeoutMs() {
        return controllerShowTimeoutMs;
    }

    /**
     * This always starts the hide timer. The real view keeps the controller up with no timeout
     * while the player is idle, ended or paused, when auto-show is on.
     */
    public void showController() {
        controllerVisible = true;
        scheduleHide();
        invalidate();
    }

    public void hideController() {
        removeCallbacks(hideAction);
        controllerVisible = false;
        invalidate();
    }

    public boolean isControllerVisible() {
        return controllerVisible;
    }

    private void scheduleHide() {
        removeCallbacks(hideAction);
        if (controllerShowTimeoutMs > 0) {
            postDelayed(hideAction, controllerShowTimeoutMs);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (player == null || event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        if (!controllerVisible) {
            showController();
        } else if (controllerHideOnTouch) {
            hideController();
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(hideAction);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        canvas.drawRect(0, 0, w, h, surfacePaint);
        if (!controllerVisible || player == null || w == 0 || h == 0) {
            return;
        }
        float size = Math.min(w, h) / 4f;
        float cx = w / 2f;
        float cy = h / 2f;
        boolean playing = player.getPlayWhenReady() && player.getPlaybackState() == Player.STATE_READY;
        if (playing) {
            float bar = size / 3f;
            canvas.drawRect(cx - size / 2f, cy - size / 2f, cx - size / 2f + bar, cy + size / 2f, controlPaint);
            canvas.drawRect(cx + size / 2f - bar, cy - size / 2f, cx + size / 2f, cy + size / 2f, controlPaint);
        } else {
            glyph.reset();
            glyph.moveTo(cx - size / 2f, cy - size / 2f);
            glyph.lineTo(cx + size / 2f, cy);
            glyph.lineTo(cx - size / 2f, cy + size / 2f);
            glyph.close();
            canvas.drawPath(glyph, controlPaint);
        }
        float barHeight = Math.max(4f, h / 40f);
        float top = h - barHeight * 3;
        canvas.drawRect(barHeight, top, w - barHeight, top + barHeight, trackPaint);
        long duration = player.getDuration();
        if (duration != C.TIME_UNSET && duration > 0) {
            float fraction = Math.min(1f, Math.max(0f, player.getCurrentPosition() / (float) duration));
            canvas.drawRect(barHeight, top, barHeight + (w - 2 * barHeight) * fraction, top + barHeight, controlPaint);
        }
        if (playing) {
            postInvalidateDelayed(500);
        }
    }
}
