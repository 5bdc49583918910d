/*
 * Converts the "data" object of a save-property request between JSON and SavePropertyRequest.Data,
 * reading "attributes" and "type" in one pass and skipping unknown names. Both keys accept JSON
 * null. Because type is set after construction, fromJson tracks whether the key was present: an
 * absent key keeps the "saved_property" default, but an explicit null replaces it with null.
 * toJson writes both keys in fixed order.
 */
package ae.zalbenor.common.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Json Adapter for [SavePropertyRequest.Data] model.
 */
class SavePropertyRequest_DataJsonAdapter(moshi: Moshi) : JsonAdapter<SavePropertyRequest.Data>() {

    /**
     * Index 0 is "attributes" and 1 is "type", matching the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("attributes", "type")

    private val nullableAttributesAdapter: JsonAdapter<SavePropertyRequest.Data.Attributes?> =
        moshi.adapter<SavePropertyRequest.Data.Attributes?>(
            SavePropertyRequest.Data.Attributes::class.java,
            emptySet<Annotation>(),
            "attributes",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet<Annotation>(), "type")

    override fun fromJson(reader: JsonReader): SavePropertyRequest.Data {
        var attributes: SavePropertyRequest.Data.Attributes? = null
        var type: String? = null
        // Separates "key missing" from "key present with null", which a null check on type alone
        // cannot do.
        var type_set = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> attributes = nullableAttributesAdapter.fromJson(reader)
                1 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    // Set even when the value read is null, so an explicit null still counts as
                    // present.
                    type_set = true
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SavePropertyRequest.Data(
            attributes = attributes,
        ).apply {
            // {"attributes":{}} keeps "saved_property"; {"type":null} gives null; {"type":"x"}
            // gives "x".
            this.type = if (type_set) type else this.type
        }
    }

    override fun toJson(writer: JsonWriter, value: SavePropertyRequest.Data?) {
        // Null values are refused; wrap with nullSafe() to write them.
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("attributes")
        nullableAttributesAdapter.toJson(writer, value.attributes)
        writer.name("type")
        // type is written from the property, so a null type is handed to the string adapter as
        // null.
        nullableStringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SavePropertyRequest.Data)"
}
