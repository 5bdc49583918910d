/*
 * Formats counts for display: exact below 1000, with grouping separators below the threshold, and
 * otherwise scaled to thousands, millions or billions with a localized unit suffix.
 */
package ae.zalbenor.common.ui.utils

import ae.zalbenor.manager.R.string as StringIds
import android.content.Context
import java.text.DecimalFormat
import java.util.Locale
import kotlin.math.ln
import kotlin.math.pow

class CountFormatter(private val context: Context) {

    fun formatCount(l: Long, threshhold: Int): String {
        if(l < 1000){
            return "$l"
        } else if(l < threshhold){
            // %,d groups by the default locale, so 12345 becomes 12,345 in English.
            return String.format("%,d", l)
        } else {
            // exp is the whole power of 1000 in l. For example, 2,500,000 gives about 2.13, so exp
            // is 2, the value is 2.5 and the m suffix is used; an exp above 3 gets no suffix.
            val exp = (ln(l.toDouble()) / ln(1000.0)).toInt()
            return String.format("%s%s", DecimalFormat.getInstance(Locale.US).format(l / 1000.0.pow(exp.toDouble())),
                    when(exp){
                        1 -> context.getString(StringIds.number_unit_k)
                        2 -> context.getString(StringIds.number_unit_m)
                        3 -> context.getString(StringIds.number_unit_b)
                        else -> ""
                    }
            )
        }
    }
}
