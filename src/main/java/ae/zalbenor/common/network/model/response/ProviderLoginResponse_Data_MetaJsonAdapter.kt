/*
 * Converts the login response's Meta object to and from JSON using Moshi. Reading takes "token"
 * and "refresh_token" as optional strings and skips any other name, so missing fields stay null.
 * Writing emits both names in that order. A single nullable string adapter is shared by both
 * fields.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProviderLoginResponse_Data_MetaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProviderLoginResponse.Data.Meta>() {
    /**
     * selectName returns the index of a name in this list: 0 for "token", 1 for "refresh_token",
     * and -1 for anything else. Reordering the list means the when branches must be reordered too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token", "refresh_token")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "token")

    override fun toString(): String = "GeneratedJsonAdapter(ProviderLoginResponse.Data.Meta)"

    override fun fromJson(reader: JsonReader): ProviderLoginResponse.Data.Meta {
        var token: String? = null
        var refreshToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a name appears more than once, the later value overwrites the earlier one. A
                // JSON null gives a null field.
                0 -> token = nullableStringAdapter.fromJson(reader)
                1 -> refreshToken = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any field not seen in the JSON stays null, so an empty object {} yields Meta(null,
        // null).
        return ProviderLoginResponse.Data.Meta(
            token = token,
            refreshToken = refreshToken
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProviderLoginResponse.Data.Meta?) {
        if (value_ == null) {
            // Only the whole Meta must be non-null here. Its null fields are passed to the string
            // adapter unchanged.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        nullableStringAdapter.toJson(writer, value_.token)
        writer.name("refresh_token")
        nullableStringAdapter.toJson(writer, value_.refreshToken)
        writer.endObject()
    }
}
