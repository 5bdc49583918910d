/*
 * Maps lowercase two-letter country codes to enum constants, each paired with a string resource
 * for its display name. fromCode resolves a code case-insensitively, and the getters expose the
 * stored code, its upper-case form and the resource id.
 */
package ae.zalbenor.data.model;

import ae.zalbenor.manager.R;

import androidx.annotation.StringRes;

import com.crashlytics.android.Crashlytics;

public enum Country {
    UAE("ae", R.string.country_uae),
    BAHRAIN("bh", R.string.country_bahrain),
    QATAR("qa", R.string.country_qatar),
    EGYPT("eg", R.string.country_egypt),
    LEBANON("lb", R.string.country_lebanon),
    SAUDIA("sa", R.string.country_saudia),
    MOROCCO("ma", R.string.country_morocco),
    ;

    /* Fields */
    @StringRes
    private final int localizableKey;
    private final String code;

    /* Constructors */
    Country(String code, @StringRes int localizableKey) {
        this.code = code;
        this.localizableKey = localizableKey;
    }
    /* Methods */
    public static Country fromCode(String code) {
        if (code == null || code.isEmpty()) return null;
        for (Country type : Country.values()) {
            if (type.code.equalsIgnoreCase(code))
                return type;
        }
        String message = "Unexpected enum in Country: " + code;
        Crashlytics.log(message);
        return UAE;
    }

    public String getCode() {
        return code;
    }

    public String getIso3166Code() {
        return code.toUpperCase();
    }
    public int getKey() {
        return localizableKey;
    }
}
