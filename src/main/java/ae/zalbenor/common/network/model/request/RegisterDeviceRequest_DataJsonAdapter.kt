/*
 * Reads and writes RegisterDeviceRequest.Data as a JSON object with "attributes" and "type". The
 * "attributes" value goes to the Attributes adapter and the "type" value to Moshi's String
 * adapter. Because type is not a constructor parameter, reading builds Data from attributes alone
 * and then overwrites type. Unknown keys are skipped, and if a key repeats, the last value wins.
 */
package ae.zalbenor.common.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RegisterDeviceRequest_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegisterDeviceRequest.Data>() {
    private val options: JsonReader.Options = JsonReader.Options.of("attributes", "type")

    private val attributesAdapter: JsonAdapter<RegisterDeviceRequest.Data.Attributes> =
        moshi.adapter(RegisterDeviceRequest.Data.Attributes::class.java, emptySet(), "attributes")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")

    override fun fromJson(reader: JsonReader): RegisterDeviceRequest.Data {
        var attributes: RegisterDeviceRequest.Data.Attributes? = null
        // Stays null when the JSON has no "type" key, which later leaves the default in place.
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    attributes = attributesAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'attributes' was null at ${reader.path}")
                }
                1 -> {
                    // An explicit null "type" is rejected here, while an absent one is allowed.
                    type = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'type' was null at ${reader.path}")
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RegisterDeviceRequest.Data(
            attributes = attributes ?: throw JsonDataException("Required property 'attributes' missing at ${reader.path}")
        ).apply {
            // For example, JSON without "type" keeps "access_token_request", and {"type":"x", ...}
            // sets type to x.
            this.type = type ?: this.type
        }
    }

    override fun toJson(writer: JsonWriter, data: RegisterDeviceRequest.Data?) {
        if (data == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, type included, even while it still holds its default.
        writer.beginObject()
        writer.name("attributes")
        attributesAdapter.toJson(writer, data.attributes)
        writer.name("type")
        stringAdapter.toJson(writer, data.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RegisterDeviceRequest.Data)"
}
