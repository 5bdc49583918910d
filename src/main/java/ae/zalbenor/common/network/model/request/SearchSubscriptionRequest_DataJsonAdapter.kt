/*
 * Reads and writes the JSON object of a SearchSubscriptionRequest.Data with Moshi. fromJson walks
 * the object once and sends each known key through a field adapter taken from the Moshi instance
 * at construction. It then builds Data from the required attributes and lays the optional fields
 * over it with copy. toJson writes all four keys in a fixed order through the same adapters, so
 * reading and writing share one set of key names.
 */
package ae.zalbenor.common.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SearchSubscriptionRequest_DataJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchSubscriptionRequest.Data>() {
    /**
     * selectName reports these names by position: attributes is 0, type 1, last_sent 2 and
     * created_at 3, so reordering them breaks the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "attributes",
        "type",
        "last_sent",
        "created_at",
    )

    private val attributesAdapter: JsonAdapter<SearchSubscriptionRequest.Data.Attributes> =
        moshi.adapter(
            SearchSubscriptionRequest.Data.Attributes::class.java,
            emptySet(),
            "attributes",
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type",
    )

    /**
     * Shared by last_sent and created_at, since both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "lastSent",
    )

    override fun fromJson(reader: JsonReader): SearchSubscriptionRequest.Data {
        reader.beginObject()
        var attributes: SearchSubscriptionRequest.Data.Attributes? = null
        var type: String? = null
        var lastSent: String? = null
        var createdAt: String? = null
        // These flags tell an explicit JSON null apart from an absent key, which a null local
        // alone cannot do.
        var createdAtSet = false
        var lastSentSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> attributes = attributesAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'attributes' was null at ${reader.path}")
                1 -> type = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'type' was null at ${reader.path}")
                2 -> {
                    // A null is accepted here, and because the flag is set it replaces the
                    // constructor's value in the copy below.
                    lastSent = nullableStringAdapter.fromJson(reader)
                    lastSentSet = true
                }
                3 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    createdAtSet = true
                }
                -1 -> {
                    // Unknown keys are skipped, name and value, so the reader stays positioned at
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only attributes is required, and an object without it fails here after the whole object
        // has been consumed.
        val result = SearchSubscriptionRequest.Data(
            attributes = attributes
                ?: throw JsonDataException("Required property 'attributes' missing at ${reader.path}"),
        )
        // When type is absent it falls back to the constructor's value, and last_sent and
        // created_at keep that value only when their keys are absent. For
        // {"attributes":{...},"last_sent":null}, lastSent becomes null and createdAt keeps
        // result.createdAt.
        return result.copy(
            type = type ?: result.type,
            lastSent = if (lastSentSet) lastSent else result.lastSent,
            createdAt = if (createdAtSet) createdAt else result.createdAt,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: SearchSubscriptionRequest.Data?,
    ) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("attributes")
        attributesAdapter.toJson(writer, value.attributes)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("last_sent")
        nullableStringAdapter.toJson(writer, value.lastSent)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value.createdAt)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SearchSubscriptionRequest.Data)"
}
