/*
 * Converts SessionUserRequest.Data to and from a JSON object with "attributes" and "type" keys.
 * fromJson collects both values and skips unknown keys. It then builds Data from attributes alone
 * and assigns type afterwards, because type is a mutable body property rather than a constructor
 * parameter. toJson writes both keys in a fixed order, attributes first.
 */
package ae.zalbenor.chat.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SessionUserRequest_DataJsonAdapter(moshi: Moshi) :
    JsonAdapter<SessionUserRequest.Data>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "attributes",
        "type"
    )

    private val nullableAttributesAdapter:
            JsonAdapter<SessionUserRequest.Data.Attributes?> =
        moshi.adapter(SessionUserRequest.Data.Attributes::class.java, emptySet(), "attributes")

    /**
     * type is a non-null String, so this adapter's null result is treated as an error by the
     * reading code.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(
        reader: JsonReader
    ): SessionUserRequest.Data {
        var attributes: SessionUserRequest.Data.Attributes? = null
        // This stays null when the key is absent, which signals that the constructor default
        // should be kept.
        var type: String? = null

        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(this@SessionUserRequest_DataJsonAdapter.options)) {
                0 -> {
                    attributes =
                            this@SessionUserRequest_DataJsonAdapter.nullableAttributesAdapter.fromJson(
                                reader
                            )
                }

                // An explicit JSON null for type fails with a JsonDataException naming the reader
                // path. An absent key is tolerated.
                1 -> type = this@SessionUserRequest_DataJsonAdapter.stringAdapter.fromJson(reader)
                    ?: throw JsonDataException(
                        "Non-null value 'type' was null at " + reader.path
                    )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SessionUserRequest.Data(
            attributes = attributes,
        ).apply {
            // If the input had no type, the default chat_session is kept. Otherwise the parsed
            // value replaces it, so {"type":"x"} yields type x.
            this.type = type ?: this.type
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(SessionUserRequest.Data)"

    override fun toJson(writer: JsonWriter, value: SessionUserRequest.Data?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("attributes")
        this.nullableAttributesAdapter.toJson(writer, value.attributes)
        writer.name("type")
        // value.type is never null, since it starts as chat_session and can only be reassigned to
        // a non-null String.
        this.stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
