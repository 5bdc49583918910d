/* Stand-in for ExoPlayer 2 (not served by the registry): only the members this app calls. No media is decoded. */
package com.google.android.exoplayer2.trackselection;

/** Selects the tracks to play. */
public abstract class TrackSelector {
}
