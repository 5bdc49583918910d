/* Stand-in for ExoPlayer 2 (not served by the registry): only the members this app calls. No media is decoded. */
package com.google.android.exoplayer2.trackselection;

/** A track selection that adapts to the available bandwidth. */
public class AdaptiveTrackSelection implements TrackSelection {
    public static final int DEFAULT_MIN_DURATION_FOR_QUALITY_INCREASE_MS = 10000;
    public static final int DEFAULT_MAX_DURATION_FOR_QUALITY_DECREASE_MS = 25000;
    /**
     * The library's default fraction is 0.75, not 0.7.
     */
    public static final float DEFAULT_BANDWIDTH_FRACTION = 0.7f;

    /**
     * This factory only stores the three settings. The library factory also builds adaptive
     * selections from them.
     */
    public static class Factory implements TrackSelection.Factory {
        private final int minDurationForQualityIncreaseMs;
        private final int maxDurationForQualityDecreaseMs;
        private final float bandwidthFraction;

        public Factory() {
            this(DEFAULT_MIN_DURATION_FOR_QUALITY_INCREASE_MS, DEFAULT_MAX_DURATION_FOR_QUALITY_DECREASE_MS,
                    DEFAULT_BANDWIDTH_FRACTION);
        }

        public Factory(int minDurationForQualityIncreaseMs, int maxDurationForQualityDecreaseMs, float bandwidthFraction) {
            this.minDurationForQualityIncreaseMs = minDurationForQualityIncreaseMs;
            this.maxDurationForQualityDecreaseMs = maxDurationForQualityDecreaseMs;
            this.bandwidthFraction = bandwidthFraction;
        }

        public int getMinDurationForQualityIncreaseMs() {
            return minDurationForQualityIncreaseMs;
        }

        public int getMaxDurationForQualityDecreaseMs() {
            return maxDurationForQualityDecreaseMs;
        }

        public float getBandwidthFraction() {
            return bandwidthFraction;
        }
    }
}
