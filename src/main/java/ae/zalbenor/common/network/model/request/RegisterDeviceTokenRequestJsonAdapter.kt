/*
 * Reads and writes RegisterDeviceTokenRequest as a JSON object keyed only by "data", and passes
 * that value to the adapter Moshi returns for RegisterDeviceTokenRequest.Data. Reading throws
 * JsonDataException when "data" is absent or null and drops any other key without error. Writing
 * emits only "data".
 */
package ae.zalbenor.common.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RegisterDeviceTokenRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegisterDeviceTokenRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<RegisterDeviceTokenRequest.Data> =
        moshi.adapter(RegisterDeviceTokenRequest.Data::class.java, emptySet(), "content")

    override fun fromJson(reader: JsonReader): RegisterDeviceTokenRequest {
        var data: RegisterDeviceTokenRequest.Data? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 matches "data"; any other name gives -1 and must be skipped as name and
            // value together to keep the reader positioned on the next key.
            when (reader.selectName(options)) {
                0 -> {
                    data = dataAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'content' was null at ${reader.path}")
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-key check runs only after the whole object is read, because "data" may
        // appear after unknown keys.
        return RegisterDeviceTokenRequest(
            content = data
                ?: throw JsonDataException("Required property 'content' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, request: RegisterDeviceTokenRequest?) {
        // Null input throws rather than writing JSON null; a caller that needs null output wraps
        // the adapter with nullSafe().
        if (request == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, request.content)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RegisterDeviceTokenRequest)"
}
