/* Stand-in for ExoPlayer 2 (not served by the registry): only the members this app calls. No media is decoded. */
package com.google.android.exoplayer2;

/** Playback speed and pitch. */
public final class PlaybackParameters {
    public static final PlaybackParameters DEFAULT = new PlaybackParameters(1f, 1f);

    public final float speed;
    public final float pitch;

    public PlaybackParameters(float speed, float pitch) {
        if (speed <= 0 || pitch <= 0) {
            throw new IllegalArgumentException("speed and pitch must be positive");
        }
        this.speed = speed;
        this.pitch = pitch;
    }
}
