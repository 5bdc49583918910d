/* Stand-in for ExoPlayer 2 (not served by the registry): only the members this app calls. No media is decoded. */
package com.google.android.exoplayer2.source.dash;

/** Loads DASH media chunks. */
public interface DashChunkSource {
    interface Factory {
    }
}
