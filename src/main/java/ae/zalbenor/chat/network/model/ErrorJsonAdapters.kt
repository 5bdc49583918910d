/*
 * Shared Moshi adapter for error objects with optional status and title strings; two subclasses
 * bind it to the ApiError and Error types of the session-user and identities responses. fromJson
 * collects both fields in one pass and hands them to create, and toJson reads them back through
 * fields, so each subclass only supplies those two mappings.
 */
package ae.zalbenor.chat.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes the {"status", "title"} objects of a response's "errors"; either key may be
 * absent or null, and other keys are skipped.
 */
abstract class StatusTitleJsonAdapter<T : Any>(moshi: Moshi) : JsonAdapter<T>() {
    /**
     * selectName returns 0 for "status" and 1 for "title" in this order, and -1 for any other
     * name, which the else branch skips together with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "title")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)

    protected abstract fun create(status: String?, title: String?): T
    protected abstract fun fields(value: T): Pair<String?, String?>

    override fun fromJson(reader: JsonReader): T {
        var status: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = stringAdapter.fromJson(reader)
                1 -> title = stringAdapter.fromJson(reader)
                else -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // A key repeated in the object keeps its last value; an empty object gives create(null,
        // null).
        return create(status, title)
    }

    override fun toJson(writer: JsonWriter, value: T?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        val (status, title) = fields(value)
        // Both names are always written; whether a null value keeps its key depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, status)
        writer.name("title")
        stringAdapter.toJson(writer, title)
        writer.endObject()
    }
}

class SessionUserResponse_ApiErrorJsonAdapter(moshi: Moshi) : StatusTitleJsonAdapter<SessionUserResponse.ApiError>(moshi) {
    override fun create(status: String?, title: String?) = SessionUserResponse.ApiError(status, title)
    override fun fields(value: SessionUserResponse.ApiError) = Pair(value.status, value.title)
    override fun toString(): String = "GeneratedJsonAdapter(SessionUserResponse.ApiError)"
}

class IdentitiesResponse_ErrorJsonAdapter(moshi: Moshi) : StatusTitleJsonAdapter<IdentitiesResponse.Error>(moshi) {
    override fun create(status: String?, title: String?) = IdentitiesResponse.Error(status, title)
    override fun fields(value: IdentitiesResponse.Error) = Pair(value.status, value.title)
    override fun toString(): String = "GeneratedJsonAdapter(IdentitiesResponse.Error)"
}
