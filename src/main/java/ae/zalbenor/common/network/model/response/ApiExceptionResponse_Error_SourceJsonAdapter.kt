/*
 * Reads and writes ApiExceptionResponse.Error.Source with Moshi; the object has one field, a
 * nullable pointer string. fromJson takes pointer when it is present and skips other keys. toJson
 * writes pointer even when it is null.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApiExceptionResponse_Error_SourceJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiExceptionResponse.Error.Source>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pointer")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "pointer",
    )

    override fun fromJson(reader: JsonReader): ApiExceptionResponse.Error.Source {
        reader.beginObject()
        var pointer: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null or absent pointer both leave pointer null, and a repeated key keeps the
                // last value.
                0 -> pointer = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiExceptionResponse.Error.Source(pointer = pointer)
    }

    override fun toJson(
        writer: JsonWriter,
        value: ApiExceptionResponse.Error.Source?,
    ) {
        // Only non-null values are accepted, so a nullable Source needs the nullSafe wrapper named
        // in the message.
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        // Whether a null pointer appears in the output depends on the writer's serializeNulls
        // setting.
        writer.name("pointer")
        nullableStringAdapter.toJson(writer, value.pointer)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiExceptionResponse.Error.Source)"
}
