/*
 * Converts between a JSON object with "type" and "id" keys and LocationResponse.RelationshipsData.
 * Both fields are optional; absent keys or JSON nulls leave them null, and unknown keys are
 * skipped. toJson writes type, then id.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class LocationResponse_RelationshipsDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LocationResponse.RelationshipsData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * Here id is a boxed Int read by an int adapter, unlike the String id that
     * LocationResponseJsonAdapter requires, so this adapter expects a numeric id.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    override fun fromJson(reader: JsonReader): LocationResponse.RelationshipsData {
        reader.beginObject()

        var type: String? = null
        var id: Int? = null

        while ( reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> type = nullableStringAdapter.fromJson(reader)
                // Unlike LocationResponseJsonAdapter, there is no null or missing check here, so
                // an object without "id" still produces a result with id null.
                1 -> id = nullableIntAdapter.fromJson(reader)
            }
        }

        reader.endObject()

        // For example, {"type":"location","id":12} yields type "location" and id 12, while {}
        // yields both null.
        var result = LocationResponse.RelationshipsData(
            type = type,
            id = id,
        )

        return result
    }

    override fun toJson(w: JsonWriter, value: LocationResponse.RelationshipsData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        w.beginObject()
        w.name("type")
        nullableStringAdapter.toJson(w, value.type)

        w.name("id")
        // A null id is passed to the nullable adapter rather than rejected, so it writes a JSON
        // null.
        nullableIntAdapter.toJson(w, value.id)

        w.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LocationResponse.RelationshipsData)"
}
