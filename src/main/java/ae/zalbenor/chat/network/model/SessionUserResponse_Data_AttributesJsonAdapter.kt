/*
 * Converts the attributes object of a session user response between JSON and Kotlin with Moshi.
 * The three snake_case keys map to chatId, refreshToken and sessionToken, and one nullable string
 * adapter reads and writes all three. Keys may come in any order, a missing or null key gives a
 * null field, and unknown keys are skipped.
 */
package ae.zalbenor.chat.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SessionUserResponse_Data_AttributesJsonAdapter(moshi: Moshi) :
    JsonAdapter<SessionUserResponse.Data.Attributes>() {

    /**
     * Order matters: indexes 0, 1 and 2 are the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("chat_identity_id", "refresh_token", "session_token")

    /**
     * Being nullable, this adapter turns a JSON null into a null field instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "chatId")

    override fun fromJson(reader: JsonReader): SessionUserResponse.Data.Attributes {
        reader.beginObject()
        var chatId: String? = null
        var refreshToken: String? = null
        var sessionToken: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> chatId = nullableStringAdapter.fromJson(reader)
                1 -> refreshToken = nullableStringAdapter.fromJson(reader)
                2 -> sessionToken = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // If a key repeats, the last value read wins, because each branch overwrites its local.
        return SessionUserResponse.Data.Attributes(chatId, refreshToken, sessionToken)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SessionUserResponse.Data.Attributes?
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Keys are written in the same order as the options table.
        writer.beginObject()
        writer.name("chat_identity_id")
        nullableStringAdapter.toJson(writer, value_.chatId)
        writer.name("refresh_token")
        nullableStringAdapter.toJson(writer, value_.refreshToken)
        writer.name("session_token")
        nullableStringAdapter.toJson(writer, value_.sessionToken)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SessionUserResponse.Data.Attributes)"
}
