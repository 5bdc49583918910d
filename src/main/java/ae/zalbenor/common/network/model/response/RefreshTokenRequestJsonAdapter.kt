/*
 * Converts RefreshTokenRequest to and from a JSON object whose only known key is "data". It hands
 * the reading and writing of that value to the Data adapter that Moshi supplies. Unknown keys are
 * skipped, so extra fields in the input never make parsing fail.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RefreshTokenRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RefreshTokenRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val nullableDataAdapter: JsonAdapter<RefreshTokenRequest.Data?> =
        moshi.adapter<RefreshTokenRequest.Data?>(
            RefreshTokenRequest.Data::class.java, emptySet(),
            "content")

    /**
     * A missing or null "data" key gives a request whose content is null, and a repeated key keeps
     * the last value read.
     */
    override fun fromJson(reader: JsonReader): RefreshTokenRequest {
        var data: RefreshTokenRequest.Data? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    data = this.nullableDataAdapter.fromJson(reader)
                }

                -1 -> {
                    // selectName returns -1 for a name outside options without consuming it, so
                    // both the name and its value must be skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RefreshTokenRequest(data)
    }

    override fun toJson(writer: JsonWriter, value: RefreshTokenRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("data")
            this.nullableDataAdapter.toJson(writer, value.content)
            writer.endObject()
            return
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RefreshTokenRequest)"
    }
}
