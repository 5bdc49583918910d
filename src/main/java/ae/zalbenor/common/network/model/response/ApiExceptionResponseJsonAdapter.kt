/*
 * Reads and writes ApiExceptionResponse with Moshi and hands the errors array to a list adapter
 * whose element type is Error. fromJson accepts objects without errors and ignores any other key.
 * toJson always writes the errors key.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ApiExceptionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ApiExceptionResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("errors")

    /**
     * Built from a parameterized List<Error> type so that Moshi resolves the element adapter,
     * which reads each entry.
     */
    private val listOfErrorAdapter: JsonAdapter<List<ApiExceptionResponse.Error>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ApiExceptionResponse.Error::class.java),
            emptySet(),
            "errors",
        )

    override fun fromJson(reader: JsonReader): ApiExceptionResponse {
        reader.beginObject()
        var errors: List<ApiExceptionResponse.Error>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for errors is rejected, while an absent key is allowed below.
                0 -> errors = listOfErrorAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'errors' was null at ${reader.path}")
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent errors key becomes an empty list, so {} and {"errors":[]} read the same.
        return ApiExceptionResponse(errors = errors ?: emptyList())
    }

    override fun toJson(writer: JsonWriter, value: ApiExceptionResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errors")
        listOfErrorAdapter.toJson(writer, value.errors)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiExceptionResponse)"
}
