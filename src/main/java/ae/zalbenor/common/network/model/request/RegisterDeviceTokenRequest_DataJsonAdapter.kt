/*
 * Converts the Data object of a device-token registration request to and from JSON with Moshi,
 * using the keys "attributes" and "type". The nested adapters are looked up once when the adapter
 * is built and reused on every call. fromJson reads the object in one pass, matching each name to
 * an index in options, and then builds Data from attributes; it sets type afterwards, and only
 * when the JSON carried it. toJson writes both keys in a fixed order.
 */
package ae.zalbenor.common.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RegisterDeviceTokenRequest_DataJsonAdapter(moshi: Moshi) :
    JsonAdapter<RegisterDeviceTokenRequest.Data>() {
    /**
     * The index order here must match the when branches in fromJson, where 0 is "attributes" and 1
     * is "type"; reordering the names alone would swap the fields.
     */
    private val options = JsonReader.Options.of("attributes", "type")
    private val attributesAdapter =
        moshi.adapter<RegisterDeviceTokenRequest.Attributes>(RegisterDeviceTokenRequest.Attributes::class.java, emptySet(), "attributes")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): RegisterDeviceTokenRequest.Data {
        reader.beginObject()
        var attributes: RegisterDeviceTokenRequest.Attributes? = null
        var type: String? = null
        while (reader.hasNext()) {
            // selectName returns -1 for any other name, and that name and its value are skipped; a
            // key seen twice keeps its last value.
            when (reader.selectName(options)) {
                // An explicit {"attributes":null} fails at once, before the check for a missing
                // property runs.
                0 -> attributes =
                    attributesAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'attributes' was null at ${reader.path}")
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
        // A missing key is only caught here, after the whole object is consumed, so {"type":"x"}
        // throws "Required property 'attributes' missing".
        return RegisterDeviceTokenRequest.Data(
            attributes = attributes
                ?: throw JsonDataException("Required property 'attributes' missing at ${reader.path}"),
        ).apply {
            // type is not a constructor parameter, so it is assigned after construction; when the
            // JSON omits "type", Data keeps the value it already holds.
            this.type = type ?: this.type
        }
    }

    override fun toJson(writer: JsonWriter, value: RegisterDeviceTokenRequest.Data?) {
        // Null input is rejected; callers that need to write null must use the nullSafe() wrapper
        // of this adapter.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attributes")
        attributesAdapter.toJson(writer, value.attributes)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RegisterDeviceTokenRequest.Data)"
}
