/*
 * Reads and writes the top-level search subscription body, mapping the JSON key "data" to the data
 * property and delegating the nested object to the Data adapter obtained from Moshi. Unknown keys
 * are skipped, and a missing or null "data" gives a request with null data.
 */
package ae.zalbenor.common.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SearchSubscriptionRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SearchSubscriptionRequest>() {

    /**
     * selectName returns 0 for "data" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * The nullable type lets a JSON null "data" be read without throwing.
     */
    private val nullableDataAdapter: JsonAdapter<SearchSubscriptionRequest.Data?> =
        moshi.adapter<SearchSubscriptionRequest.Data?>(
            SearchSubscriptionRequest.Data::class.java,
            emptySet(),
            "data",
        )

    override fun fromJson(reader: JsonReader): SearchSubscriptionRequest {
        var data: SearchSubscriptionRequest.Data? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated "data" key overwrites the earlier value, so the last one wins.
                0 -> data = nullableDataAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    // Skipping both name and value keeps the reader aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Built after endObject, so the whole object has been consumed.
        return SearchSubscriptionRequest(data = data)
    }

    override fun toJson(writer: JsonWriter, value: SearchSubscriptionRequest?) {
        // Null requests are refused; wrap with nullSafe() to write them.
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("data")
        nullableDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SearchSubscriptionRequest)"
}
