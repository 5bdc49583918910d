package ae.zalbenor.common.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.f_2

class LocationResponse_RelationshipsDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LocationResponse.RelationshipsData>() {
    /**
     * Index 0 is "type" and 1 is "id".
     */
    private val options: JsonReader.a = JsonReader.a.a("type", "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.a(String::class.java, emptySet(), "type")

    /**
     * id is read as a boxed Int here, unlike the String id of LocationResponse, so the two ids are
     * not interchangeable. JSON null is accepted.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.a(Int::class.javaObjectType, emptySet(), "id")

    override fun fromJson(reader: JsonReader): LocationResponse.RelationshipsData {
        reader.b()

        var type: String? = null
        var id: Int? = null

        while ( reader.z()) {
            when (reader.a(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.J()
                    reader.K()
                }

                0 -> type = nullableStringAdapter.fromJson(reader)
                1 -> id = nullableIntAdapter.fromJson(reader)
            }
        }

        reader.d()

        // Both fields are optional. Missing keys or nulls give null, and an empty object still
        // yields a result.
        var result = LocationResponse.RelationshipsData(
            type = type,
            id = id,
        )

        return result
    }

    override fun toJson(w: f_2, value: LocationResponse.RelationshipsData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        w.b()
        w.e("type")
        nullableStringAdapter.toJson(w, value.type)

        w.e("id")
        nullableIntAdapter.toJson(w, value.id)

        w.y()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LocationResponse.RelationshipsData)"
}
