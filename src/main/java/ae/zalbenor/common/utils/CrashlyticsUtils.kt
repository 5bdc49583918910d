/*
 * Thin wrapper over the static Crashlytics API for custom keys, breadcrumb log lines and non-fatal
 * exceptions, plus a Timber tree that forwards other than verbose, debug and info logs to
 * Crashlytics.
 */
package ae.zalbenor.common.utils

import android.util.Log
import com.crashlytics.android.Crashlytics

class CrashlyticsUtils {
    fun setCustomKey(key: String, value: String) {
        Crashlytics.setString(key, value)
    }

    fun logEvent(category: String, action: String, label: String, value: Long) {
        // Joins the four fields with pipes, for example "search|tap|map|3".
        val message = String.format("%s|%s|%s|%s", category, action, label, value)
        Crashlytics.log(message)
    }

    fun logException(throwable: Throwable) {
        Crashlytics.logException(throwable)
    }

    /**
     * Once planted in Timber, reports each log call of any priority other than verbose, debug or
     * info as a non-fatal exception, with priority, tag and message set as custom keys.
     */
    class CrashReportingTree : timber.log.Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, e: Throwable?) {
            if (priority == Log.VERBOSE || priority == Log.DEBUG || priority == Log.INFO) {
                return
            }

            Crashlytics.setInt("priority", priority)
            Crashlytics.setString("tag", tag)
            Crashlytics.setString("message", message)

            // Without a throwable, the message is wrapped in an Exception so the report still has
            // one.
            if (e == null) {
                Crashlytics.logException(Exception(message))
            } else {
                Crashlytics.logException(e)
            }
        }
    }
}
