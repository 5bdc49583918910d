/*
 * Moshi adapter for the outer LoginRequest object, handling only "data". It delegates the nested
 * value to the Data adapter that Moshi resolves once at construction.
 */
package ae.zalbenor.common.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LoginRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<LoginRequest>() {
    /**
     * Index 0 is "data"; any other key yields -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val nullableDataAdapter: JsonAdapter<LoginRequest.Data> =
        moshi.adapter(
            LoginRequest.Data::class.java,
            emptySet(), "content"
        )

    override fun toString(): String = "GeneratedJsonAdapter(LoginRequest)"

    override fun fromJson(reader: JsonReader): LoginRequest {
        reader.beginObject()
        var data: LoginRequest.Data? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An absent or null "data" leaves content null in the built request.
                0 -> data = nullableDataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LoginRequest(
            data
        )
    }

    override fun toJson(writer: JsonWriter, request: LoginRequest?) {
        // A null request is rejected instead of being written as JSON null.
        if (request == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        // "data" is always written, with the content value passed through to the nested adapter as
        // it is.
        nullableDataAdapter.toJson(writer, request.content)
        writer.endObject()
    }
}
