/* Stand-in for the YouTube Android Player API (a jar not served by any registry): only the members this app calls. Nothing is streamed. */
package com.google.android.youtube.player;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The view that hosts a player. initialize() answers on the main looper: with
 * DEVELOPER_KEY_INVALID for an empty key, otherwise with a player (the same one on later
 * calls). The view draws a dark surface with a play button, or pause bars while playing, and
 * the loaded video id.
 */
public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint surfacePaint = new Paint();
    private final Paint buttonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint glyphPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path glyph = new Path();
    private final RectF button = new RectF();
    private PlayerImpl player;
    private String developerKey;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Any context is accepted here, unlike the YouTube Android Player API, which requires this
     * view to live in a YouTubeBaseActivity and throws otherwise.
     */
    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        surfacePaint.setColor(Color.rgb(24, 24, 24));
        buttonPaint.setColor(Color.rgb(230, 33, 23));
        glyphPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.LTGRAY);
        textPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    public void initialize(final String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        if (listener == null) {
            throw new NullPointerException("listener cannot be null");
        }
        this.developerKey = developerKey;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The key is only checked for being null or empty, and any other string succeeds,
                // unlike YouTube, where the service rejects keys that are not valid.
                if (developerKey == null || developerKey.isEmpty()) {
                    listener.onInitializationFailure(YouTubePlayerView.this, YouTubeInitializationResult.DEVELOPER_KEY_INVALID);
                    return;
                }
                if (player == null || player.released) {
                    player = new PlayerImpl();
                }
                // wasRestored is always false here, while YouTube passes true when the player
                // comes back from saved state.
                listener.onInitializationSuccess(YouTubePlayerView.this, player, false);
            }
        });
    }

    /** The player handed out by initialize, or null before that. */
    public YouTubePlayer getInitializedPlayer() {
        return player;
    }

    public String getDeveloperKey() {
        return developerKey;
    }

    /** The video cued or loaded in the player, or null. */
    public String getLoadedVideoId() {
        return player == null ? null : player.videoId;
    }

    /** Plays the started video to its end: playback stops and onVideoEnded is called. */
    public void finishVideo() {
        final PlayerImpl p = player;
        if (p == null || p.released || !p.started) {
            return;
        }
        p.playing = false;
        invalidate();
        if (p.stateListener != null) {
            p.stateListener.onVideoEnded();
        }
    }

    /**
     * Draws a placeholder instead of video frames; the style, fullscreen state, control flags and
     * fullscreen button setting never change what is drawn.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        canvas.drawRect(0, 0, w, h, surfacePaint);
        if (w == 0 || h == 0) {
            return;
        }
        float bw = Math.min(w, h) / 3f;
        float bh = bw * 0.7f;
        float cx = w / 2f;
        float cy = h / 2f;
        button.set(cx - bw / 2f, cy - bh / 2f, cx + bw / 2f, cy + bh / 2f);
        canvas.drawRoundRect(button, bh / 4f, bh / 4f, buttonPaint);
        float g = bh / 3f;
        if (player != null && player.playing) {
            canvas.drawRect(cx - g, cy - g, cx - g / 3f, cy + g, glyphPaint);
            canvas.drawRect(cx + g / 3f, cy - g, cx + g, cy + g, glyphPaint);
        } else {
            glyph.reset();
            glyph.moveTo(cx - g * 0.8f, cy - g);
            glyph.lineTo(cx + g, cy);
            glyph.lineTo(cx - g * 0.8f, cy + g);
            glyph.close();
            canvas.drawPath(glyph, glyphPaint);
        }
        if (player != null && player.videoId != null) {
            canvas.drawText(player.videoId, textPaint.getTextSize(), h - textPaint.getTextSize(), textPaint);
        }
    }

    /** Keeps the loaded video, the play state and the settings; events go out on the main looper. */
    private final class PlayerImpl implements YouTubePlayer {
        String videoId;
        boolean loaded;
        boolean started;
        boolean playing;
        boolean released;
        boolean fullscreen;
        boolean showFullscreenButton = true;
        int fullscreenControlFlags = FULLSCREEN_FLAG_CONTROL_ORIENTATION | FULLSCREEN_FLAG_CONTROL_SYSTEM_UI;
        PlayerStyle style = PlayerStyle.DEFAULT;
        PlayerStateChangeListener stateListener;
        OnFullscreenListener fullscreenListener;

        private void check() {
            if (released) {
                throw new IllegalStateException("This YouTubePlayer has been released");
            }
        }

        private void post(Runnable r) {
            mainHandler.post(r);
        }

        /**
         * Any id is reported as loaded, with no ad events and no onError, unlike YouTube, which
         * reports unplayable or unknown videos through onError.
         */
        private void load(final String id, final boolean autoplay) {
            check();
            videoId = id;
            loaded = false;
            started = false;
            playing = false;
            invalidate();
            post(new Runnable() {
                @Override
                public void run() {
                    if (released || !id.equals(videoId)) return;
                    if (stateListener != null) stateListener.onLoading();
                    loaded = true;
                    if (stateListener != null) stateListener.onLoaded(id);
                    if (autoplay) {
                        startPlaying();
                    }
                }
            });
        }

        private void startPlaying() {
            if (released || !loaded || playing) return;
            playing = true;
            invalidate();
            if (!started) {
                started = true;
                if (stateListener != null) stateListener.onVideoStarted();
            }
        }

        @Override
        public void release() {
            released = true;
            playing = false;
            stateListener = null;
            fullscreenListener = null;
            invalidate();
        }

        @Override
        public void cueVideo(String id) {
            load(id, false);
        }

        @Override
        public void loadVideo(String id) {
            load(id, true);
        }

        @Override
        public void play() {
            check();
            post(new Runnable() {
                @Override
                public void run() {
                    startPlaying();
                }
            });
        }

        @Override
        public void pause() {
            check();
            playing = false;
            invalidate();
        }

        @Override
        public boolean isPlaying() {
            check();
            return playing;
        }

        @Override
        public void setFullscreen(boolean fullscreen) {
            check();
            if (this.fullscreen != fullscreen) {
                this.fullscreen = fullscreen;
                // Only the flag is stored and the listener told; nothing is resized, whereas
                // YouTube by default lays the player out over the whole screen.
                if (fullscreenListener != null) fullscreenListener.onFullscreen(fullscreen);
            }
        }

        @Override
        public void setShowFullscreenButton(boolean show) {
            check();
            showFullscreenButton = show;
        }

        @Override
        public void setFullscreenControlFlags(int controlFlags) {
            check();
            fullscreenControlFlags = controlFlags;
        }

        @Override
        public int getFullscreenControlFlags() {
            check();
            return fullscreenControlFlags;
        }

        @Override
        public void addFullscreenControlFlag(int controlFlag) {
            check();
            fullscreenControlFlags |= controlFlag;
        }

        @Override
        public void setPlayerStyle(PlayerStyle style) {
            check();
            this.style = style;
        }

        @Override
        public void setOnFullscreenListener(OnFullscreenListener listener) {
            check();
            fullscreenListener = listener;
        }

        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
            check();
            stateListener = listener;
        }

        @Override
        public String toString() {
            return "YouTubePlayer(video=" + videoId + ", playing=" + playing + ", style=" + style
                    + ", flags=" + fullscreenControlFlags + ", fullscreenButton=" + showFullscreenButton + ")";
        }
    }
}
