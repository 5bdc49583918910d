/*
 * Converts PropertyResponseOldVersion to and from a JSON object with the single key "mortgage".
 * The value passes through a nullable Mortgage adapter obtained from Moshi at construction. Any
 * other keys are read past and dropped.
 */
package ae.zalbenor.common.network.model.response

import ae.zalbenor.model.Mortgage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PropertyResponseOldVersionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PropertyResponseOldVersion>() {

    override fun fromJson(reader: JsonReader): PropertyResponseOldVersion {
        var mortgage: Mortgage? = null
        // Tracks whether the key appeared, so that a JSON null can be told apart from a missing
        // key.
        var mortgage_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(OPTIONS)) {
                0 -> {
                    mortgage = nullableMortgageAdapter.fromJson(reader)
                    mortgage_set = true
                }
                -1 -> {
                    // An unknown name is skipped together with its value, which keeps the reader
                    // on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = PropertyResponseOldVersion()

        // A present key wins even when its value is null, and only an absent key falls back to the
        // default of a fresh instance.
        return PropertyResponseOldVersion(
            mortgage = if (mortgage_set) mortgage else result.mortgage
        )
    }

    override fun toJson(writer: JsonWriter, value: PropertyResponseOldVersion?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mortgage")
        this.nullableMortgageAdapter.toJson(writer, value.mortgage)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PropertyResponseOldVersion)"
    }

    private val nullableMortgageAdapter = moshi.adapter<Mortgage?>(
        Mortgage::class.java,
        emptySet(), "mortgage"
    )

    private companion object {
        private val OPTIONS: JsonReader.Options = JsonReader.Options.of("mortgage")
    }
}
