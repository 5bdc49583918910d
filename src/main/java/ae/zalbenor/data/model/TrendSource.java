/*
 * Data sources for price trends, each pairing a server parameter name with a label resource, with
 * ALL as the default. getValuesForCategory limits the choices offered for a category and
 * completion status. fromParamName maps a parameter name back to a source.
 */
package ae.zalbenor.data.model;

import ae.zalbenor.manager.R;

import androidx.annotation.StringRes;

public enum TrendSource {
    ALL("", R.string.selection_all),
    @Deprecated MOU("mou", R.string.trend_source_mou),
    OQOOD("dld_oqood", R.string.trend_source_oqood),
    ACTIVE_LISTING("active_listings", R.string.trend_source_active_listing),
    RENTAL_CONTRACT("rental_contract", R.string.trend_source_rental_contract),
    DLD("dld_secondary_transfer", R.string.trend_source_dld);

    private final String parameterName;
    @StringRes
    private final int localizableKey;

    TrendSource(String parameterName, @StringRes int localizableKey) {
        this.parameterName = parameterName;
        this.localizableKey = localizableKey;
    }

    public static TrendSource getDefault() {
        return ALL;
    }

    /**
     * RES_RENT and COM_RENT get only RENTAL_CONTRACT, whatever the completion status. Other
     * categories fall through to the second switch. There, SECONDARY_PROPERTY and OFF_PLAN yield
     * only ALL, and any other status yields ALL, OQOOD and DLD. A new array is returned on each
     * call.
     */
    public static TrendSource[] getValuesForCategory(Category category, CompletionStatus completionStatus) {
        switch (category) {
            case RES_RENT:
            case COM_RENT:
                return new TrendSource[]{RENTAL_CONTRACT};
        }

        switch (completionStatus) {
            case SECONDARY_PROPERTY:
                // fall to next block on purpose
            case OFF_PLAN:
                return new TrendSource[]{ALL};
            default:
                return new TrendSource[]{ALL, OQOOD, DLD};
        }
    }

    public int getLocalizableKey() {
        return localizableKey;
    }

    public String getParameterName() {
        return parameterName;
    }

    /**
     * Case-insensitive match on the parameter name, so "DLD_OQOOD" gives OQOOD. Null, empty, the
     * deprecated "mou" and unmatched text all give ALL, so this method never returns MOU.
     */
    public static TrendSource fromParamName(String value){
        if(value == null || value.isEmpty()){
            return getDefault();
        }
        if(value.equalsIgnoreCase(TrendSource.MOU.parameterName)){
            // the deprecated MOU source maps to the default
            return getDefault();
        }

        TrendSource[] values = TrendSource.values();
        for (TrendSource src : values) {
            if (src.getParameterName().equalsIgnoreCase(value)) {
                return src;
            }
        }
        return getDefault();
    }
}
