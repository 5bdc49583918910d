/*
 * Maps bedroom ids to enum values with display string resources. It uses the same id scheme as
 * Bathroom, except that "1" means studio.
 */
package ae.zalbenor.data.model;

import ae.zalbenor.manager.R;

import androidx.annotation.StringRes;

public enum Bedroom {
    STUDIO("1", R.string.bedroom_studio),
    ONE("2", R.string.number_one),
    TWO("3", R.string.number_two),
    THREE("4", R.string.number_three),
    FOUR("5", R.string.number_four),
    FIVE("6", R.string.number_five),
    SIX("7", R.string.number_six),
    SEVEN("8", R.string.number_seven),
    MAX("9", R.string.bedroom_max),
    NOT_APPLICABLE("10", R.string.not_applicable);

    private final String id;
    @StringRes
    private final int localizableKey;

    Bedroom(String id, @StringRes int localizableKey) {
        this.id = id;
        this.localizableKey = localizableKey;
    }

    /**
     * Null or empty input returns null. An unmatched id such as "11" returns NOT_APPLICABLE, and
     * unlike Bathroom nothing is logged.
     */
    public static Bedroom fromId(String id) {
        if (id != null && !id.isEmpty()) {
            for (Bedroom bedroom : values()) {
                if (bedroom.id.equalsIgnoreCase(id)) {
                    return bedroom;
                }
            }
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

    /**
     * Lowercases the constant name, so STUDIO prints as studio and NOT_APPLICABLE as
     * not_applicable, while name() keeps the upper-case form.
     */
    @Override
    public String toString() {
        return super.toString().toLowerCase();
    }
}
