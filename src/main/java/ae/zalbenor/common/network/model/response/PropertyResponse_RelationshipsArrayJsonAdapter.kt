/*
 * Maps a relationships wrapper whose "data" key holds a JSON array of relationship entries. The
 * list adapter is requested from Moshi with a parameterized List type, so each array element is
 * read and written by the adapter Moshi supplies for the entry type. This class handles only the
 * surrounding object and its one key.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

class PropertyResponse_RelationshipsArrayJsonAdapter(moshi: Moshi) :
        JsonAdapter<PropertyResponse.RelationshipsArray>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * Types.newParameterizedType keeps the element type that List::class.java alone would lose, so
     * Moshi can choose an adapter for the entries rather than treating them as untyped values.
     */
    private val nullableListOfRelationshipsDataAdapter: JsonAdapter<List<PropertyResponse.RelationshipsData>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    PropertyResponse.RelationshipsData::class.java), emptySet(),
                    "data")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PropertyResponse.RelationshipsArray {
        var data: List<PropertyResponse.RelationshipsData>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing "data" key leaves the list null, while an empty JSON array yields an
                // empty list, so callers can tell the two apart.
                0 -> data = nullableListOfRelationshipsDataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PropertyResponse.RelationshipsArray(data)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: PropertyResponse.RelationshipsArray?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableListOfRelationshipsDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PropertyResponse.RelationshipsArray)"
}
