/*
 * Converts the Error object between JSON and Kotlin through Moshi, mapping only the "detail" name
 * to an optional string. Reading skips every other name and leaves detail null when it is absent.
 * Writing always emits the "detail" name.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProviderLoginResponse_ErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProviderLoginResponse.Error>() {
    /**
     * selectName returns index 0 for "detail" and -1 for every other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("detail")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "detail")

    override fun toString(): String = "GeneratedJsonAdapter(ProviderLoginResponse.Error)"

    override fun fromJson(reader: JsonReader): ProviderLoginResponse.Error {
        var detail: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> detail = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An error body such as {"code":5} has no "detail" name, so it produces Error(detail =
        // null).
        return ProviderLoginResponse.Error(
            detail = detail
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProviderLoginResponse.Error?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("detail")
        nullableStringAdapter.toJson(writer, value_.detail)
        writer.endObject()
    }
}
