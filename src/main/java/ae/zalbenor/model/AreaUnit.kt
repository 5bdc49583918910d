/*
 * Area units, each pairing a numeric id with a label string resource; UNDEFINED (id 3) uses the
 * generic undefined string.
 */
package ae.zalbenor.model

import ae.zalbenor.manager.R.string as StringResourceIds
import androidx.annotation.StringRes

enum class AreaUnit(val id: Int, @StringRes val key: Int) {

    SQM(1, StringResourceIds.area_unit_square_meter_value), SQFT(2, StringResourceIds.area_unit_square_foot_value), UNDEFINED(3, StringResourceIds.undefined);

    companion object {
        /**
         * Arabic-text constants kept beside the enum; no enum value refers to them.
         */
        const val SQM_ARABIC_ENCODED = "متر مربع"
        const val SQFT_ARABIC_ENCODED = "قدم مربع"
    }
}
