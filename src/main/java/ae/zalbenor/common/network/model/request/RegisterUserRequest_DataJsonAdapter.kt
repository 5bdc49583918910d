/*
 * Converts RegisterUserRequest.Data to and from JSON using "attributes" and "type". Unlike the
 * device-token Data adapter, attributes may be null or absent, and only "type" must be non-null
 * when present. After reading, Data is built from attributes, and type is replaced only when the
 * JSON supplied it. For example, {"attributes":null} yields Data(null) with type "user_register".
 */
package ae.zalbenor.common.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RegisterUserRequest_DataJsonAdapter(moshi: Moshi) :
    JsonAdapter<RegisterUserRequest.Data>() {
    /**
     * Index 0 is "attributes" and 1 is "type"; the when branches below depend on this order.
     */
    private val options = JsonReader.Options.of("attributes", "type")
    private val nullableAttributesAdapter =
        moshi.adapter<RegisterUserRequest.Data.Attributes?>(RegisterUserRequest.Data.Attributes::class.java, emptySet(), "attributes")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): RegisterUserRequest.Data {
        reader.beginObject()
        var attributes: RegisterUserRequest.Data.Attributes? = null
        var type: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null and a missing key both leave attributes null, and neither one
                // throws.
                0 -> attributes = nullableAttributesAdapter.fromJson(reader)
                // {"type":null} throws, while leaving out the key keeps the default.
                1 -> type =
                    stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'type' was null at ${reader.path}")
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RegisterUserRequest.Data(attributes = attributes).apply {
            // type sits outside the constructor, so it is copied in after construction; otherwise
            // a decoded value would be lost.
            this.type = type ?: this.type
        }
    }

    override fun toJson(writer: JsonWriter, value: RegisterUserRequest.Data?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attributes")
        nullableAttributesAdapter.toJson(writer, value.attributes)
        writer.name("type")
        // type is always written, so a body decoded without "type" is written back out with
        // "type":"user_register".
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RegisterUserRequest.Data)"
}
