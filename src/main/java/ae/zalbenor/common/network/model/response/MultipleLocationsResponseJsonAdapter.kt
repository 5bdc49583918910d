/*
 * Converts MultipleLocationsResponse to and from a JSON object that holds the location list under
 * the key "data" and the error list under "errors". Each list goes through a list adapter that the
 * Moshi instance supplies once, at construction, and that every later call reuses. fromJson walks
 * the object's names once and keeps the last value seen for each key, while toJson always writes
 * both keys in the same order.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MultipleLocationsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MultipleLocationsResponse>() {

    override fun fromJson(reader: JsonReader): MultipleLocationsResponse {
        var locations: List<LocationResponse>? = null
        var errors: MutableList<MultipleLocationsResponse.Error>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the name's position in OPTIONS, so 0 means "data", 1 means "errors"
            // and any other name gives -1.
            when (reader.selectName(OPTIONS)) {
                0 -> {
                    locations = listOfLocationResponseAdapter.fromJson(reader)
                    // A key that is present with a JSON null is rejected here, while an absent key
                    // stays null and falls back to the default below.
                    if (locations == null) {
                        throw JsonDataException("Non-null value 'locations' was null at ${reader.path}")
                    }
                }
                1 -> {
                    errors = mutableListOfErrorAdapter.fromJson(reader)
                    if (errors == null) {
                        throw JsonDataException("Non-null value 'errors' was null at ${reader.path}")
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed, because skipping only the name would leave the value
                    // unread for the next selectName.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Built only to read the constructor defaults, so an object holding just "data" gets the
        // parsed locations and the default errors.
        val result = MultipleLocationsResponse()
        return MultipleLocationsResponse(
            locations = locations ?: result.locations,
            errors = errors ?: result.errors
        )
    }

    override fun toJson(writer: JsonWriter, value: MultipleLocationsResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        this.listOfLocationResponseAdapter.toJson(writer, value.locations)
        writer.name("errors")
        this.mutableListOfErrorAdapter.toJson(writer, value.errors)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MultipleLocationsResponse)"
    }

    private val listOfLocationResponseAdapter =
        moshi.adapter<List<LocationResponse>>(
            Types.newParameterizedType(
                MutableList::class.java,
                LocationResponse::class.java
            ), emptySet(), "locations"
        )
    private val mutableListOfErrorAdapter =
        moshi.adapter<MutableList<MultipleLocationsResponse.Error>>(
            Types.newParameterizedType(
                MutableList::class.java,
                MultipleLocationsResponse.Error::class.java
            ), emptySet(), "errors"
        )

    private companion object {
        private val OPTIONS: JsonReader.Options = JsonReader.Options.of("data", "errors")
    }
}
