/*
 * Maps a string to one of three dimensions by comparing it, ignoring case, with each constant's
 * value, so "Staging" gives STAGING. Anything unmatched, null included, is logged to Crashlytics
 * and falls back to PRODUCTION.
 */
package ae.zalbenor.utils;

import com.crashlytics.android.Crashlytics;

public enum AppConstants$DIMENSION {
        PR("pr"),
        STAGING("staging"),
        PRODUCTION("production");

        String dimensionValue;

        AppConstants$DIMENSION(String dimensionValue) {
            this.dimensionValue = dimensionValue;
        }

        public static AppConstants$DIMENSION fromString(String value) {
            for (AppConstants$DIMENSION dimension : AppConstants$DIMENSION.values()) {
                if (dimension.dimensionValue.equalsIgnoreCase(value)) {
                    return dimension;
                }
            }
            Crashlytics.log("Unexpected enum in DIMENSION: " + value);
            return PRODUCTION;
        }
    }
