/*
 * Reads and writes RegisterDeviceRequest as a JSON object whose only known key is "data", and
 * hands that value to the Moshi adapter for RegisterDeviceRequest.Data. Reading requires "data" to
 * be present and non-null and ignores any other key. Writing always emits exactly one "data" key.
 */
package ae.zalbenor.common.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RegisterDeviceRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegisterDeviceRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<RegisterDeviceRequest.Data> = moshi.adapter(RegisterDeviceRequest.Data::class.java, emptySet(),
        "content")

    override fun fromJson(reader: JsonReader): RegisterDeviceRequest {
        var data: RegisterDeviceRequest.Data? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "data" and -1 for any other name; the unknown name is skipped
            // together with its value so the reader stays in step, and a repeated "data" key
            // overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    data = dataAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'content' was null at ${reader.path}")
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RegisterDeviceRequest(
            content = data ?: throw JsonDataException("Required property 'content' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, request: RegisterDeviceRequest?) {
        // A null request throws instead of writing JSON null; a caller that needs null output
        // wraps the adapter with nullSafe().
        if (request == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, request.content)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RegisterDeviceRequest)"
}
