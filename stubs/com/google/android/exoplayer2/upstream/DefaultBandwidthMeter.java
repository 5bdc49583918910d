/* Stand-in for ExoPlayer 2 (not served by the registry): only the members this app calls. No media is decoded. */
package com.google.android.exoplayer2.upstream;

/** Estimates bandwidth from transfers (none happen here). */
public final class DefaultBandwidthMeter implements TransferListener {
    public DefaultBandwidthMeter() {
    }
}
