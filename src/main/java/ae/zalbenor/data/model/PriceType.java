/*
 * Lists the price periods a listing can use. Each has a string id, name and label string
 * resources, a sort order and a price range. fromId resolves an id and falls back to DEFAULT for
 * ids it does not know.
 */
package ae.zalbenor.data.model;

import ae.zalbenor.manager.R;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.crashlytics.android.Crashlytics;

public enum PriceType {
    // values() method gives in this order
    DEFAULT("1", R.string.price_type_sell_name, R.string.price_type_sell_label,1, 1000L, 1500000000L),
    WEEK("2", R.string.price_type_weekly_name, R.string.price_type_weekly_label, 5, 100L, 1000000L),
    MONTH("3", R.string.price_type_monthly_name, R.string.price_type_monthly_label,3, 100L, 100000000L),
    YEAR("4", R.string.price_type_yearly_name, R.string.price_type_yearly_label,2, 1000L, 1500000000L),
    DAY("6", R.string.price_type_daily_name, R.string.price_type_daily_label, 6, 100L, 1000000L);

    private final String id;
    @StringRes
    private final int nameKey;
    @StringRes
    private final int labelKey;
    /**
     * The order field differs from declaration order: sorting by it gives DEFAULT 1, YEAR 2, MONTH
     * 3, WEEK 5, DAY 6.
     */
    private final int order;
    private final long minPrice;
    private final long maxPrice;

    PriceType(String id, @StringRes int nameKey, @StringRes int labelKey, int order, long minPrice, long maxPrice) {
        this.id = id;
        this.nameKey = nameKey;
        this.labelKey = labelKey;
        this.order = order;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
    }

    @Nullable
    public static PriceType fromId(@Nullable String text) {
        // Null or empty input returns null rather than DEFAULT.
        if (text == null || text.isEmpty()) {
            return null;
        }

        // Ids are matched ignoring case, and the first matching constant is returned.
        for (PriceType type : PriceType.values()) {
            if (type.id.equalsIgnoreCase(text)) {
                return type;
            }
        }

        // An id with no constant, such as "5", is logged to Crashlytics before falling back to
        // DEFAULT.
        String log = "Unexpected enum in PriceType: " + text;
        Crashlytics.log(log);

        return DEFAULT;
    }

    public String getId() {
        return id;
    }

    public int getLabelKey() {
        return labelKey;
    }

    public long getMaxPrice() {
        return maxPrice;
    }

    public long getMinPrice() {
        return minPrice;
    }

    public int getNameKey() {
        return nameKey;
    }

    public int getOrder() {
        return order;
    }
}
