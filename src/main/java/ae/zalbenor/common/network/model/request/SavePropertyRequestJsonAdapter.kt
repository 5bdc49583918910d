/*
 * Reads and writes the top-level save-property body, mapping the JSON key "data" to the content
 * property. The nested object goes to the Data adapter obtained from Moshi; unknown keys are
 * skipped, and a missing or null "data" leaves content null.
 */
package ae.zalbenor.common.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SavePropertyRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SavePropertyRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * The third argument is the Kotlin property name "content", not the JSON key "data".
     */
    private val nullableDataAdapter: JsonAdapter<SavePropertyRequest.Data?> = moshi.adapter<SavePropertyRequest.Data?>(
        SavePropertyRequest.Data::class.java,
        emptySet<Annotation>(),
        "content",
    )

    override fun fromJson(reader: JsonReader): SavePropertyRequest {
        var data: SavePropertyRequest.Data? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated "data" key overwrites the earlier value, so the last one wins.
                0 -> data = nullableDataAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Built after endObject, so the whole object has been consumed.
        return SavePropertyRequest(content = data)
    }

    override fun toJson(writer: JsonWriter, value: SavePropertyRequest?) {
        // Null bodies are refused unless the adapter is wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        // The JSON key is "data" even though the property is named content.
        writer.name("data")
        nullableDataAdapter.toJson(writer, value.content)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SavePropertyRequest)"
}
