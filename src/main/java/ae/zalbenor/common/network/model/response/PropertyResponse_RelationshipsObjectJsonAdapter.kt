/*
 * Handles a relationships wrapper whose "data" key holds a single relationship entry as an object,
 * the one-item counterpart of the array-valued wrapper. fromJson consumes the whole object, keeps
 * only the "data" value through the nested adapter and skips every other name. toJson writes back
 * just that one key.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class PropertyResponse_RelationshipsObjectJsonAdapter(moshi: Moshi) :
    JsonAdapter<PropertyResponse.RelationshipsObject>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val nullableRelationshipsDataAdapter: JsonAdapter<PropertyResponse.RelationshipsData?> =
        moshi.adapter(
            PropertyResponse.RelationshipsData::class.java,
            emptySet(),
            "data"
        )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PropertyResponse.RelationshipsObject {
        var data: PropertyResponse.RelationshipsData? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If "data" appears more than once, each occurrence is parsed and the last one
                // wins; if it is absent, the model receives null.
                0 -> data = nullableRelationshipsDataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PropertyResponse.RelationshipsObject(data)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: PropertyResponse.RelationshipsObject?) {
        // A null model cannot be written as an object here. Callers that need to emit null must go
        // through the nullSafe wrapper, which writes a JSON null itself.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableRelationshipsDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(PropertyResponse.RelationshipsObject)"
}
