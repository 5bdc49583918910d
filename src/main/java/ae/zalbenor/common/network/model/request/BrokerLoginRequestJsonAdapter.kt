/*
 * Moshi adapter for the outer BrokerLoginRequest object. It knows only the "data" key and hands
 * that value to the Data adapter that Moshi resolves once at construction. Both fromJson and
 * toJson then reuse that adapter.
 */
package ae.zalbenor.common.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BrokerLoginRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<BrokerLoginRequest>() {
    /**
     * selectName returns 0 for "data" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val nullableDataAdapter: JsonAdapter<ae.zalbenor.common.network.model.request.BrokerLoginRequest.Data> =
        moshi.adapter(
            ae.zalbenor.common.network.model.request.BrokerLoginRequest.Data::class.java,
            emptySet(), "content"
        )

    override fun toString(): String = "GeneratedJsonAdapter(BrokerLoginRequest)"

    override fun fromJson(reader: JsonReader): BrokerLoginRequest {
        reader.beginObject()
        var data: ae.zalbenor.common.network.model.request.BrokerLoginRequest.Data? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If "data" is absent or JSON null, content stays null; a repeated "data" key
                // keeps the last value read.
                0 -> data = nullableDataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BrokerLoginRequest(
            data
        )
    }

    override fun toJson(writer: JsonWriter, request: BrokerLoginRequest?) {
        // A null top-level request is rejected rather than written as JSON null.
        if (request == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        // The "data" key is written every time, and a null content goes to the nested adapter as
        // it is.
        nullableDataAdapter.toJson(writer, request.content)
        writer.endObject()
    }
}
