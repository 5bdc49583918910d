/*
 * Reads and writes the outer registration body, whose only key is "data"; the inner object goes to
 * the Data adapter that Moshi supplies. A missing "data" key and an explicit null both give
 * content = null, and other keys are skipped.
 */
package ae.zalbenor.common.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RegisterUserRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterUserRequest>() {
    /**
     * There is one name, so index 0 is "data" and every other name gives -1.
     */
    private val options = JsonReader.Options.of("data")
    private val nullableDataAdapter =
        moshi.adapter<RegisterUserRequest.Data?>(RegisterUserRequest.Data::class.java, emptySet(), "content")

    override fun fromJson(reader: JsonReader): RegisterUserRequest {
        reader.beginObject()
        var data: RegisterUserRequest.Data? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // JSON null is accepted here, while the Data adapter itself rejects a null "type".
                0 -> data = nullableDataAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No required-property check happens here, so {} decodes to RegisterUserRequest(content =
        // null).
        return RegisterUserRequest(content = data)
    }

    override fun toJson(writer: JsonWriter, value: RegisterUserRequest?) {
        // Null input is rejected; callers that need to write null must use nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableDataAdapter.toJson(writer, value.content)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RegisterUserRequest)"
}
