/* Stand-in for ExoPlayer 2 (not served by the registry): only the members this app calls. No media is decoded. */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

/** A player that plays a {@link MediaSource}. */
public interface ExoPlayer extends Player {
    void prepare(MediaSource mediaSource);
}
