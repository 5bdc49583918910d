/*
 * Converts the attributes object of a reset-password request, whose only known key is "email",
 * between JSON and ResetPasswordRequest.Data.Attributes. Reading makes one pass over the object
 * and skips unknown names, so a missing "email" and an explicit null both give a null email.
 * Writing names "email" and passes the value, null or not, to the string adapter.
 */
package ae.zalbenor.common.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON Adapter for [ResetPasswordRequest.Data.Attributes] model.
 */
class ResetPasswordRequest_Data_AttributesJsonAdapter(moshi: Moshi) :
    JsonAdapter<ResetPasswordRequest.Data.Attributes>() {

    private val options: JsonReader.Options = JsonReader.Options.of("email")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "email")

    override fun fromJson(reader: JsonReader): ResetPasswordRequest.Data.Attributes {
        reader.beginObject()
        var email: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The adapter is nullable, so JSON null is accepted; if "email" appears twice, the
                // last value wins.
                0 -> email = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both name and value keeps the reader positioned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The object is built only after endObject, once every key has been read.
        return ResetPasswordRequest.Data.Attributes(
            email = email
        )
    }

    override fun toJson(writer: JsonWriter, value: ResetPasswordRequest.Data.Attributes?) {
        // A null Attributes is refused; wrap with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ResetPasswordRequest.Data.Attributes)"
    }
}
