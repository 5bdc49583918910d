/*
 * Reads and writes the JSON object of SearchSubscriptionRequest.Data.Attributes with Moshi.
 * fromJson collects the four known keys and builds Attributes from the required language and
 * filter. It then copies in is_manually_subscribed and frequency only when those keys were
 * present. toJson writes the four keys with the same names and in the same order.
 */
package ae.zalbenor.common.network.model.request

import ae.zalbenor.model.SearchSubscriptionFilters
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SearchSubscriptionRequest_Data_AttributesJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchSubscriptionRequest.Data.Attributes>() {
    /**
     * The positions match the when branches in fromJson, from language at 0 to frequency at 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "language",
        "filter",
        "is_manually_subscribed",
        "frequency",
    )

    /**
     * Used for both language and frequency. A JSON null comes back as null, and the branches below
     * reject it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "language",
    )

    private val searchSubscriptionFiltersAdapter: JsonAdapter<SearchSubscriptionFilters> =
        moshi.adapter(
            SearchSubscriptionFilters::class.java,
            emptySet(),
            "filter",
        )

    /**
     * This adapter is looked up with the primitive boolean class. A JSON null for
     * is_manually_subscribed therefore fails instead of falling back to the default.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "isManuallySubscribed",
    )

    override fun fromJson(reader: JsonReader): SearchSubscriptionRequest.Data.Attributes {
        reader.beginObject()
        var language: String? = null
        var filter: SearchSubscriptionFilters? = null
        // Null here means the key never appeared, because a null value that is present throws in
        // the loop.
        var isManuallySubscribed: Boolean? = null
        var frequency: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unlike the Data adapter, every field here rejects an explicit null, and only an
                // absent key selects a default.
                0 -> language = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'language' was null at ${reader.path}")
                1 -> filter = searchSubscriptionFiltersAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'filter' was null at ${reader.path}")
                2 -> isManuallySubscribed = booleanAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'isManuallySubscribed' was null at ${reader.path}")
                3 -> frequency = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'frequency' was null at ${reader.path}")
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // language and filter have no fallback, so an object that lacks either one throws here,
        // after endObject.
        val result = SearchSubscriptionRequest.Data.Attributes(
            language = language
                ?: throw JsonDataException("Required property 'language' missing at ${reader.path}"),
            filter = filter ?: throw JsonDataException("Required property 'filter' missing at ${reader.path}"),
        )
        // Absent optional keys keep the constructor's values. For
        // {"language":"en","filter":{...}}, both come from result, and adding "frequency":"daily"
        // replaces only frequency.
        return result.copy(
            isManuallySubscribed = isManuallySubscribed ?: result.isManuallySubscribed,
            frequency = frequency ?: result.frequency,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: SearchSubscriptionRequest.Data.Attributes?,
    ) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Every key is written, including the optional ones, so a read and write round trip turns
        // defaults into explicit values.
        writer.beginObject()
        writer.name("language")
        stringAdapter.toJson(writer, value.language)
        writer.name("filter")
        searchSubscriptionFiltersAdapter.toJson(writer, value.filter)
        writer.name("is_manually_subscribed")
        booleanAdapter.toJson(writer, value.isManuallySubscribed)
        writer.name("frequency")
        stringAdapter.toJson(writer, value.frequency)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SearchSubscriptionRequest.Data.Attributes)"
}
