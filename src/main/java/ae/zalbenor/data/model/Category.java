/*
 * Property listing categories, each carrying a string id and a label string resource, with lookup
 * by id and a default category.
 */
package ae.zalbenor.data.model;

import ae.zalbenor.manager.R;

import androidx.annotation.StringRes;

public enum Category {
    RES_BUY("1", R.string.category_res_buy),
    RES_RENT("2", R.string.category_res_rent),
    COM_BUY("3", R.string.category_com_buy),
    COM_RENT("4", R.string.category_com_rent);

    private final String id;
    private final @StringRes
    int localizableKey;

    Category(String id, @StringRes int localizableKey) {
        this.id = id;
        this.localizableKey = localizableKey;
    }

    /**
     * Null or empty ids return null, while a non-empty id that matches no constant returns the
     * default RES_BUY. For example, "3" gives COM_BUY and "9" gives RES_BUY. Matching ignores
     * case.
     */
    public static Category fromId(final String id) {
        if (id != null && !id.isEmpty()) {
            for (final Category category : Category.values()) {
                if (category.getId().equalsIgnoreCase(id)) {
                    return category;
                }
            }

            return getDefault();
        }
        return null;
    }

    public static Category getDefault() {
        return Category.RES_BUY;
    }

    public String getId() {
        return id;
    }

    @StringRes
    public int getKey() {
        return this.localizableKey;
    }
}
