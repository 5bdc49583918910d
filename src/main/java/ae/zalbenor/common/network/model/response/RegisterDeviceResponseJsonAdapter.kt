/*
 * Parses and writes RegisterDeviceResponse with "data" as a mandatory key: it fails on an explicit
 * null and on an absent key, and it ignores any other keys. The nested object is read and written
 * by the adapter Moshi returns for RegisterDeviceResponse.Data.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RegisterDeviceResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegisterDeviceResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<RegisterDeviceResponse.Data> =
        moshi.adapter<RegisterDeviceResponse.Data>(
            RegisterDeviceResponse.Data::class.java, emptySet(),
            "data")

    override fun fromJson(reader: JsonReader): RegisterDeviceResponse {
        var data: RegisterDeviceResponse.Data? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A JSON null here throws at once, reporting the current path, rather than
                    // waiting for the missing-key check after the object ends.
                    data = this.dataAdapter.fromJson(reader)
                    if (data == null) {
                        throw JsonDataException("Non-null value 'data' was null at " + reader.path)
                    } else {
                        continue
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // data can be null here only if the key never appeared, since a null value would already
        // have thrown. For example, {"other": 1} reaches the throw below.
        if (data != null) {
            return RegisterDeviceResponse(data)
        }
        throw JsonDataException("Required property 'data' missing at " + reader.path)
    }

    override fun toJson(writer: JsonWriter, value: RegisterDeviceResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("data")
            // value.data is non-null by its declared type, so it is passed straight to the Data
            // adapter without a check.
            this.dataAdapter.toJson(writer, value.data)
            writer.endObject()
            return
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RegisterDeviceResponse)"
    }
}
