/*
 * Converts the Include attributes between JSON and Kotlin via Moshi. The snake_case names
 * "first_name", "last_name", "email" and "image" map to four optional strings. One nullable string
 * adapter reads and writes all four. Unknown names are skipped, absent ones stay null, and writing
 * emits all four names in a fixed order.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProviderLoginResponse_Include_AttributesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProviderLoginResponse.Include.Attributes>() {
    /**
     * The index of each name here picks the when branch below: 0 for first_name through 3 for
     * image. Any change in order must be matched in both places.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("first_name", "last_name", "email", "image")

    /**
     * This one adapter serves all four fields. "firstName" is only the field name passed to Moshi.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "firstName")

    override fun toString(): String = "GeneratedJsonAdapter(ProviderLoginResponse.Include.Attributes)"

    override fun fromJson(reader: JsonReader): ProviderLoginResponse.Include.Attributes {
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        var image: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"email":"a@b","age":3}, email is set through index 2. "age" gets -1 and is
            // skipped, so the other three fields stay null.
            when (reader.selectName(options)) {
                0 -> firstName = nullableStringAdapter.fromJson(reader)
                1 -> lastName = nullableStringAdapter.fromJson(reader)
                2 -> email = nullableStringAdapter.fromJson(reader)
                3 -> image = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No field is required, so any object, even {}, builds an Attributes without throwing.
        return ProviderLoginResponse.Include.Attributes(
            firstName = firstName,
            lastName = lastName,
            email = email,
            image = image
        )
    }

    /**
     * Fails only when the Attributes itself is null. Its individual fields may be null.
     */
    override fun toJson(writer: JsonWriter, value_: ProviderLoginResponse.Include.Attributes?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("first_name")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("last_name")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.endObject()
    }
}
