/* Stand-in for ExoPlayer 2 (not served by the registry): only the members this app calls. No media is decoded. */
package com.google.android.exoplayer2;

/** Supplies the renderers of a player (none are built here: nothing is decoded). */
public interface RenderersFactory {
}
