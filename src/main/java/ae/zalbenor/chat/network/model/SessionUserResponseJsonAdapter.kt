/*
 * Converts SessionUserResponse to and from a JSON object with "data", "errors" and "included"
 * keys, using nested adapters fetched from Moshi for the data object, the error list and the
 * Identity list. fromJson gathers the three values and skips unknown keys. It then fills any
 * absent list with an empty mutable list, so the model's lists are never null. An explicit JSON
 * null for either list fails instead. toJson writes all three keys in fixed order.
 */
package ae.zalbenor.chat.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class SessionUserResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SessionUserResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "errors", "included")

    private val nullableDataAdapter: JsonAdapter<SessionUserResponse.Data?> =
        moshi.adapter(SessionUserResponse.Data::class.java, emptySet(), "content")

    /**
     * The parameterized MutableList<ApiError> type makes Moshi supply a collection adapter that
     * decodes each element with the ApiError adapter.
     */
    private val mutableListOfErrorAdapter: JsonAdapter<MutableList<SessionUserResponse.ApiError>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                SessionUserResponse.ApiError::class.java
            ),
            emptySet(), "errors"
        )

    private val listOfIdentityAdapter: JsonAdapter<List<Identity>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Identity::class.java
            ),
            emptySet(), "includes"
        )

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(
        reader: JsonReader
    ): SessionUserResponse {
        var data: SessionUserResponse.Data? = null
        var errors: MutableList<SessionUserResponse.ApiError>? = null
        var includes: List<Identity>? = null

        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(this@SessionUserResponseJsonAdapter.options)) {
                0 -> data = this@SessionUserResponseJsonAdapter.nullableDataAdapter.fromJson(reader)
                // A null here can only come from an explicit JSON null, so {"errors":null} throws
                // JsonDataException, whereas omitting the key yields an empty list further down.
                1 -> errors =
                    this@SessionUserResponseJsonAdapter.mutableListOfErrorAdapter.fromJson(reader)
                        ?: throw JsonDataException(
                            "Non-null value 'errors' was null at " + reader.path
                        )

                // The same rule applies to "included": an explicit null is rejected, while an
                // absent key becomes an empty list.
                2 -> includes =
                    this@SessionUserResponseJsonAdapter.listOfIdentityAdapter.fromJson(reader)
                        ?: throw JsonDataException(
                            "Non-null value 'includes' was null at " + reader.path
                        )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Defaults are filled in here because this call always passes all three arguments, so the
        // constructor's own defaults never apply on this path.
        return SessionUserResponse(
            content = data,
            errors = errors ?: mutableListOf(),
            includes = includes ?: mutableListOf(),
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(SessionUserResponse)"

    override fun toJson(writer: JsonWriter, value: SessionUserResponse?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("data")
        this.nullableDataAdapter.toJson(writer, value.content)
        writer.name("errors")
        // Lists are written even when empty, producing "errors":[] rather than dropping the key.
        this.mutableListOfErrorAdapter.toJson(writer, value.errors)
        writer.name("included")
        this.listOfIdentityAdapter.toJson(writer, value.includes)
        writer.endObject()
    }
}
