package ae.zalbenor.common.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.f_2

/**
 * Maps the single JSON key "building_reviews" (plural) to the property buildingReview. Both
 * directions use the plural key.
 */
class LocationResponse_LinksJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LocationResponse.Links>() {
    private val options: JsonReader.a = JsonReader.a.a("building_reviews")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.a(String::class.java, emptySet(), "buildingReview")

    override fun fromJson(reader: JsonReader): LocationResponse.Links {
        reader.b()

        var buildingReview: String? = null

        while ( reader.z()) {
            when (reader.a(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.J()
                    reader.K()
                }

                // Only index 0 exists, and any other key is skipped.
                0 -> buildingReview = nullableStringAdapter.fromJson(reader)
            }
        }

        reader.d()

        // Links is always built, even from an empty object, with buildingReview null when the key
        // is missing or null.
        var result = LocationResponse.Links(
            buildingReview = buildingReview,
        )

        return result
    }

    override fun toJson(w: f_2, value: LocationResponse.Links?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        w.b()
        w.e("building_reviews")
        nullableStringAdapter.toJson(w, value.buildingReview)

        w.y()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LocationResponse.Links)"
}
