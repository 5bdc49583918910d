/*
 * Converts the "data" object of a reset-password request between JSON and
 * ResetPasswordRequest.Data, handling the two keys "attributes" and "type". fromJson walks the
 * object once, matches each name to an index through options, and hands the value to a child
 * adapter taken from the Moshi instance; unknown names are skipped. Both keys reject an explicit
 * JSON null, "attributes" must be present, and a missing "type" keeps whatever type the new object
 * already holds. toJson writes both keys in a fixed order and refuses a null value.
 */
package ae.zalbenor.common.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON Adapter for [ResetPasswordRequest.Data] model.
 */
class ResetPasswordRequest_DataJsonAdapter(moshi: Moshi) : JsonAdapter<ResetPasswordRequest.Data>() {

    /**
     * selectName returns 0 for "attributes" and 1 for "type", so this order must match the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("attributes", "type")
    private val attributesAdapter: JsonAdapter<ResetPasswordRequest.Data.Attributes> = moshi.adapter(
        ResetPasswordRequest.Data.Attributes::class.java, emptySet(), "attributes"
    )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): ResetPasswordRequest.Data {
        reader.beginObject()

        var attributes: ResetPasswordRequest.Data.Attributes? = null
        var type: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws here instead of leaving attributes unset, and
                // reader.path names the position of the bad value.
                0 -> attributes = attributesAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'attributes' was null at " + reader.path)

                1 -> type = stringAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'type' was null at " + reader.path)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its whole value, including nested objects, are consumed so
                    // the loop resumes on the next key.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // The missing-attributes check runs after endObject, so the object has been read to its
        // end before it throws.
        return ResetPasswordRequest.Data(
            attributes = attributes
                ?: throw JsonDataException("Required property 'attributes' missing at " + reader.path),
        ).apply {
            // {"attributes":{...}} without "type" keeps the constructed type, while
            // {"type":"x",...} sets it to "x".
            this.type = type ?: this.type
        }
    }

    override fun toJson(writer: JsonWriter, value: ResetPasswordRequest.Data?) {
        // Nulls are not written here; a caller needing them must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("attributes")
        attributesAdapter.toJson(writer, value.attributes)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ResetPasswordRequest.Data)"
    }
}
