/*
 * Maps area unit codes from data to enum values, each carrying a string resource for display.
 */
package ae.zalbenor.data.model;

import ae.zalbenor.manager.R;

import androidx.annotation.StringRes;

import com.crashlytics.android.Crashlytics;

public enum AreaUnit {
    SQFT("sqft", R.string.area_sqft),
    SQM("sqm", R.string.area_sqm);

    private final String code;
    @StringRes
    private final int localizableKey;

    AreaUnit(String code, @StringRes int localizableKey) {
        this.code = code;
        this.localizableKey = localizableKey;
    }

    /**
     * Matches codes ignoring case, so "SQM" gives SQM. Null or empty input returns null. An
     * unknown non-empty code is logged to Crashlytics and falls back to SQFT, so null only ever
     * means the code was missing.
     */
    public static AreaUnit fromCode(String code) {
        if (code != null && !code.isEmpty()) {
            for (AreaUnit areaUnit : values()) {
                if (areaUnit.code.equalsIgnoreCase(code)) {
                    return areaUnit;
                }
            }
            Crashlytics.log("Unexpected enum in AreaUnit: " + code);
            return SQFT;
        } else {
            return null;
        }
    }

    public String getCode() {
        return code;
    }

    public int getKey() {
        return localizableKey;
    }
}
