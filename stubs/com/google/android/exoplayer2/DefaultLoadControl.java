/* Stand-in for ExoPlayer 2 (not served by the registry): only the members this app calls. No media is decoded. */
package com.google.android.exoplayer2;

/** The default buffering policy. */
public class DefaultLoadControl implements LoadControl {
    public static final int DEFAULT_MIN_BUFFER_MS = 15000;
    public static final int DEFAULT_MAX_BUFFER_MS = 50000;
    public static final int DEFAULT_BUFFER_FOR_PLAYBACK_MS = 2500;

    private final long bufferForPlaybackUs;

    public DefaultLoadControl() {
        this.bufferForPlaybackUs = DEFAULT_BUFFER_FOR_PLAYBACK_MS * 1000L;
    }

    @Override
    public long getBufferForPlaybackUs() {
        return bufferForPlaybackUs;
    }
}
