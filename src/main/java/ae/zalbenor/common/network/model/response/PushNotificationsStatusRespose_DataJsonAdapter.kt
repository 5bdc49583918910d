/*
 * Converts the Data part of the push status payload between JSON and Kotlin via Moshi.
 * "attributes" is required and parsed by the Attributes adapter. "type" is optional on input, but
 * a null value is rejected. Because type is not a constructor parameter, Data is built from
 * attributes first, and the parsed type is then set on it, or the class default is kept. Writing
 * emits both attributes and type.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PushNotificationsStatusRespose_DataJsonAdapter(
    moshi: Moshi,

    ) : JsonAdapter<PushNotificationsStatusRespose.Data>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("attributes", "type")

    private val attributesAdapter: JsonAdapter<PushNotificationsStatusRespose.Data.Attributes> =
        moshi.adapter(PushNotificationsStatusRespose.Data.Attributes::class.java, emptySet(),
                "attributes")
    /**
     * This adapter is non-nullable, so a null read for type is turned into an exception below
     * instead of being stored.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(),
                    "type")

    override fun fromJson(reader: JsonReader): PushNotificationsStatusRespose.Data {
        var attributes: PushNotificationsStatusRespose.Data.Attributes? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> attributes =
                        attributesAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'attributes' was null at ${reader.path}")
                1 -> type =
                        stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'type' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"attributes":{}}, type is never read, so the object keeps
        // "frontend_device_settings". For {"type":"x"} with no attributes, this throws before type
        // is used.
        return PushNotificationsStatusRespose.Data(
            attributes = attributes
                ?: throw JsonDataException("Required property 'attributes' missing at ${reader.path}")
        ).apply { this@apply.type = type?:this.type }
    }

    override fun toJson(writer: JsonWriter, value_: PushNotificationsStatusRespose.Data?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attributes")
        attributesAdapter.toJson(writer, value_.attributes)
        writer.name("type")
        // type is non-null in the model, so this call always writes a string, including the
        // default when nothing else was set.
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PushNotificationsStatusRespose.Data)"
}
