/*
 * Reads and writes the "data" part of a session user response with Moshi, using the keys
 * "attributes" and "type". Reading makes one pass over the object, picks each key by its index in
 * the options table and skips unknown keys. It then builds the data object and keeps that object's
 * own type when the JSON has none. Writing puts out both keys in a fixed order and refuses a null
 * value.
 */
package ae.zalbenor.chat.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SessionUserResponse_DataJsonAdapter(moshi: Moshi) :
    JsonAdapter<SessionUserResponse.Data>() {

    /**
     * The position of each name here is the branch number used in fromJson, so reordering the
     * names means reordering the branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("attributes", "type")

    private val nullableAttributesAdapter: JsonAdapter<SessionUserResponse.Data.Attributes?> =
        moshi.adapter(SessionUserResponse.Data.Attributes::class.java, emptySet(), "attributes")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")


    override fun fromJson(reader: JsonReader): SessionUserResponse.Data {
        reader.beginObject()
        var attributes: SessionUserResponse.Data.Attributes? = null
        var type: String? = null
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options; skipping both the name and its
            // value leaves the reader at the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> attributes = nullableAttributesAdapter.fromJson(reader)
                // A type key that is present but null is rejected, while a missing type key leaves
                // the local null.
                1 -> type = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException(
                        "Non-null value 'type' was null at ${reader.path}"
                    )
            }
        }
        reader.endObject()
        // Only attributes goes through the constructor, and type is assigned afterwards.
        return SessionUserResponse.Data(attributes).apply {
            // Keeps the default type when the JSON has none
            this.type = type ?: this.type
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SessionUserResponse.Data?
    ) {
        // A null Data value is refused here; to write nulls, callers must wrap this adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("attributes")
        nullableAttributesAdapter.toJson(writer, value_.attributes)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SessionUserResponse.Data)"
}
