/*
 * Moshi adapter for BrokerLoginRequest.Data, reading and writing "attributes" and "type". Unknown
 * keys are skipped. Because type is not a constructor parameter, it is assigned after the object
 * is built, which keeps its default when the key is missing.
 */
package ae.zalbenor.common.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BrokerLoginRequest_DataJsonAdapter(moshi: Moshi) :
    JsonAdapter<BrokerLoginRequest.Data>() {
    /**
     * Indices follow this order: 0 for "attributes", 1 for "type", and -1 for anything else.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("attributes", "type")

    private val nullableAttributesAdapter: JsonAdapter<BrokerLoginRequest.Data.Attributes?> =
        moshi.adapter(BrokerLoginRequest.Data.Attributes::class.java, emptySet(), "attributes")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    override fun toString(): String = "GeneratedJsonAdapter(BrokerLoginRequest.Data)"

    override fun fromJson(reader: JsonReader): BrokerLoginRequest.Data {
        reader.beginObject()
        var attributes: BrokerLoginRequest.Data.Attributes? = null
        var type: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> attributes = nullableAttributesAdapter.fromJson(reader)
                // An explicit JSON null for "type" fails with its path, for example "Non-null
                // value 'type' was null at $.data.type".
                1 -> type =
                    stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'type' was null at ${reader.getPath()}")

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"attributes": null} the local type stays null, so the object keeps its default
        // "access_token"; for {"type": "x"} it becomes "x".
        return BrokerLoginRequest.Data(attributes).apply {
            this.type = type ?: this.type
        }
    }

    override fun toJson(writer: JsonWriter, value: BrokerLoginRequest.Data?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attributes")
        nullableAttributesAdapter.toJson(writer, value.attributes)
        writer.name("type")
        // type is non-null, so it is always written as a string.
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
