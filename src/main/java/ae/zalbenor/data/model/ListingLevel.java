/*
 * Listing tiers, each with a wire code and a display string resource; fromCode maps a server code
 * to a tier.
 */
package ae.zalbenor.data.model;

import ae.zalbenor.manager.R;

import androidx.annotation.StringRes;

import com.crashlytics.android.Crashlytics;

public enum ListingLevel {
    STANDARD("standard", R.string.listing_level_standard),
    FEATURED("featured", R.string.listing_level_featured),
    PREMIUM("premium", R.string.listing_level_premium),
    CTS("cts", R.string.listing_level_cts),
    SMARTAD("smartad", R.string.listing_level_smartad),
    /**
     * The wire code "featured_agent" maps to the COMMUNITY_EXPERT constant.
     */
    COMMUNITY_EXPERT("featured_agent", R.string.listing_level_community_expert),
    NA("none", R.string.none),
    ;

    /* Fields */
    private final String code;
    @StringRes
    private final int localizableKey;

    /* Constructors */
    ListingLevel(String code, @StringRes int localizableKey) {
        this.code = code;
        this.localizableKey = localizableKey;
    }

    /* Methods */
    public static ListingLevel fromCode(String code) {
        // Null or empty code defaults to STANDARD. An unmatched code is logged to Crashlytics and
        // yields NA: "PREMIUM" gives PREMIUM, while "gold" gives NA.
        if (code == null || code.isEmpty()) return STANDARD;
        for (ListingLevel type : ListingLevel.values()) {
            if (type.code.equalsIgnoreCase(code))
                return type;
        }
        String message = "Unexpected enum in ListingLevel: " + code;
        Crashlytics.log(message);
        return NA;
    }

    public String getCode() {
        return code;
    }

    public int getKey() {
        return localizableKey;
    }
}
