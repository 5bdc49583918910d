/*
 * Converts PropertyResponse.Data, one resource entry, to and from a JSON object with the keys
 * "type", "id", "attributes", "relationships", "links" and "meta". fromJson collects each value in
 * a local through its own adapter. It builds the Data only after the whole object is read, because
 * "id" and "attributes" are required and must be checked first. toJson writes all six keys in a
 * fixed order through the same adapters, which Moshi supplies once at construction.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PropertyResponse_DataJsonAdapter(moshi: Moshi) : JsonAdapter<PropertyResponse.Data>() {

    override fun fromJson(reader: JsonReader): PropertyResponse.Data {
        var type: String? = null
        var id: String? = null
        var attributes: PropertyResponse.Data.DataAttributes? = null
        var relationships: PropertyResponse.Data.Relationships? = null
        var links: PropertyResponse.Links? = null
        var meta: PropertyResponse.Data.Meta? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes follow OPTIONS: 0 is type, 1 is id, 2 is attributes, 3 is relationships, 4
            // is links, 5 is meta, and -1 is any other name.
            when (reader.selectName(OPTIONS)) {
                0 -> type = nullableStringAdapter.fromJson(reader)
                1 -> {
                    id = stringAdapter.fromJson(reader)
                    // The adapter is typed non-null but can still return null for a JSON null, so
                    // an explicit "id": null is rejected here.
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
                // relationships, links and meta accept a JSON null without error.
                3 -> relationships = nullableRelationshipsAdapter.fromJson(reader)
                4 -> links = nullableLinksAdapter.fromJson(reader)
                5 -> meta = nullableMetaAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required fields fail in two ways: a null value throws while reading, and an absent
        // key throws here after endObject. For example, {"id":"7"} reads cleanly and then fails on
        // the missing attributes.
        return if (id == null) {
            throw JsonDataException("Required property 'id' missing at ${reader.path}")
        } else if (attributes == null) {
            throw JsonDataException("Required property 'attributes' missing at ${reader.path}")
        } else {
            // Arguments are positional, so their order must match the Data constructor, and the
            // four optional ones stay null when their keys are absent.
            PropertyResponse.Data(
                type,
                id,
                attributes,
                relationships,
                links,
                meta
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PropertyResponse.Data?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        this.nullableStringAdapter.toJson(writer, value.type)
        writer.name("id")
        this.stringAdapter.toJson(writer, value.id)
        writer.name("attributes")
        this.dataAttributesAdapter.toJson(writer, value.attributes)
        writer.name("relationships")
        this.nullableRelationshipsAdapter.toJson(writer, value.relationships)
        writer.name("links")
        this.nullableLinksAdapter.toJson(writer, value.links)
        writer.name("meta")
        this.nullableMetaAdapter.toJson(writer, value.meta)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PropertyResponse.Data)"
    }

    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(), "type"
    )
    /**
     * Differs from nullableStringAdapter only by its declared type, since both are looked up for
     * String::class.java.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(), "id"
    )
    private val dataAttributesAdapter = moshi.adapter<PropertyResponse.Data.DataAttributes>(
        PropertyResponse.Data.DataAttributes::class.java,
        emptySet(), "attributes"
    )
    private val nullableRelationshipsAdapter = moshi.adapter<PropertyResponse.Data.Relationships?>(
        PropertyResponse.Data.Relationships::class.java,
        emptySet(), "relationships"
    )
    private val nullableLinksAdapter = moshi.adapter<PropertyResponse.Links?>(
        PropertyResponse.Links::class.java,
        emptySet(), "links"
    )
    private val nullableMetaAdapter = moshi.adapter<PropertyResponse.Data.Meta?>(
        PropertyResponse.Data.Meta::class.java,
        emptySet(), "meta"
    )

    private companion object {
        private val OPTIONS: JsonReader.Options = JsonReader.Options.of(
            "type", "id", "attributes", "relationships",
            "links", "meta"
        )
    }
}
