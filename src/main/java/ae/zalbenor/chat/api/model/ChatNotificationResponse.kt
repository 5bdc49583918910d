/*
 * Moshi-mapped body of a chat push notification, naming the channel, the message, its push alert
 * text, the unread count and the sender. The nested ChannelInfo and Sender types hold plain values
 * and define their own equality. A whole response therefore compares field by field, with the
 * nested objects compared through their own equals.
 */
package ae.zalbenor.chat.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ChatNotificationResponse(
    @Json(name = "channel")
    val channel: ChannelInfo,

    @Json(name = "message_id")
    val messageId: Int,

    @Json(name = "message")
    val message: String,

    @Json(name = "push_alert")
    val messageResume: String,

    @Json(name = "unread_message_count")
    val unreadCount: Int,

    @Json(name = "sender")
    val sender: Sender
) {

    class ChannelInfo(
        @Json(name = "channel_url")
        val channelUrl: String,

        @Json(name = "custom_type")
        val customType: String
    ){

        /**
         * Prints channelUrl under the label id.
         */
        override fun toString(): String = "Channel(id=$channelUrl, type=$customType)"

        override fun equals(other: Any?): Boolean =
            when {
                this === other -> true
                other is ChannelInfo -> this.channelUrl == other.channelUrl && this.customType == other.customType
                else -> false
            }

        /**
         * Uses the 31-multiplier scheme over the same fields equals compares, so equal objects
         * give equal hashes.
         */
        override fun hashCode(): Int {
            var result = channelUrl.hashCode()
            result = 31 * result + customType.hashCode()
            return result
        }
    }

    class Sender(
        @Json(name = "name")
        val name: String
    ){
        override fun toString(): String = "Sender(name=$name)"

        override fun equals(other: Any?): Boolean =
            when {
                this === other -> true
                other is Sender -> this.name == other.name
                else -> false
            }

        override fun hashCode(): Int = name.hashCode()
    }



    override fun toString(): String {
        return "ChatNotificationResponse(channel=$channel, messageId=$messageId, message=$message, messageResume=$messageResume, unread=$unreadCount, sender=$sender)"
    }

    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other is ChatNotificationResponse -> {
                this.channel == other.channel &&
                        this.messageId == other.messageId &&
                        this.message == other.message &&
                        this.messageResume == other.messageResume &&
                        this.unreadCount == other.unreadCount &&
                        this.sender == other.sender
            }
            else -> false
        }

    override fun hashCode(): Int {
        var result = channel.hashCode()
        // Int fields go in as their own value, so messageId 5 adds 5 after the running hash is
        // multiplied by 31.
        result = 31 * result + messageId
        result = 31 * result + message.hashCode()
        result = 31 * result + messageResume.hashCode()
        result = 31 * result + unreadCount
        result = 31 * result + sender.hashCode()
        return result
    }
}
