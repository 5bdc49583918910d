/*
 * Converts between a JSON object holding a single "building_reviews" string and
 * LocationResponse.Links. fromJson keeps only that key, skips all others, and returns a Links
 * whose value is null when the key is absent or null. toJson always writes that one key.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class LocationResponse_LinksJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LocationResponse.Links>() {
    /**
     * The only entry has index 0, which is the only branch handled besides skipping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("building_reviews")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "buildingReview")

    override fun fromJson(reader: JsonReader): LocationResponse.Links {
        reader.beginObject()

        var buildingReview: String? = null

        while ( reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                // A repeated key keeps the last value read.
                0 -> buildingReview = nullableStringAdapter.fromJson(reader)
            }
        }

        reader.endObject()

        var result = LocationResponse.Links(
            buildingReview = buildingReview,
        )

        return result
    }

    override fun toJson(w: JsonWriter, value: LocationResponse.Links?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        w.beginObject()
        w.name("building_reviews")
        // The JSON name "building_reviews" differs from the property buildingReview, and the same
        // name is used for reading and writing.
        nullableStringAdapter.toJson(w, value.buildingReview)

        w.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LocationResponse.Links)"
}
