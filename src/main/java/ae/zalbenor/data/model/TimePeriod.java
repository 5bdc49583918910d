/*
 * Reporting periods in months, each with a label resource, looked up by their month count.
 */
package ae.zalbenor.data.model;

import ae.zalbenor.manager.R;

import androidx.annotation.StringRes;

import com.crashlytics.android.Crashlytics;

public enum TimePeriod {
    THREE_MONTHS(3, R.string.time_period_3_month),
    SIX_MONTHS(6, R.string.time_period_6_month),
    TWELVE_MONTHS(12, R.string.time_period_12_month),
    TWENTY_FOUR_MONTHS(24, R.string.time_period_24_month);

    private final int id;
    @StringRes
    private final int localizableKey;

    TimePeriod(int id, @StringRes int localizableKey) {
        this.id = id;
        this.localizableKey = localizableKey;
    }

    /**
     * Scans the constants for a matching month count, so 12 gives TWELVE_MONTHS. An unknown count
     * such as 5 is logged to Crashlytics and falls back to THREE_MONTHS, so callers never receive
     * null.
     */
    public static TimePeriod fromId(int timePeriod) {
        for (TimePeriod value : values()) {
            if (value.getId() == timePeriod) {
                return value;
            }
        }
        Crashlytics.log("Unexpected enum in TimePeriod: " + timePeriod);
        return THREE_MONTHS;
    }

    public int getId() {
        return id;
    }

    @StringRes
    public int getKey() {
        return localizableKey;
    }

}
