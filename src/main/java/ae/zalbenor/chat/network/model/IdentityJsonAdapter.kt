/*
 * Converts one Identity to and from JSON. fromJson reads the keys in any order into local holders,
 * then builds the Identity once the object closes. toJson writes id, attributes and meta in that
 * order. Only id is required and non-null; attributes and meta may be absent and then stay null.
 */
package ae.zalbenor.chat.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class IdentityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Identity>() {
    /**
     * Positions 0, 1 and 2 map to the when branches in fromJson, so reordering this list without
     * changing those branches would route values to the wrong field.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "attributes",
            "meta",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "chatId",
        )

    private val nullableAttributesAdapter: JsonAdapter<Identity.Attributes?> =
        moshi.adapter(
            Identity.Attributes::class.java,
            emptySet(),
            "attributes",
        )

    private val nullableMetaAdapter: JsonAdapter<Identity.Meta?> =
        moshi.adapter(
            Identity.Meta::class.java,
            emptySet(),
            "meta",
        )

    override fun toString(): String = "GeneratedJsonAdapter(Identity)"

    override fun fromJson(reader: JsonReader): Identity {
        var chatId: String? = null
        var attributes: Identity.Attributes? = null
        var meta: Identity.Meta? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    chatId =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw JsonDataException("Non-null value 'chatId' was null at ${reader.path}")

                // There is no null check here. A JSON null or a missing key leaves attributes
                // null, and Identity's getters then turn the ids into 0.
                1 ->
                    attributes =
                        nullableAttributesAdapter.fromJson(
                            reader,
                        )

                2 ->
                    meta =
                        nullableMetaAdapter.fromJson(
                            reader,
                        )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing id key throws here; an id that was JSON null has already thrown inside the
        // loop.
        return Identity(
            chatId =
                chatId
                    ?: throw JsonDataException("Required property 'chatId' missing at ${reader.path}"),
            attributes = attributes,
            meta = meta,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: Identity?,
    ) {
        // A null value throws instead of writing JSON null, so callers that need null must wrap
        // this adapter.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(
            writer,
            value.chatId,
        )
        writer.name("attributes")
        nullableAttributesAdapter.toJson(
            writer,
            value.attributes,
        )
        writer.name("meta")
        nullableMetaAdapter.toJson(
            writer,
            value.meta,
        )
        writer.endObject()
    }
}
