/*
 * Reads and writes RegisterDeviceRequest.Data.Attributes as a JSON object with client_id and
 * client_secret, and one String adapter serves both keys. Both fields accept absence or an
 * explicit null, so reading never fails over a missing value. Unknown keys are skipped, and a
 * repeated key keeps its last value.
 */
package ae.zalbenor.common.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RegisterDeviceRequest_Data_AttributesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegisterDeviceRequest.Data.Attributes>() {
    private val options: JsonReader.Options = JsonReader.Options.of("client_id", "client_secret")

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "clientId")

    override fun fromJson(reader: JsonReader): RegisterDeviceRequest.Data.Attributes {
        var clientId: String? = null
        var clientSecret: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null check follows, so an explicit null and a missing key both leave the
                // value null.
                0 -> clientId = nullableStringAdapter.fromJson(reader)
                1 -> clientSecret = nullableStringAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields whose keys never appeared stay null here rather than causing an error.
        return RegisterDeviceRequest.Data.Attributes(
            clientId = clientId,
            clientSecret = clientSecret
        )
    }

    override fun toJson(writer: JsonWriter, attributes: RegisterDeviceRequest.Data.Attributes?) {
        if (attributes == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both keys are always named, and a null field is handed to the adapter as null.
        writer.name("client_id")
        nullableStringAdapter.toJson(writer, attributes.clientId)
        writer.name("client_secret")
        nullableStringAdapter.toJson(writer, attributes.clientSecret)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RegisterDeviceRequest.Data.Attributes)"
}
