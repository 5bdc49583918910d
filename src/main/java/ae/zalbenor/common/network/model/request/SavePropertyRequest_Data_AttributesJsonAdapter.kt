/*
 * Converts the attributes of a save-property request, holding only "property_id", between JSON and
 * SavePropertyRequest.Data.Attributes. Reading makes one pass, skips unknown names, and leaves
 * propertyId null when the key is missing or null. Writing names "property_id" and passes the
 * value, null or not, to the Int adapter.
 */
package ae.zalbenor.common.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Json Adapter for [SavePropertyRequest.Data.Attributes] model.
 */
class SavePropertyRequest_Data_AttributesJsonAdapter(moshi: Moshi) :
    JsonAdapter<SavePropertyRequest.Data.Attributes>() {

    private val options: JsonReader.Options = JsonReader.Options.of("property_id")

    /**
     * javaObjectType requests the boxed Integer type, so the adapter can represent a null id.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet<Annotation>(), "propertyId")

    override fun fromJson(reader: JsonReader): SavePropertyRequest.Data.Attributes {
        var propertyId: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null is accepted here; a repeated key keeps the last value.
                0 -> propertyId = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown name and its value are both consumed so the loop stays on key
                    // boundaries.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Built after endObject, so every key has been read first.
        return SavePropertyRequest.Data.Attributes(
            propertyId = propertyId,
        )
    }

    override fun toJson(writer: JsonWriter, value: SavePropertyRequest.Data.Attributes?) {
        // Null Attributes are refused; nullSafe() wrapping is needed to write them.
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("property_id")
        // The Kotlin property propertyId is written under the JSON key "property_id".
        nullableIntAdapter.toJson(writer, value.propertyId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SavePropertyRequest.Data.Attributes)"
}
