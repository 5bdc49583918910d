/*
 * Converts SearchNotification to and from a JSON object keyed by short names. Three child adapters
 * from the given Moshi instance handle nullable strings, string lists and integer lists, and both
 * directions reuse them. fromJson matches each key against a fixed name table, gathers values in
 * local variables and then builds the object, falling back to a default instance for keys that
 * never appeared. toJson writes all thirteen keys in one fixed order. The name table, the
 * when-branch indexes and the @Json names on SearchNotification must all stay in step, or values
 * land in the wrong field.
 */
package ae.zalbenor.model.deeplink

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Moshi adapter for [SearchNotification].
 */
class SearchNotificationJsonAdapter(moshi: Moshi) : JsonAdapter<SearchNotification>() {

    override fun toString(): String = "GeneratedJsonAdapter(SearchNotification)"

    /**
     * selectName returns a key's position in this table, so "pf" gives 2 and goes to minPrice;
     * reordering these names without renumbering the branches below swaps fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("c", "t", "pf", "pt", "bf", "bt", "af", "at", "rp", "l", "fu", "am", "nob")

    /**
     * One string adapter serves all eleven string fields; the last argument only names the field
     * in Moshi's error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "category")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "amenities")

    /**
     * The boxed Integer class is used because a generic list element type cannot be the primitive
     * int.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "noOfBedrooms")

    override fun fromJson(reader: JsonReader): SearchNotification {

        // Gives the fallback value for each key that is absent from the JSON.
        val default = SearchNotification()

        // These flags separate a key sent with an explicit null from a key that was never sent, so
        // only the second falls back to the default.
        var categorySpecified = false
        var typeSpecified = false
        var minPriceSpecified = false
        var maxPriceSpecified = false
        var minBedroomSpecified = false
        var maxBedroomSpecified = false
        var minAreaSpecified = false
        var maxAreaSpecified = false
        var priceTypeSpecified = false
        var locationSpecified = false
        var furnishingSpecified = false

        var category: String? = null
        var type: String? = null
        var minPrice: String? = null
        var maxPrice: String? = null
        var minBedroom: String? = null
        var maxBedroom: String? = null
        var minArea: String? = null
        var maxArea: String? = null
        var priceType: String? = null
        var location: String? = null
        var furnishing: String? = null
        // The two lists need no flags, because an explicit null for them is rejected rather than
        // stored, so null here can only mean the key was absent.
        var amenities: List<String>? = null
        var noOfBedrooms: List<Int>? = null

        reader.beginObject()
        // If a key appears twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    category = nullableStringAdapter.fromJson(reader)
                    categorySpecified = true
                }
                1 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    typeSpecified = true
                }
                2 -> {
                    minPrice = nullableStringAdapter.fromJson(reader)
                    minPriceSpecified = true
                }
                3 -> {
                    maxPrice = nullableStringAdapter.fromJson(reader)
                    maxPriceSpecified = true
                }
                4 -> {
                    minBedroom = nullableStringAdapter.fromJson(reader)
                    minBedroomSpecified = true
                }
                5 -> {
                    maxBedroom = nullableStringAdapter.fromJson(reader)
                    maxBedroomSpecified = true
                }
                6 -> {
                    minArea = nullableStringAdapter.fromJson(reader)
                    minAreaSpecified = true
                }
                7 -> {
                    maxArea = nullableStringAdapter.fromJson(reader)
                    maxAreaSpecified = true
                }
                8 -> {
                    priceType = nullableStringAdapter.fromJson(reader)
                    priceTypeSpecified = true
                }
                9 -> {
                    location = nullableStringAdapter.fromJson(reader)
                    locationSpecified = true
                }
                10 -> {
                    furnishing = nullableStringAdapter.fromJson(reader)
                    furnishingSpecified = true
                }
                // {"am": null} throws JsonDataException with the reader's path, while leaving "am"
                // out gives an empty list.
                11 -> amenities = listOfStringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'amenities' was null at ${reader.path}")
                12 -> noOfBedrooms = listOfIntAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'noOfBedrooms' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped with their whole value, nested arrays or objects
                    // included, so extra fields never stop parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For {"c":"x","am":["y"]}, category is "x", amenities is ["y"], the other strings take
        // their null defaults and noOfBedrooms is empty.
        return SearchNotification(
            category = if (categorySpecified) category else default.category,
            type = if (typeSpecified) type else default.type,
            minPrice = if (minPriceSpecified) minPrice else default.minPrice,
            maxPrice = if (maxPriceSpecified) maxPrice else default.maxPrice,
            minBedroom = if (minBedroomSpecified) minBedroom else default.minBedroom,
            maxBedroom = if (maxBedroomSpecified) maxBedroom else default.maxBedroom,
            minArea = if (minAreaSpecified) minArea else default.minArea,
            maxArea = if (maxAreaSpecified) maxArea else default.maxArea,
            priceType = if (priceTypeSpecified) priceType else default.priceType,
            location = if (locationSpecified) location else default.location,
            furnishing = if (furnishingSpecified) furnishing else default.furnishing,
            amenities = amenities ?: default.amenities,
            noOfBedrooms = noOfBedrooms ?: default.noOfBedrooms
        )
    }

    /**
     * Writes every key even when its value is null; whether a null entry appears in the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: SearchNotification?) {
        if (value == null) {
            // A null value is rejected instead of written, so callers holding a nullable
            // SearchNotification must handle null before calling.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("c")
        nullableStringAdapter.toJson(writer, value.category)
        writer.name("t")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("pf")
        nullableStringAdapter.toJson(writer, value.minPrice)
        writer.name("pt")
        nullableStringAdapter.toJson(writer, value.maxPrice)
        writer.name("bf")
        nullableStringAdapter.toJson(writer, value.minBedroom)
        writer.name("bt")
        nullableStringAdapter.toJson(writer, value.maxBedroom)
        writer.name("af")
        nullableStringAdapter.toJson(writer, value.minArea)
        writer.name("at")
        nullableStringAdapter.toJson(writer, value.maxArea)
        writer.name("rp")
        nullableStringAdapter.toJson(writer, value.priceType)
        writer.name("l")
        nullableStringAdapter.toJson(writer, value.location)
        writer.name("fu")
        nullableStringAdapter.toJson(writer, value.furnishing)
        writer.name("am")
        // The lists are never null here because the data class declares them non-null, so the list
        // adapters always get a value to write.
        listOfStringAdapter.toJson(writer, value.amenities)
        writer.name("nob")
        listOfIntAdapter.toJson(writer, value.noOfBedrooms)
        writer.endObject()
    }
}
