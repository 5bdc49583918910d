/*
 * Converts Identity.Meta, a single boolean flag under is_eligible_for_chat, to and from JSON.
 * fromJson requires the flag: JSON null throws at once, and a missing key throws after the object
 * closes, so an empty {} meta never becomes false.
 */
package ae.zalbenor.chat.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class Identity_MetaJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Identity.Meta>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "is_eligible_for_chat",
        )

    /**
     * It uses the primitive boolean type, but the result is still checked for null because
     * fromJson's return type allows null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "chatEnabled",
        )

    override fun toString(): String = "GeneratedJsonAdapter(Identity.Meta)"

    override fun fromJson(reader: JsonReader): Identity.Meta {
        var chatEnabled: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    chatEnabled =
                        booleanAdapter.fromJson(
                            reader,
                        ) ?: throw JsonDataException("Non-null value 'chatEnabled' was null at ${reader.path}")

                -1 -> {
                    // Any other key, such as a second flag, is skipped along with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Identity.Meta(
            chatEnabled =
                chatEnabled
                    ?: throw JsonDataException("Required property 'chatEnabled' missing at ${reader.path}"),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: Identity.Meta?,
    ) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The flag is always emitted, even when it is false.
        writer.beginObject()
        writer.name("is_eligible_for_chat")
        booleanAdapter.toJson(
            writer,
            value.chatEnabled,
        )
        writer.endObject()
    }
}
