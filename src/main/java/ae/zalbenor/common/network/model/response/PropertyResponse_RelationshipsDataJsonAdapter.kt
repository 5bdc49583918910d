/*
 * Converts a single relationship reference, an object with a string "type" and an integer "id", to
 * and from the model. Each name is matched against options and routed to a nullable string adapter
 * or a boxed integer adapter. toJson writes both names back in the same order, "type" then "id".
 * Unknown names are skipped, so extra keys in the payload do not stop parsing.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class PropertyResponse_RelationshipsDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<PropertyResponse.RelationshipsData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * Int::class.javaObjectType asks for java.lang.Integer rather than the primitive int, so the
     * adapter can yield null for an id that is absent or null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PropertyResponse.RelationshipsData {
        var type: String? = null
        var id: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = nullableStringAdapter.fromJson(reader)
                // A value that is not a whole number, such as 3.5, or one outside the Int range
                // makes reading fail instead of being truncated.
                1 -> id = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PropertyResponse.RelationshipsData(type, id)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: PropertyResponse.RelationshipsData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(PropertyResponse.RelationshipsData)"
}
