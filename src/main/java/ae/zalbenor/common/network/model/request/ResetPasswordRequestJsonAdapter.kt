/*
 * Reads and writes the outer password-reset body, whose only key is "data". Because content is
 * non-null, fromJson rejects both an explicit null and a missing key, each with its own message,
 * and skips other keys. Decoding and encoding of the inner object go to the Data adapter that
 * Moshi supplies.
 */
package ae.zalbenor.common.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ResetPasswordRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ResetPasswordRequest>() {
    private val options = JsonReader.Options.of("data")
    private val dataAdapter =
        moshi.adapter<ResetPasswordRequest.Data>(ResetPasswordRequest.Data::class.java, emptySet(), "content")

    override fun fromJson(reader: JsonReader): ResetPasswordRequest {
        reader.beginObject()
        var data: ResetPasswordRequest.Data? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // {"data":null} fails here with "Non-null value 'content'", which names the
                // property and not the JSON key.
                0 -> data =
                    dataAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'content' was null at ${reader.path}")
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {} gets through the loop with data still unset, so it fails here with "Required property
        // 'content' missing".
        return ResetPasswordRequest(
            content = data
                ?: throw JsonDataException("Required property 'content' missing at ${reader.path}"),
        )
    }

    override fun toJson(writer: JsonWriter, value: ResetPasswordRequest?) {
        // Null input is rejected; callers that need to write null must use nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.content)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ResetPasswordRequest)"
}
