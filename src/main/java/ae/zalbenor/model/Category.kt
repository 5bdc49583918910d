/*
 * Listing categories, each an id and a label resource, with RES_RENT as the default.
 */
package ae.zalbenor.model

import ae.zalbenor.manager.R.string as StringResourceIds
import androidx.annotation.StringRes

enum class Category(val id: Int, @StringRes val key: Int) {
    RES_BUY(1, StringResourceIds.category_res_buy),
    RES_RENT(2, StringResourceIds.category_res_rent),
    COM_BUY(3, StringResourceIds.category_com_buy),
    COM_RENT(4, StringResourceIds.category_com_rent);

    /**
     * This overloads equals(Any?) rather than overriding it, so it only runs for a Category-typed
     * argument. Since every constant has a unique id, it matches identity.
     */
    fun equals(category: Category) = category.id == this.id && category.key == this.key

    companion object {
        fun getDefaultCategory(): Category {
            return RES_RENT
        }
    }

}
