/* Stand-in for ExoPlayer 2 (not served by the registry): only the members this app calls. No media is decoded. */
package com.google.android.exoplayer2;

/** Decides how much media to buffer. */
public interface LoadControl {
    /** How much must be buffered before playback starts, in microseconds. */
    long getBufferForPlaybackUs();
}
