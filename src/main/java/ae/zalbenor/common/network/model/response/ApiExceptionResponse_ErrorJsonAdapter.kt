/*
 * Reads and writes ApiExceptionResponse.Error with Moshi, where every field is nullable and none
 * is required. fromJson stores each known key as it appears and leaves the rest null. It builds
 * Error directly without copy, so an absent key and a null value read the same. toJson writes all
 * four keys and passes source to its own adapter.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApiExceptionResponse_ErrorJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiExceptionResponse.Error>() {
    /**
     * The positions match the when branches: id is 0, title 1, detail 2 and source 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title",
        "detail",
        "source",
    )

    /**
     * One nullable String adapter serves id, title and detail.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    /**
     * Moshi supplies the adapter for Source here, and the nested pointer object is read through
     * it.
     */
    private val nullableSourceAdapter: JsonAdapter<ApiExceptionResponse.Error.Source?> =
        moshi.adapter(
            ApiExceptionResponse.Error.Source::class.java,
            emptySet(),
            "source",
        )

    override fun fromJson(reader: JsonReader): ApiExceptionResponse.Error {
        reader.beginObject()
        var id: String? = null
        var title: String? = null
        var detail: String? = null
        var source: ApiExceptionResponse.Error.Source? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There are no null checks here: a JSON null and a missing key both leave the
                // value null, and a repeated key keeps its last value.
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> detail = nullableStringAdapter.fromJson(reader)
                3 -> source = nullableSourceAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are dropped so that extra fields in an error do not make
                    // parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiExceptionResponse.Error(
            id = id,
            title = title,
            detail = detail,
            source = source,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ApiExceptionResponse.Error?,
    ) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("detail")
        nullableStringAdapter.toJson(writer, value.detail)
        writer.name("source")
        nullableSourceAdapter.toJson(writer, value.source)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiExceptionResponse.Error)"
}
