/*
 * Converts ChatNotificationResponse to and from JSON with Moshi, mapping snake_case keys such as
 * message_id and push_alert onto the properties messageId and messageResume. Reading walks the
 * object once, matches each key by its position in the options list, and hands each value to a
 * per-type child adapter. It then checks that all six properties were seen. Writing emits the same
 * six keys in a fixed order through the same child adapters. Every field is required and non-null
 * in both directions.
 */
package ae.zalbenor.chat.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

internal class ChatNotificationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatNotificationResponse>() {
    /**
     * Each key's index here is the selectName result handled in fromJson, so reordering these keys
     * breaks the when branches; for example, "push_alert" is index 3 and fills messageResume.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("channel", "message_id", "message", "push_alert",
        "unread_message_count", "sender")

    private val channelAdapter: JsonAdapter<ChatNotificationResponse.ChannelInfo> =
        moshi.adapter(ChatNotificationResponse.ChannelInfo::class.java, emptySet(), "channel")

    /**
     * Shared by message_id and unread_message_count; stringAdapter is likewise reused for both
     * message and push_alert.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "messageId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    private val senderAdapter: JsonAdapter<ChatNotificationResponse.Sender> =
        moshi.adapter(ChatNotificationResponse.Sender::class.java, emptySet(), "sender")

    /**
     * Collects fields into nullable locals so missing keys can be told apart from present ones; a
     * repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): ChatNotificationResponse {
        var channel: ChatNotificationResponse.ChannelInfo? = null
        var messageId: Int? = null
        var message: String? = null
        var messageResume: String? = null
        var unread: Int? = null
        var sender: ChatNotificationResponse.Sender? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    channel = channelAdapter.fromJson(reader)
                    // An explicit JSON null is rejected at once, and the reader path in the
                    // message shows where it occurred.
                    if (channel == null) {
                        throw JsonDataException("Non-null value 'channel' was null at ${reader.path}")
                    }
                }

                1 -> {
                    messageId = intAdapter.fromJson(reader)
                    if (messageId == null) {
                        throw JsonDataException("Non-null value 'messageId' was null at ${reader.path}")
                    }
                }

                2 -> {
                    message = stringAdapter.fromJson(reader)
                    if (message == null) throw JsonDataException("Non-null value 'message' was null at ${reader.path}")
                }

                3 -> {
                    messageResume = stringAdapter.fromJson(reader)
                    if (messageResume == null) {
                        throw JsonDataException("Non-null value 'messageResume' was null at ${reader.path}")
                    }
                }

                4 -> {
                    unread = intAdapter.fromJson(reader)
                    if (unread == null) throw JsonDataException(
                        "Non-null value 'unread' was null at ${reader.path}")
                }

                5 -> {
                    sender = senderAdapter.fromJson(reader)
                    if (sender == null) {
                        throw JsonDataException("Non-null value 'sender' was null at ${reader.path}")
                    }
                }
            }
        }
        reader.endObject()
        // Checked in declaration order, so only the first missing property is reported; for
        // example, an object lacking both sender and push_alert reports messageResume.
        if (channel == null) {
            throw JsonDataException("Required property 'channel' missing at ${reader.path}")
        } else if (messageId == null) {
            throw JsonDataException("Required property 'messageId' missing at ${reader.path}")
        } else if (message == null) {
            throw JsonDataException("Required property 'message' missing at ${reader.path}")
        } else if (messageResume == null) {
            throw JsonDataException("Required property 'messageResume' missing at ${reader.path}")
        } else if (unread == null) {
            throw JsonDataException("Required property 'unread' missing at ${reader.path}")
        } else if (sender == null) {
            throw JsonDataException("Required property 'sender' missing at ${reader.path}")
        }
        // Because every null branch above throws, the locals are smart-cast to non-null here;
        // unread is passed as unreadCount.
        return ChatNotificationResponse(
            channel = channel,
            messageId = messageId,
            message = message,
            messageResume = messageResume,
            unreadCount = unread,
            sender = sender
        )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: ChatNotificationResponse?) {
        // A null value throws instead of writing JSON null; wrapping the adapter with nullSafe()
        // is what allows null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written with the same spelling as options, so the output reads back through
        // fromJson.
        writer.beginObject()
        writer.name("channel")
        channelAdapter.toJson(writer, value.channel)
        writer.name("message_id")
        intAdapter.toJson(writer, value.messageId)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("push_alert")
        stringAdapter.toJson(writer, value.messageResume)
        writer.name("unread_message_count")
        intAdapter.toJson(writer, value.unreadCount)
        writer.name("sender")
        senderAdapter.toJson(writer, value.sender)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ChatNotificationResponse)"
}
