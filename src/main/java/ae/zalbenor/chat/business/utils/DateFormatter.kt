/*
 * Turns a message time into short text for a channel list by comparing it with local midnight
 * today and the midnight 24 hours before. formatTimestamp always keeps the clock time.
 * formatRelativeTimestamp picks one short form. Both build a new SimpleDateFormat in the default
 * locale on each call, and both return an empty string if a RuntimeException is thrown.
 */
package ae.zalbenor.chat.business.utils

import ae.zalbenor.manager.R.string as StringRes2
import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DateFormatter {

    companion object {
        private const val TIMESTAMP_FORMAT_TODAY = "HH:mm"
        private const val TIMESTAMP_FORMAT_OLDER = "d MMM HH:mm"
    }

    /**
     * A time from today, or any later time, shows as HH:mm. A time from yesterday shows as the
     * yesterday label plus the time, such as label 22:15. Anything older shows as day, short month
     * and time.
     */
    internal fun formatTimestamp(date: Date, context: Context): String {
        var ret = ""
        try {
            var dateFormat = TIMESTAMP_FORMAT_TODAY
            val today = Calendar.getInstance()
            today.set(Calendar.HOUR_OF_DAY, 0)
            today.set(Calendar.MINUTE, 0)
            today.set(Calendar.SECOND, 0)
            today.set(Calendar.MILLISECOND, 0)
            if (date.before(today.time)) {
                today.add(Calendar.HOUR_OF_DAY, -24)
                // The label is wrapped in single quotes so SimpleDateFormat copies it as literal
                // text and does not read its letters as pattern symbols.
                dateFormat = if (date.before(today.time)) {
                    TIMESTAMP_FORMAT_OLDER
                } else {
                    "'" + context.getString(StringRes2.channel_list_yesterday_label) + "'" + " HH:mm"
                }
            }
            val sdf = SimpleDateFormat(dateFormat, Locale.getDefault())
            ret = sdf.format(date)
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }

        return ret
    }

    internal fun formatRelativeTimestamp(date: Date, context: Context): String {
        var ret = ""
        try {
            val now = Calendar.getInstance()
            // Any difference under 60000 ms returns the now label, and a future date gives a
            // negative difference that also qualifies. For example, 30 seconds ago gives the
            // label, and 2 hours ago today gives HH:mm.
            if (now.timeInMillis - date.time < 60000) { // Less than 1 minute
                return context.getString(StringRes2.channel_list_now_label)
            }

            var dateFormat = "d MMM"
            val today = Calendar.getInstance()
            today.set(Calendar.HOUR_OF_DAY, 0)
            today.set(Calendar.MINUTE, 0)
            today.set(Calendar.SECOND, 0)
            today.set(Calendar.MILLISECOND, 0)

            if (date.before(today.time)) {
                today.add(Calendar.HOUR_OF_DAY, -24)
                if (date.before(today.time)) {
                    dateFormat = "d MMM"
                } else {
                    // Yesterday returns the label alone with no time, unlike formatTimestamp.
                    return context.getString(StringRes2.channel_list_yesterday_label)
                }
            } else {
                dateFormat = "HH:mm"
            }
            val sdf = SimpleDateFormat(dateFormat, Locale.getDefault())
            ret = sdf.format(date)
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }

        return ret
    }
}
