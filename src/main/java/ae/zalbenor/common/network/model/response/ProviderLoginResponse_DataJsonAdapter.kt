/*
 * Reads and writes the data block of a login reply, whose only recognised key "meta" holds the
 * token pair. fromJson scans the object, hands the "meta" value to the Meta adapter obtained from
 * Moshi, ignores every other name and then wraps the result. toJson writes that single key back
 * from the model.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class ProviderLoginResponse_DataJsonAdapter(moshi: Moshi) : JsonAdapter<ProviderLoginResponse.Data>() {
    private val options: JsonReader.Options = JsonReader.Options.of("meta")

    private val nullableMetaAdapter: JsonAdapter<ProviderLoginResponse.Data.Meta?> =
            moshi.adapter(ProviderLoginResponse.Data.Meta::class.java, emptySet(), "meta")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ProviderLoginResponse.Data {
        var meta: ProviderLoginResponse.Data.Meta? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // When "meta" is absent, Data is still built with meta set to null, so callers
                // must check it before reading the tokens.
                0 -> meta = nullableMetaAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProviderLoginResponse.Data(meta)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ProviderLoginResponse.Data?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("meta")
        nullableMetaAdapter.toJson(writer, value.meta)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProviderLoginResponse.Data)"
}
