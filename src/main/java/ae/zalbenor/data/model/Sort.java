/*
 * Sort options, each pairing a server parameter name with a string resource for its label. Every
 * ascending option sends the bare field name. Its descending twin sends the same name prefixed
 * with a minus sign, for example "price" and "-price".
 */
package ae.zalbenor.data.model;

import ae.zalbenor.manager.R;

import androidx.annotation.StringRes;

public enum Sort {
    DATE_ASC("date", R.string.sort_date_ascending),
    DATE_DESC("-date", R.string.sort_date_descending),
    PRICE_ASC("price", R.string.sort_price_ascending),
    PRICE_DESC("-price", R.string.sort_price_descending),
    AREA_ASC("size", R.string.sort_size_ascending),
    AREA_DESC("-size", R.string.sort_size_descending),
    BED_ASC("bedrooms_id", R.string.sort_bed_ascending),
    BED_DESC("-bedrooms_id", R.string.sort_bed_descending);

    private final String parameterName;
    @StringRes
    private final int localizableKey;

    Sort(String parameterName, int localizableKey) {
        this.parameterName = parameterName;
        this.localizableKey = localizableKey;
    }

    public int getLocalizableKey() {
        return localizableKey;
    }

    public String getParameterName() {
        return parameterName;
    }
}
