/*
 * Reads and writes the relationships object of an included property entry, which holds one nested
 * relationships-data value under the JSON key "price_type". fromJson walks the object's names once
 * and hands that key's value to the nested adapter obtained from Moshi. toJson writes the same key
 * back from the model's single field, so both directions must use the same key string.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class PropertyResponse_Included_RelationshipsJsonAdapter(moshi: Moshi) :
    JsonAdapter<PropertyResponse.Included.Relationships>() {
    private val options: JsonReader.Options = JsonReader.Options.of("price_type")

    private val nullableRelationshipsDataAdapter: JsonAdapter<PropertyResponse.RelationshipsData?> =
        moshi.adapter(
            PropertyResponse.RelationshipsData::class.java,
            emptySet(), "propertyImages"
        )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PropertyResponse.Included.Relationships {
        var priceType: PropertyResponse.RelationshipsData? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the name's index in options, here 0 for "price_type", or -1 for
            // any other name. A missing key leaves priceType null, and a repeated key keeps its
            // last value.
            when (reader.selectName(options)) {
                0 -> priceType = nullableRelationshipsDataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PropertyResponse.Included.Relationships(priceType)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: PropertyResponse.Included.Relationships?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("price_type")
        nullableRelationshipsDataAdapter.toJson(writer, value.propertyImages)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(PropertyResponse.Included.Relationships)"
}
