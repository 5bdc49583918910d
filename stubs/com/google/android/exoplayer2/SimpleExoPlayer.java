/* Stand-in for ExoPlayer 2 (not served by the registry): only the members this app calls. No media is decoded. */
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelector;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A player that keeps the real state machine without decoding anything. prepare() moves to
 * BUFFERING and, once the application looper runs, to READY. While READY with play-when-ready
 * set, the position advances with the elapsed-realtime clock; when a duration is known
 * ({@link #setMediaDurationMs}) the player reaches ENDED at the end. Listeners are called on the
 * looper that created the player, as in the real player.
 */
public class SimpleExoPlayer implements ExoPlayer {
    private final Context context;
    private final RenderersFactory renderersFactory;
    private final TrackSelector trackSelector;
    private final LoadControl loadControl;
    private final Handler handler;
    private final CopyOnWriteArrayList<Player.EventListener> listeners = new CopyOnWriteArrayList<>();

    private MediaSource mediaSource;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private boolean loading;
    private boolean released;
    private float volume = 1f;
    private long positionMs;
    private long anchorRealtimeMs;
    private long durationMs = C.TIME_UNSET;
    private ExoPlaybackException playbackError;

    /**
     * This reports READY on the next turn of the looper without loading anything, and it never
     * calls onTracksChanged. The real player reaches READY only after the source is prepared and
     * buffered, and it reports the parsed tracks first.
     */
    private final Runnable onPrepared = new Runnable() {
        @Override
        public void run() {
            setLoading(false);
            for (Player.EventListener l : listeners) {
                l.onTimelineChanged(singleWindowTimeline(), null, TIMELINE_CHANGE_REASON_PREPARED);
            }
            setState(STATE_READY);
        }
    };

    private final Runnable onEnded = new Runnable() {
        @Override
        public void run() {
            syncPosition();
            setState(STATE_ENDED);
        }
    };

    protected SimpleExoPlayer(Context context, RenderersFactory renderersFactory, TrackSelector trackSelector,
                              LoadControl loadControl) {
        this.context = context;
        this.renderersFactory = renderersFactory;
        this.trackSelector = trackSelector;
        this.loadControl = loadControl;
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        this.handler = new Handler(looper);
    }

    private static Timeline singleWindowTimeline() {
        return new Timeline() {
            @Override
            public int getWindowCount() {
                return 1;
            }

            @Override
            public int getPeriodCount() {
                return 1;
            }
        };
    }

    // ---- Player ----

    @Override
    public void addListener(Player.EventListener listener) {
        listeners.addIfAbsent(listener);
    }

    @Override
    public void removeListener(Player.EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void prepare(MediaSource mediaSource) {
        checkNotReleased();
        handler.removeCallbacks(onPrepared);
        handler.removeCallbacks(onEnded);
        this.mediaSource = mediaSource;
        this.playbackError = null;
        this.positionMs = 0;
        this.anchorRealtimeMs = SystemClock.elapsedRealtime();
        this.durationMs = C.TIME_UNSET;
        setLoading(true);
        setState(STATE_BUFFERING);
        handler.post(onPrepared);
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        syncPosition();
        this.playWhenReady = playWhenReady;
        scheduleEnd();
        for (Player.EventListener l : listeners) {
            l.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    /** True while READY with play-when-ready set. */
    public boolean isPlaying() {
        return playbackState == STATE_READY && playWhenReady;
    }

    @Override
    public void seekTo(long positionMs) {
        checkNotReleased();
        long target = Math.max(0, positionMs);
        if (durationMs != C.TIME_UNSET) {
            target = Math.min(target, durationMs);
        }
        this.positionMs = target;
        this.anchorRealtimeMs = SystemClock.elapsedRealtime();
        for (Player.EventListener l : listeners) {
            l.onPositionDiscontinuity(DISCONTINUITY_REASON_SEEK);
        }
        // A seek out of ENDED goes straight to READY here. The real player passes through
        // BUFFERING first.
        if (playbackState == STATE_ENDED && (durationMs == C.TIME_UNSET || target < durationMs)) {
            setState(STATE_READY);
        } else {
            scheduleEnd();
        }
        // onSeekProcessed is called synchronously here, inside seekTo. The real player calls it
        // later, once its playback thread has handled the seek.
        for (Player.EventListener l : listeners) {
            l.onSeekProcessed();
        }
    }

    /** Stops playback and releases the media; the position is kept, as in the real player. */
    @Override
    public void stop() {
        syncPosition();
        handler.removeCallbacks(onPrepared);
        handler.removeCallbacks(onEnded);
        mediaSource = null;
        playbackError = null;
        setLoading(false);
        setState(STATE_IDLE);
    }

    /** Frees the player; listeners are not told, and the player cannot be used again. */
    @Override
    public void release() {
        handler.removeCallbacks(onPrepared);
        handler.removeCallbacks(onEnded);
        syncPosition();
        mediaSource = null;
        playbackState = STATE_IDLE;
        loading = false;
        released = true;
    }

    @Override
    public long getCurrentPosition() {
        if (isPlaying()) {
            long pos = positionMs + (SystemClock.elapsedRealtime() - anchorRealtimeMs);
            return durationMs != C.TIME_UNSET ? Math.min(pos, durationMs) : pos;
        }
        return positionMs;
    }

    @Override
    public long getDuration() {
        return durationMs;
    }

    public void setVolume(float audioVolume) {
        this.volume = Math.max(0f, Math.min(1f, audioVolume));
    }

    public float getVolume() {
        return volume;
    }

    public boolean isLoading() {
        return loading;
    }

    public ExoPlaybackException getPlaybackError() {
        return playbackError;
    }

    public MediaSource getMediaSource() {
        return mediaSource;
    }

    public boolean isReleased() {
        return released;
    }

    public Context getContext() {
        return context;
    }

    public TrackSelector getTrackSelector() {
        return trackSelector;
    }

    public LoadControl getLoadControl() {
        return loadControl;
    }

    public RenderersFactory getRenderersFactory() {
        return renderersFactory;
    }

    // ---- what a media load would report; for tests ----

    /** The length of the prepared media (unknown until set, as nothing is parsed). */
    public void setMediaDurationMs(long durationMs) {
        syncPosition();
        this.durationMs = durationMs;
        scheduleEnd();
    }

    /** Fails the prepared media as a source error: the player goes IDLE and reports the error. */
    public void failWithSourceError(IOException cause) {
        handler.removeCallbacks(onPrepared);
        handler.removeCallbacks(onEnded);
        syncPosition();
        playbackError = ExoPlaybackException.createForSource(cause);
        setLoading(false);
        for (Player.EventListener l : listeners) {
            l.onPlayerError(playbackError);
        }
        setState(STATE_IDLE);
    }

    // ---- internals ----

    private void checkNotReleased() {
        if (released) {
            throw new IllegalStateException("Player is released");
        }
    }

    private void syncPosition() {
        positionMs = getCurrentPosition();
        anchorRealtimeMs = SystemClock.elapsedRealtime();
    }

    private void scheduleEnd() {
        handler.removeCallbacks(onEnded);
        if (isPlaying() && durationMs != C.TIME_UNSET) {
            long remaining = Math.max(0, durationMs - getCurrentPosition());
            handler.postDelayed(onEnded, remaining);
        }
    }

    private void setLoading(boolean isLoading) {
        if (loading != isLoading) {
            loading = isLoading;
            for (Player.EventListener l : listeners) {
                l.onLoadingChanged(isLoading);
            }
        }
    }

    private void setState(int state) {
        if (playbackState == state) {
            return;
        }
        syncPosition();
        playbackState = state;
        scheduleEnd();
        for (Player.EventListener l : listeners) {
            l.onPlayerStateChanged(playWhenReady, state);
        }
    }
}
