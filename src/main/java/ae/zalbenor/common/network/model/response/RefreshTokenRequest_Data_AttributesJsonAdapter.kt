/*
 * Converts RefreshTokenRequest.Data.Attributes to and from a JSON object that holds a single
 * "value" string, handing the string itself to Moshi's String adapter. A missing "value" and a
 * null "value" both produce an Attributes whose value is null.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RefreshTokenRequest_Data_AttributesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RefreshTokenRequest.Data.Attributes>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "value")

    override fun fromJson(reader: JsonReader): RefreshTokenRequest.Data.Attributes {
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    value = this.nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unrecognized keys are skipped name and value together, so additional fields
                    // in the input are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RefreshTokenRequest.Data.Attributes(value)
    }

    override fun toJson(writer: JsonWriter, value: RefreshTokenRequest.Data.Attributes?) {
        if (value == null) {
            // Null input is rejected here instead of being written as JSON null, so callers that
            // want null output must wrap this adapter with nullSafe().
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("value")
            this.nullableStringAdapter.toJson(writer, value.value)
            writer.endObject()
            return
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RefreshTokenRequest.Data.Attributes)"
    }
}
