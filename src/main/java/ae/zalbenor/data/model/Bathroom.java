/*
 * Maps bathroom ids to enum values with display string resources. Each id is one above the count
 * it stands for, starting with "1" for none.
 */
package ae.zalbenor.data.model;

import ae.zalbenor.manager.R;

import androidx.annotation.StringRes;

import com.crashlytics.android.Crashlytics;

public enum Bathroom {
    STUDIO("1", R.string.none),
    ONE("2", R.string.number_one),
    TWO("3", R.string.number_two),
    THREE("4", R.string.number_three),
    FOUR("5", R.string.number_four),
    FIVE("6", R.string.number_five),
    SIX("7", R.string.number_six),
    SEVEN("8", R.string.number_seven),
    MAX("9", R.string.bathroom_max),
    NOT_APPLICABLE("10", R.string.not_applicable);

    private final String id;
    @StringRes
    private final int localizableKey;

    Bathroom(String id, @StringRes int localizableKey) {
        this.id = id;
        this.localizableKey = localizableKey;
    }

    /**
     * Matches ids ignoring case, so "3" gives TWO. Null or empty input returns null. Any other
     * unmatched id is logged to Crashlytics and returns NOT_APPLICABLE.
     */
    public static Bathroom fromId(String id) {
        if (id != null && !id.isEmpty()) {
            for (Bathroom bathroom : values()) {
                if (bathroom.id.equalsIgnoreCase(id)) {
                    return bathroom;
                }
            }
            Crashlytics.log("Unexpected enum in Bathroom: " + id);
            return NOT_APPLICABLE;
        } else {
            return null;
        }
    }

    public String getId() {
        return id;
    }

    public int getKey() {
        return localizableKey;
    }
}
