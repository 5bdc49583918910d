/*
 * Launches share, dial and SMS intents from a given Context. Each one goes through launchIntent,
 * which adds FLAG_ACTIVITY_NEW_TASK, skips the launch when no app can handle the intent and logs
 * any launch failure through Timber instead of throwing.
 */
package ae.zalbenor.common.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Html

class IntentUtils(private val context: Context) {

    companion object {
        data class Share(
                val body: String,
                private val title: String,
                val subject: String?,
                val url: String?
        )
    }

    private fun launchIntent(intent: Intent) {
        // Starting an activity from a Context that is not an Activity needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(context.packageManager) != null) {
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                timber.log.Timber.e(e, "Error: %s", e.message)
            }
        }
    }

    fun shareContent(share: Share) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.type = "text/plain"

        // The plain-text form uses the subject, or the body when the subject is null, followed by
        // the URL; the HTML form links the body text to the URL.
        intent.putExtra(Intent.EXTRA_TEXT, (share.subject ?: share.body) + " " + share.url)
        intent.putExtra(Intent.EXTRA_HTML_TEXT, Html.fromHtml("<a href=\"${share.url}\">${share.body}</a>"))
        intent.putExtra(Intent.EXTRA_SUBJECT, share.subject)
        launchIntent(intent)
    }

    fun dial(number: String) {
        // A tel: URI opens the dialer with the number filled in, without placing the call.
        launchIntent(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null)))
    }

    fun sendSms(number: String, message: String) {
        // sms_body fills in the message text in SMS apps that read this extra.
        launchIntent(Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", number, null)).apply {
            putExtra("sms_body", message)
        })
    }
}
