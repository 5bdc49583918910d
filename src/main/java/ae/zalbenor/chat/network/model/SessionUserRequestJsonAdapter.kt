/*
 * Reads and writes SessionUserRequest as a JSON object with a single "data" key, handing the
 * nested object to a Data adapter obtained from the Moshi instance. fromJson scans the keys and
 * keeps the last value seen for "data". It skips every other key and builds the request from what
 * it kept. toJson writes the "data" key even when content is null.
 */
package ae.zalbenor.chat.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SessionUserRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<SessionUserRequest>() {
    /**
     * selectName returns 0 for "data", the only name listed here, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val nullableDataAdapter:
            JsonAdapter<SessionUserRequest.Data?> =
        moshi.adapter(SessionUserRequest.Data::class.java, emptySet(), "content")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(
        reader: JsonReader
    ): SessionUserRequest {
        var data: SessionUserRequest.Data? = null

        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(this@SessionUserRequestJsonAdapter.options)) {
                0 -> {
                    data = this@SessionUserRequestJsonAdapter.nullableDataAdapter.fromJson(reader)
                }

                -1 -> {
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader positioned on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When the key is absent, the request is built with null content rather than raising an
        // error.
        return SessionUserRequest(data)
    }

    override fun toString(): String = "GeneratedJsonAdapter(SessionUserRequest)"

    override fun toJson(writer: JsonWriter, value: SessionUserRequest?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("data")
        this.nullableDataAdapter.toJson(writer, value.content)
        writer.endObject()
    }
}
