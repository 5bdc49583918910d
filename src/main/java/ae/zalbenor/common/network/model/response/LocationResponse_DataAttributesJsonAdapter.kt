/*
 * Converts between the twelve-key attributes JSON object and LocationResponse.DataAttributes.
 * fromJson walks the keys once, maps each matched name to a local by its index in the name table,
 * and delegates values to four shared typed adapters: string, float, int, and nested coordinates.
 * It builds the result only after the object closes. Every property is optional, so absent keys,
 * JSON nulls and unknown keys never cause an error at this level. toJson writes all twelve keys in
 * the same order as the name table, using the snake_case JSON names rather than the Kotlin
 * property names.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class LocationResponse_DataAttributesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LocationResponse.DataAttributes>() {
    /**
     * Index order here must match the when branches in fromJson. Several JSON names differ from
     * their properties, for example "reviews_count" maps to reviewCount, "url_slug" to urlSlug and
     * "path_name" to pathName.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "path", "path_name", "location_type", "review_score", "reviews_count", "image_token", "coordinates", "level", "abbreviation", "url_slug", "children_count")

    /**
     * One instance is shared by all seven string properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Boxed Float is used so review_score can be null; a JSON value such as 4.5 is read as a
     * float.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "reviewScore")

    /**
     * This adapter is shared by reviews_count, level and children_count.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "reviewCount")

    /**
     * The coordinates object is delegated to whatever adapter Moshi resolves for
     * LocationResponse.Coordinates, so its rules apply to the nested value.
     */
    private val nullableCoordinatesAdapter: JsonAdapter<LocationResponse.Coordinates?> = moshi.adapter(LocationResponse.Coordinates::class.java, emptySet(), "coordinates")

    override fun fromJson(reader: JsonReader): LocationResponse.DataAttributes {
        reader.beginObject()

        var name: String? = null
        var path: String? = null
        var pathName: String? = null
        var locationType: String? = null
        var reviewScore: Float? = null
        var reviewCount: Int? = null
        var imageToken: String? = null
        var coordinates: LocationResponse.Coordinates? = null
        var level: Int? = null
        var abbreviation: String? = null
        var urlSlug: String? = null
        var childrenCount: Int? = null

        while ( reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> path = nullableStringAdapter.fromJson(reader)
                2 -> pathName = nullableStringAdapter.fromJson(reader)
                3 -> locationType = nullableStringAdapter.fromJson(reader)
                4 -> reviewScore = nullableFloatAdapter.fromJson(reader)
                // Only the plural JSON name "reviews_count" is matched; a "review_count" key is
                // treated as unknown and skipped.
                5 -> reviewCount = nullableIntAdapter.fromJson(reader)
                6 -> imageToken = nullableStringAdapter.fromJson(reader)
                7 -> coordinates = nullableCoordinatesAdapter.fromJson(reader)
                // level and children_count use the same int adapter, so an input such as "level":
                // 3 gives 3.
                8 -> level = nullableIntAdapter.fromJson(reader)
                9 -> abbreviation = nullableStringAdapter.fromJson(reader)
                10 -> urlSlug = nullableStringAdapter.fromJson(reader)
                11 -> childrenCount = nullableIntAdapter.fromJson(reader)
                else -> { } // Unknown property, ignore.
            }
        }

        reader.endObject()

        // For example, {"name":"Dubai Marina"} yields name set and the other eleven properties
        // null.
        var result = LocationResponse.DataAttributes(
            name = name,
            path = path,
            pathName = pathName,
            locationType = locationType,
            reviewScore = reviewScore,
            reviewCount = reviewCount,
            imageToken = imageToken,
            coordinates = coordinates,
            level = level,
            abbreviation = abbreviation,
            urlSlug = urlSlug,
            childrenCount = childrenCount,
        )

        return result
    }

    /**
     * The keys are written in the same snake_case form that fromJson matches, so output can be
     * read back by this adapter.
     */
    override fun toJson(w: JsonWriter, value: LocationResponse.DataAttributes?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        w.beginObject()
        w.name("name")
        nullableStringAdapter.toJson(w, value.name)

        w.name("path")
        nullableStringAdapter.toJson(w, value.path)

        w.name("path_name")
        nullableStringAdapter.toJson(w, value.pathName)

        w.name("location_type")
        nullableStringAdapter.toJson(w, value.locationType)

        w.name("review_score")
        nullableFloatAdapter.toJson(w, value.reviewScore)

        // The plural name is used here as well, so it round-trips with the name table.
        w.name("reviews_count")
        nullableIntAdapter.toJson(w, value.reviewCount)

        w.name("image_token")
        nullableStringAdapter.toJson(w, value.imageToken)

        w.name("coordinates")
        nullableCoordinatesAdapter.toJson(w, value.coordinates)

        w.name("level")
        nullableIntAdapter.toJson(w, value.level)

        w.name("abbreviation")
        nullableStringAdapter.toJson(w, value.abbreviation)

        w.name("url_slug")
        nullableStringAdapter.toJson(w, value.urlSlug)

        w.name("children_count")
        nullableIntAdapter.toJson(w, value.childrenCount)

        w.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LocationResponse.DataAttributes)"
}
