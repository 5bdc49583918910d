/*
 * Reads and writes RegisterDeviceTokenRequest.Attributes as a JSON object with "token" and
 * "provider". Two String adapters are kept, one for each field, and they differ only in how this
 * code checks their results: token may be null, while provider must not be null when present. A
 * missing provider falls back to "firebase" when reading, and writing always names both keys.
 */
package ae.zalbenor.common.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RegisterDeviceTokenRequest_AttributesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegisterDeviceTokenRequest.Attributes>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token", "provider")

    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "token")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "provider")

    override fun fromJson(reader: JsonReader): RegisterDeviceTokenRequest.Attributes {
        var token: String? = null
        var provider: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A missing token and an explicit null token both yield null.
                    token = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    // An explicit null provider is an error, while an absent one is allowed and
                    // defaulted below.
                    provider = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'provider' was null at ${reader.path}")
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The constructor is called without provider and copy then sets it; for example,
        // {"token":"t"} gives provider firebase, and {"token":"t","provider":"x"} gives x.
        return RegisterDeviceTokenRequest.Attributes(
            token = token,
        ).copy(
            provider = provider ?: "firebase",
        )
    }

    override fun toJson(
        writer: JsonWriter,
        attributes: RegisterDeviceTokenRequest.Attributes?
    ) {
        if (attributes == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        nullableStringAdapter.toJson(writer, attributes.token)
        writer.name("provider")
        // The provider is always written, even when it holds the default firebase.
        stringAdapter.toJson(writer, attributes.provider)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(RegisterDeviceTokenRequest.Attributes)"
}
