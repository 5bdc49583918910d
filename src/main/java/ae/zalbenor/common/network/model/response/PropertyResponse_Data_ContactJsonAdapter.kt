/*
 * Converts PropertyResponse.Data.Contact to and from a JSON object with the keys "type" and
 * "value", both handled by one nullable String adapter. A missing key or a JSON null leaves the
 * field null, and unknown keys are skipped.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PropertyResponse_Data_ContactJsonAdapter(moshi: Moshi) : JsonAdapter<PropertyResponse.Data.Contact>() {

    override fun fromJson(reader: JsonReader): PropertyResponse.Data.Contact {
        var type: String? = null
        // This local shares its name with the toJson parameter but only holds the parsed "value"
        // string.
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(OPTIONS)) {
                0 -> type = nullableStringAdapter.fromJson(reader)
                1 -> value = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PropertyResponse.Data.Contact(
            type,
            value
        )
    }

    override fun toJson(writer: JsonWriter, value: PropertyResponse.Data.Contact?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        this.nullableStringAdapter.toJson(writer, value.type)
        writer.name("value")
        // Here value is the Contact being written, and value.value is its own field of that name.
        this.nullableStringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PropertyResponse.Data.Contact)"
    }

    /**
     * Shared by "type" and "value" even though it is requested with the label "type".
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(), "type"
    )

    private companion object {
        private val OPTIONS: JsonReader.Options = JsonReader.Options.of("type", "value")
    }
}
