/*
 * Converts an Include entry between JSON and Kotlin via Moshi. The JSON "id" is stored as userId,
 * and "attributes" is handed to the Attributes adapter that Moshi resolves, so the nested object
 * is parsed there. Both fields are optional, and unknown names are skipped. Writing uses the JSON
 * names "id" and "attributes", not the Kotlin property names.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProviderLoginResponse_IncludeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProviderLoginResponse.Include>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "attributes")

    /**
     * The third argument to adapter is only a field name used by Moshi, which is why it reads
     * "userId" while the JSON key is "id".
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "userId")

    /**
     * Moshi builds or looks up this nested adapter once, when this adapter is constructed, and
     * every call reuses it.
     */
    private val nullableAttributesAdapter: JsonAdapter<ProviderLoginResponse.Include.Attributes?> =
        moshi.adapter(
            ProviderLoginResponse.Include.Attributes::class.java,
            emptySet(), "attributes"
        )

    override fun toString(): String = "GeneratedJsonAdapter(ProviderLoginResponse.Include)"

    override fun fromJson(reader: JsonReader): ProviderLoginResponse.Include {
        var userId: String? = null
        var attributes: ProviderLoginResponse.Include.Attributes? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 matches the JSON name "id", so {"id":"7"} sets userId to "7".
                0 -> userId = nullableStringAdapter.fromJson(reader)
                // A JSON null or a missing "attributes" key leaves attributes null instead of
                // failing.
                1 -> attributes = nullableAttributesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProviderLoginResponse.Include(
            userId = userId,
            attributes = attributes
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProviderLoginResponse.Include?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Writes "id" rather than "userId", so the output can be read back by fromJson above.
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.name("attributes")
        nullableAttributesAdapter.toJson(writer, value_.attributes)
        writer.endObject()
    }
}
