/*
 * Converts between a JSON object and LocationResponse using Moshi. fromJson reads the object's
 * keys in one pass, matches each against a fixed name table by index, and hands each value to a
 * delegate adapter obtained from the Moshi instance. Only after the closing brace is consumed does
 * it build the result. id and attributes must be present and non-null, type and links may be
 * absent or null, and unknown keys are skipped. toJson writes the four keys in a fixed order.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class LocationResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LocationResponse>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches
     * below depend on this order: 0 is type, 1 id, 2 attributes, 3 links.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "id", "attributes", "links")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * This requests the same String type as nullableStringAdapter, so a JSON null can still come
     * back as null, which is why fromJson checks id itself.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val dataAttributesAdapter: JsonAdapter<LocationResponse.DataAttributes> = moshi.adapter(LocationResponse.DataAttributes::class.java, emptySet(), "attributes")

    private val nullableLinksAdapter: JsonAdapter<LocationResponse.Links?> = moshi.adapter(LocationResponse.Links::class.java, emptySet(), "links")

    override fun fromJson(reader: JsonReader): LocationResponse {
        reader.beginObject()

        var type: String? = null
        var id: String? = null
        var attributes: LocationResponse.DataAttributes? = null
        var links: LocationResponse.Links? = null

        // Each pass consumes exactly one name and its value; the loop ends when the object has no
        // more members.
        while ( reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped too, or the next pass would read it as a key.
                    reader.skipValue()
                }

                // If a key repeats, the later value overwrites the earlier one.
                0 -> type = nullableStringAdapter.fromJson(reader)
                1 -> {
                    id = stringAdapter.fromJson(reader)
                    // This catches an explicit "id": null, while a missing key is only caught when
                    // the result is built.
                    if (id == null) {
                        throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
                    }
                }

                2 -> {
                    attributes = dataAttributesAdapter.fromJson(reader)
                    if (attributes == null) {
                        throw JsonDataException("Non-null value 'attributes' was null at ${reader.path}")
                    }
                }

                3 -> links = nullableLinksAdapter.fromJson(reader)
            }
        }

        // Consuming the closing brace here keeps an enclosing reader in step with the nesting.
        reader.endObject()

        // For example, {"id":"7","attributes":{}} yields type and links as null, while an object
        // without "attributes" throws here.
        var result = LocationResponse(
            type = type,
            id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
            attributes = attributes ?: throw JsonDataException("Required property 'attributes' missing at ${reader.path}"),
            links = links,
        )

        return result
    }

    /**
     * The null-valued type and links go to their adapters unchanged, and the writer's
     * serializeNulls setting decides whether their names are emitted.
     */
    override fun toJson(w: JsonWriter, value: LocationResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        w.beginObject()
        w.name("type")
        nullableStringAdapter.toJson(w, value.type)

        w.name("id")
        stringAdapter.toJson(w, value.id)

        w.name("attributes")
        dataAttributesAdapter.toJson(w, value.attributes)

        w.name("links")
        nullableLinksAdapter.toJson(w, value.links)

        w.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LocationResponse)"
}
