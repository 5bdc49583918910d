/*
 * Converts PropertyResponse to and from a JSON object with the keys "data", "included" and
 * "errors", where "data" fills the content field. fromJson reads the names in any order through
 * OPTIONS and hands each value to a list adapter built once from the Moshi instance. toJson writes
 * the three keys in a fixed order through the same adapters. Only errors is held non-null, so
 * content and included may end up null.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PropertyResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PropertyResponse>() {

    override fun fromJson(reader: JsonReader): PropertyResponse {
        var content: List<PropertyResponse.Data>? = null
        var included: List<PropertyResponse.Included>? = null
        var errors: MutableList<PropertyResponse.Error>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes follow OPTIONS: 0 is "data", 1 is "included", 2 is "errors", and -1 is any
            // other name.
            when (reader.selectName(OPTIONS)) {
                0 -> {
                    // A JSON null and an absent key both leave content null, and no default is
                    // applied to it.
                    content = nullableListOfDataAdapter.fromJson(reader)
                }
                1 -> {
                    included = nullableListOfIncludedAdapter.fromJson(reader)
                }
                2 -> {
                    errors = mutableListOfErrorAdapter.fromJson(reader)
                    // Unlike the two lists above, a JSON null for "errors" is treated as an error,
                    // not as a missing value.
                    if (errors == null) {
                        throw JsonDataException("Non-null value 'errors' was null at ${reader.path}")
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only errors is read from this instance, so a body without an "errors" key gets the
        // constructor default while content and included keep what was parsed.
        val result = PropertyResponse(content, included)
        return PropertyResponse(
            content = content,
            included = included,
            errors = errors ?: result.errors
        )
    }

    override fun toJson(writer: JsonWriter, value: PropertyResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        this.nullableListOfDataAdapter.toJson(writer, value.content)
        writer.name("included")
        this.nullableListOfIncludedAdapter.toJson(writer, value.included)
        writer.name("errors")
        this.mutableListOfErrorAdapter.toJson(writer, value.errors)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PropertyResponse)"
    }

    private val nullableListOfDataAdapter =
        moshi.adapter<List<PropertyResponse.Data>?>(
            Types.newParameterizedType(
                MutableList::class.java,
                PropertyResponse.Data::class.java
            ), emptySet(), "content"
        )
    private val nullableListOfIncludedAdapter =
        moshi.adapter<List<PropertyResponse.Included>?>(
            Types.newParameterizedType(
                MutableList::class.java,
                PropertyResponse.Included::class.java
            ), emptySet(), "included"
        )
    private val mutableListOfErrorAdapter =
        moshi.adapter<MutableList<PropertyResponse.Error>>(
            Types.newParameterizedType(
                MutableList::class.java,
                PropertyResponse.Error::class.java
            ), emptySet(), "errors"
        )

    private companion object {
        // The order of these names fixes the indexes in fromJson, so reordering them without
        // changing the when branches would route values to the wrong fields.
        private val OPTIONS: JsonReader.Options = JsonReader.Options.of("data", "included", "errors")
    }
}
