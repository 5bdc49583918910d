/*
 * Enumerates furnishing states as an Entity, each constant paired with an Android string resource
 * id through its key.
 */
package ae.zalbenor.model

import ae.zalbenor.manager.R.string as StringResourceIds
import androidx.annotation.StringRes

enum class Furnishing(@StringRes val key: Int = 0) : Entity {
    UNDEFINED(StringResourceIds.undefined),
    FURNISHED(StringResourceIds.furnished),
    UNFURNISHED(StringResourceIds.unfurnished),
    PARTLY(StringResourceIds.partly_furnished)
}
