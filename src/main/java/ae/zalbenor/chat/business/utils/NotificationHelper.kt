/*
 * Turns chat push payloads into system notifications. A caller checks a push with isChatMessage,
 * decodes its JSON with parseResponse and passes the result to showNotification. On Android 8.0
 * and newer, showNotification first makes sure the notification channel exists. It then posts a
 * group summary followed by the single message notification under the same group. getChannelUrl
 * and getChannelType read routing details from the same decoded response.
 */
package ae.zalbenor.chat.business.utils

import ae.zalbenor.chat.api.model.ChannelType
import ae.zalbenor.chat.api.model.ChatNotificationResponse
import ae.zalbenor.chat.core.ChatConfiguration
import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import com.squareup.moshi.Moshi

class NotificationHelper(private val configuration: ChatConfiguration,
                         private val notificationManager: NotificationManager,
                         private val context: Context,
                         private val moshi: Moshi) {

    @TargetApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel() {
        // The channel is created only when it is missing, so an existing channel keeps its
        // importance and any changes the user made. configuration.notificationGroup also serves as
        // the channel's visible name.
        if (notificationManager.getNotificationChannel(configuration.notificationChannelId) == null) {
            val channel = NotificationChannel(configuration.notificationChannelId, configuration.notificationGroup,
                    NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Builds the summary for the group. setGroupSummary together with the shared group key lets
     * the system bundle the message notifications under it, and its title carries the unread count
     * from the response.
     */
    private fun buildGroupNotification(response: ChatNotificationResponse,
                                       intent: PendingIntent?): Notification {
        val builder = NotificationCompat.Builder(context,
                configuration.notificationChannelId)
        builder.setSmallIcon(configuration.notificationSmallIcon)
        builder.setLargeIcon(BitmapFactory.decodeResource(context.resources, configuration.notificationLargeIcon))
        builder.setColor(Color.parseColor("#00EF5E4E"))
        builder.setContentTitle("You have ${response.unreadCount} unread messages")
        builder.setContentText(response.messageResume)
        builder.setAutoCancel(true)
        builder.setGroupSummary(true)
        builder.setGroup(configuration.notificationGroup)
        builder.setDefaults(NotificationCompat.DEFAULT_ALL)
        builder.setContentText(response.messageResume)
        builder.setContentIntent(intent)
        return builder.build()
    }

    /**
     * Builds one notification per message, titled with the sender's name and carrying the message
     * text. It is tagged with the same group key as the summary so the two are bundled.
     */
    private fun buildMessageNotification(response: ChatNotificationResponse,
                                         intent: PendingIntent?): Notification {
        val builder = NotificationCompat.Builder(context,
                configuration.notificationChannelId)
        builder.setSmallIcon(configuration.notificationSmallIcon)
        builder.setLargeIcon(BitmapFactory.decodeResource(context.resources, configuration.notificationLargeIcon))
        builder.setColor(Color.parseColor("#00EF5E4E"))
        builder.setContentTitle(response.sender.name)
        builder.setContentText(response.message)
        builder.setAutoCancel(true)
        builder.setGroup(configuration.notificationGroup)
        builder.setDefaults(NotificationCompat.DEFAULT_ALL)
        builder.setContentText(response.message)
        builder.setContentIntent(intent)
        return builder.build()
    }

    fun parseResponse(jsonData: String): ChatNotificationResponse? {
        // The adapter is looked up from the injected Moshi on every call, and the result is
        // nullable.
        val adapter = moshi.adapter<ChatNotificationResponse>(ChatNotificationResponse::class.java)
        return adapter.fromJson(jsonData)
    }

    fun getChannelUrl(chatNotificationResponse: ChatNotificationResponse): String {
        return chatNotificationResponse.channel.channelUrl
    }

    fun showNotification(chatNotificationResponse: ChatNotificationResponse,
                         intent: PendingIntent? = null) {

        // createNotificationChannel uses API 26 classes, so it must only run behind this version
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()
        }

        // The summary always uses id 0, so each call replaces the previous summary instead of
        // stacking a new one. Each message uses its messageId, so a repeated id replaces that
        // message's notification.
        notificationManager.notify(
                0,
                buildGroupNotification(chatNotificationResponse, intent)
        )

        notificationManager.notify(
                chatNotificationResponse.messageId,
                buildMessageNotification(chatNotificationResponse, intent)
        )
    }

    fun isChatMessage(remoteMessage: RemoteMessage): Boolean {
        // A push counts as chat only when its data map has a key equal to
        // configuration.notificationDataKey. A null map gives false.
        return remoteMessage.data?.containsKey(configuration.notificationDataKey) ?: false
    }

    fun getChannelType(chatNotificationResponse: ChatNotificationResponse): ChannelType {
        // valueOf needs customType to match a ChannelType constant name exactly, and any other
        // value throws IllegalArgumentException.
        return ChannelType.valueOf(chatNotificationResponse.channel.customType)
    }
}
