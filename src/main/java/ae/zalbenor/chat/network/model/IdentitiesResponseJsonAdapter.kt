/*
 * Reads and writes IdentitiesResponse JSON through Moshi's streaming reader and writer. fromJson
 * walks the object once, matches each name against options by index, hands the value to the list
 * adapter for that slot and skips unknown keys. toJson writes both keys in a fixed order. Both
 * list adapters are looked up from Moshi once, at construction, and reused on every call.
 */
package ae.zalbenor.chat.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class IdentitiesResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IdentitiesResponse>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is errors and 1 is data.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "errors",
            "data",
        )

    private val mutableListOfErrorAdapter: JsonAdapter<MutableList<IdentitiesResponse.Error>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                IdentitiesResponse.Error::class.java,
            ),
            emptySet(),
            "errors",
        )

    private val listOfIdentityAdapter: JsonAdapter<List<Identity>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Identity::class.java),
            emptySet(),
            "identities",
        )

    override fun toString(): String = "GeneratedJsonAdapter(IdentitiesResponse)"

    override fun fromJson(reader: JsonReader): IdentitiesResponse {
        var errors: MutableList<IdentitiesResponse.Error>? = null
        var identities: List<Identity>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    errors =
                        mutableListOfErrorAdapter.fromJson(
                            reader,
                        ) ?: throw JsonDataException("Non-null value 'errors' was null at ${reader.path}")

                1 ->
                    identities =
                        listOfIdentityAdapter.fromJson(
                            reader,
                        ) ?: throw JsonDataException("Non-null value 'identities' was null at ${reader.path}")

                -1 -> {
                    // A name that is not in options, such as "meta", gives -1. Both the name and
                    // its whole value are skipped so the reader stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The response is built first without errors so the constructor default, an empty mutable
        // list, applies. A missing data key throws here instead.
        val result = IdentitiesResponse(
            identities =
                identities
                    ?: throw JsonDataException("Required property 'identities' missing at ${reader.path}"),
        )
        // If errors was present, its parsed list replaces the default; otherwise the default
        // stays.
        return result.copy(
            errors =
                errors ?: result.errors,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: IdentitiesResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("errors")
        mutableListOfErrorAdapter.toJson(
            writer,
            value.errors,
        )
        writer.name("data")
        listOfIdentityAdapter.toJson(
            writer,
            value.identities,
        )
        writer.endObject()
    }
}
