/*
 * Receives push messages and, for chat messages, shows a system notification. The notification is
 * built from a JSON payload stored under a configured data key. onCreate performs dependency
 * injection and then builds the helper from the injected configuration and Moshi.
 * onMessageReceived depends on that helper, so onCreate must run first.
 */
package ae.zalbenor.chat.business.service

import ae.zalbenor.chat.business.utils.NotificationHelper
import ae.zalbenor.chat.core.Chat
import ae.zalbenor.chat.core.ChatConfiguration
import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.squareup.moshi.Moshi
import dagger.android.AndroidInjection
import javax.inject.Inject
import timber.log.Timber

class PushMessagingService2 : FirebaseMessagingService() {


    @Inject
    lateinit var chatRepository: Chat

    @Inject
    lateinit var moshi: Moshi

    @Inject
    lateinit var configuration: ChatConfiguration

    private lateinit var notificationUtils: NotificationHelper


    override fun onMessageReceived(message: RemoteMessage?) {
        super.onMessageReceived(message)

        // Null messages and messages the helper does not recognise as chat are ignored.
        if (message != null &&
            notificationUtils.isChatMessage(message)) {

            // The !! requires every chat message to carry an entry under
            // configuration.notificationDataKey.
            val response =
                notificationUtils.parseResponse(message.data[configuration.notificationDataKey]!!)

            // A payload that parses to null shows nothing.
            if (response != null) {
                notificationUtils.showNotification(response)
            }

        }
    }

    override fun onCreate() {
        super.onCreate()
        if (Timber.treeCount() > 0) {
            Timber.d("PushMessagingService onCreate")
        }
        // Injection has to come before the helper is built, because the helper reads the injected
        // configuration and Moshi.
        AndroidInjection.inject(this)
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationUtils = NotificationHelper(configuration, notificationManager,this, moshi)
    }


}
