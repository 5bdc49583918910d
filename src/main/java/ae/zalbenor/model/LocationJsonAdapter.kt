/*
 * Converts Location objects to and from JSON with Moshi. Parsing reads each known key into a
 * nullable local and rejects a null id, name or type on the spot. Once the object ends, it
 * requires id and name and builds the result by copying a two-argument Location with only the keys
 * that appeared. Writing emits all nine keys in a fixed order.
 */
package ae.zalbenor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class LocationJsonAdapter(moshi: Moshi) : JsonAdapter<Location>() {

    /**
     * selectName returns a position in this list, which the when cases 0 to 8 in fromJson rely on;
     * building_reviews is the JSON key for the reviewsLink property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "name",
        "abbreviation",
        "pathName",
        "type",
        "reviewsCount",
        "reviewScore",
        "communityGuideId",
        "building_reviews")

    /**
     * This adapter serves both id and name; a JSON null still comes back as null here and is
     * caught by the explicit checks in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "abbreviation")

    /**
     * DisplayType goes through Moshi's enum handling, so the JSON text must match a constant name
     * such as SEARCH.
     */
    private val displayTypeAdapter: JsonAdapter<Location.DisplayType> = moshi.adapter(Location.DisplayType::class.java, emptySet(), "type")

    /**
     * Shared by reviewsCount and communityGuideId; the boxed Int type lets a JSON null map to
     * null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "reviewsCount")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "reviewScore")

    override fun fromJson(reader: JsonReader): Location {
        reader.beginObject()
        // The flags mark which optional keys were present, so a present null overrides a default
        // while an absent key keeps it: {"reviewsCount":null} gives null, but a missing
        // reviewsCount gives 0.
        var local_abbreviation = false
        var local_pathName = false
        var local_reviewsCount = false
        var local_reviewScore = false
        var local_communityGuideId = false
        var local_reviewsLink = false
        var _id: String? = null
        var _name: String? = null
        var _abbreviation: String? = null
        var _pathName: String? = null
        // type needs no flag because a null is rejected when read, so a null _type afterwards can
        // only mean the key was absent.
        var _type: Location.DisplayType? = null
        var _reviewsCount: Int? = null
        var _reviewScore: Float? = null
        var _communityGuideId: Int? = null
        var _reviewsLink: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    _id = stringAdapter.fromJson(reader)
                    // A present but null id fails immediately, and the error reports the reader
                    // path at that value.
                    if (_id == null) throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
                }
                1 -> {
                    _name = stringAdapter.fromJson(reader)
                    if (_name == null) throw JsonDataException("Non-null value 'name' was null at ${reader.path}")
                }
                2 -> {
                    _abbreviation = nullableStringAdapter.fromJson(reader)
                    local_abbreviation = true
                }
                3 -> {
                    _pathName = nullableStringAdapter.fromJson(reader)
                    local_pathName = true
                }
                4 -> {
                    _type = displayTypeAdapter.fromJson(reader)
                    if (_type == null) {
                        throw JsonDataException("Non-null value 'type' was null at ${reader.path}")
                    }
                }
                5 -> {
                    _reviewsCount = nullableIntAdapter.fromJson(reader)
                    local_reviewsCount = true
                }
                6 -> {
                    _reviewScore = nullableFloatAdapter.fromJson(reader)
                    local_reviewScore = true
                }
                7 -> {
                    _communityGuideId = nullableIntAdapter.fromJson(reader)
                    local_communityGuideId = true
                }
                8 -> {
                    _reviewsLink = nullableStringAdapter.fromJson(reader)
                    local_reviewsLink = true
                }
                -1 -> {
                    // An unmatched key is not consumed by selectName, so both its name and its
                    // value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent id or name fails only after the whole object has been read; for example
        // {"name":"X"} throws the missing id error.
        if (_id == null) throw JsonDataException("Required property 'id' missing at ${reader.path}")
        if (_name == null) throw JsonDataException("Required property 'name' missing at ${reader.path}")
        // Building with only the required values fills every other property with its declared
        // default, and copy then replaces just the properties whose keys appeared in the JSON.
        val location = Location(_id, _name)
        // type falls back through the elvis operator because absence is its only null case, so a
        // missing type gives OTHER.
        return location.copy(abbreviation = if (local_abbreviation) _abbreviation else location.abbreviation,
            pathName = if (local_pathName) _pathName else location.pathName,
            type = _type ?: location.type,
            reviewsCount = if (local_reviewsCount) _reviewsCount else location.reviewsCount,
            reviewScore = if (local_reviewScore) _reviewScore else location.reviewScore,
            communityGuideId = if (local_communityGuideId) _communityGuideId else location.communityGuideId,
            reviewsLink = if (local_reviewsLink) _reviewsLink else location.reviewsLink)
    }

    override fun toJson(writer: JsonWriter, value: Location?) {
        // A null Location is rejected before any output is written.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The write order matches the options table, and reviewsLink goes out under
        // building_reviews, so the output reads back through fromJson.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("abbreviation")
        nullableStringAdapter.toJson(writer, value.abbreviation)
        writer.name("pathName")
        nullableStringAdapter.toJson(writer, value.pathName)
        writer.name("type")
        displayTypeAdapter.toJson(writer, value.type)
        writer.name("reviewsCount")
        nullableIntAdapter.toJson(writer, value.reviewsCount)
        writer.name("reviewScore")
        nullableFloatAdapter.toJson(writer, value.reviewScore)
        writer.name("communityGuideId")
        nullableIntAdapter.toJson(writer, value.communityGuideId)
        writer.name("building_reviews")
        nullableStringAdapter.toJson(writer, value.reviewsLink)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Location)"
}
