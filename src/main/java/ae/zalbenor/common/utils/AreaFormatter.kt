/*
 * Converts an integer area between the SQM and SQFT units and formats it with English grouping
 * separators, followed by the unit's localized label.
 */
package ae.zalbenor.common.utils

import ae.zalbenor.model.AreaUnit
import android.content.res.Resources
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class AreaFormatter {

    fun formatArea(resources: Resources, value: Int, areaUnit: AreaUnit): String {
        // The pattern has no fraction digits, so for value 1000, SQM gives 92.90304, which prints
        // as "93", and SQFT gives 10763.9…, which prints as "10,764".
        val decimalFormat = DecimalFormat("#,###,###", DecimalFormatSymbols(Locale.ENGLISH))

        // Any other unit returns an empty string with no label.
        val result = when (areaUnit) {
            AreaUnit.SQM -> decimalFormat.format(0.09290304 * value)
            AreaUnit.SQFT -> decimalFormat.format(value / 0.09290304)
            else -> return ""
        }
        return "$result ${resources.getString(areaUnit.key)}"
    }
}
