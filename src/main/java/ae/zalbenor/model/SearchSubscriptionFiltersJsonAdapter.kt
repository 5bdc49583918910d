/*
 * Converts SearchSubscriptionFilters to and from a JSON object keyed by short names such as l, nob
 * and pf, using Moshi delegate adapters for strings and lists. fromJson reads keys by their index
 * in a fixed option table, records which nullable keys appeared, and then copies the decoded
 * values over a default-constructed instance so absent keys keep their defaults. toJson writes all
 * eleven properties under the same short keys that fromJson reads.
 */
package ae.zalbenor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SearchSubscriptionFiltersJsonAdapter(moshi: Moshi) : JsonAdapter<SearchSubscriptionFilters>() {
    private val options: JsonReader.Options = JsonReader.Options.of("l", "c", "t", "rp",
            "nob", "am", "fu", "pf", "pt", "af", "at")

    /**
     * Used only for locationId, the one non-null String property; a JSON null for l throws instead
     * of yielding the empty default.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "locationId")

    /**
     * Shared by all eight nullable String properties, from categoryId through areaMax.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "categoryId")

    /**
     * Only bedrooms uses this list adapter, and only amenities uses the String list adapter below.
     */
    private val mutableListOfIntAdapter: JsonAdapter<MutableList<Int>> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, Int::class.javaObjectType),
                    emptySet(), "bedrooms")

    private val mutableListOfStringAdapter: JsonAdapter<MutableList<String>> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java),
                    emptySet(), "amenities")

    override fun fromJson(reader: JsonReader): SearchSubscriptionFilters {
        // locationId, bedrooms and amenities use null to mean the key was absent, since their
        // branches throw on a decoded null; the other properties keep a Set flag so an explicit
        // null can replace a default.
        var locationId: String?= null
        var categoryId: String?= null
        var categoryIdSet = false
        var propertyType: String?= null
        var propertyTypeSet = false
        var priceType: String?= null
        var priceTypeSet = false
        var bedrooms: MutableList<Int>?= null
        var amenities: MutableList<String>?= null
        var furnishing: String?= null
        var furnishingSet = false
        var priceMin: String?= null
        var priceMinSet = false
        var priceMax: String?= null
        var priceMaxSet = false
        var areaMin: String?= null
        var areaMinSet = false
        var areaMax: String?= null
        var areaMaxSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // An unknown key is skipped together with its value, which keeps the reader
                    // aligned on the next name.
                    reader.skipValue()
                }
                0 -> {
                    locationId = stringAdapter.fromJson(reader) ?:
                            throw JsonDataException("Non-null value 'locationId' was null at " +
                                    reader.getPath())
                }
                1 -> {
                    categoryId = nullableStringAdapter.fromJson(reader)
                    categoryIdSet = true
                }
                2 -> {
                    propertyType = nullableStringAdapter.fromJson(reader)
                    propertyTypeSet = true
                }
                3 -> {
                    priceType = nullableStringAdapter.fromJson(reader)
                    priceTypeSet = true
                }
                4 -> {
                    bedrooms = mutableListOfIntAdapter.fromJson(reader) ?:
                    throw JsonDataException("Non-null value 'bedrooms' was null at " +
                            reader.getPath())
                }
                5 -> {
                    amenities = mutableListOfStringAdapter.fromJson(reader) ?:
                    throw JsonDataException("Non-null value 'amenities' was null at " +
                            reader.getPath())
                }
                6 -> {
                    furnishing = nullableStringAdapter.fromJson(reader)
                    furnishingSet = true
                }
                7 -> {
                    priceMin = nullableStringAdapter.fromJson(reader)
                    priceMinSet = true
                }
                8 -> {
                    priceMax = nullableStringAdapter.fromJson(reader)
                    priceMaxSet = true
                }
                9 -> {
                    areaMin = nullableStringAdapter.fromJson(reader)
                    areaMinSet = true
                }
                10 -> {
                    areaMax = nullableStringAdapter.fromJson(reader)
                    areaMaxSet = true
                }
            }
        }
        reader.endObject()
        // Supplies the defaults for absent keys: an empty locationId, null strings and fresh empty
        // lists.
        val result = SearchSubscriptionFilters()
        var locationId_ : String = result.locationId
        var categoryId_ : String? = result.categoryId
        var propertyType_ : String? = result.propertyType
        var priceType_ : String? = result.priceType
        var bedrooms_ : MutableList<Int> = result.bedrooms
        var amenities_ : MutableList<String> = result.amenities
        var furnishing_ : String? = result.furnishing
        var priceMin_ : String? = result.priceMin
        var priceMax_ : String? = result.priceMax
        var areaMin_ : String? = result.areaMin
        var areaMax_ : String? = result.areaMax


        if (locationId == null ) locationId = locationId_
        if (!categoryIdSet) categoryId = categoryId_
        // These lines overwrite the default copy rather than the decoded variable, with the same
        // outcome as for categoryId. Example: {"l":"5","rp":null,"nob":[1,2]} gives locationId
        // "5", priceType null, bedrooms [1,2], and defaults for every other key.
        if (propertyTypeSet) propertyType_ = propertyType
        if (priceTypeSet) priceType_ = priceType
        if (bedrooms == null) bedrooms = bedrooms_
        if (amenities == null) amenities = amenities_
        if (furnishingSet) furnishing_ = furnishing
        if (priceMinSet) priceMin_ = priceMin
        if (priceMaxSet) priceMax_ = priceMax
        if (areaMinSet) areaMin_ = areaMin
        if (areaMaxSet) areaMax_ = areaMax

        // Arguments follow the data class constructor order, locationId first and areaMax last;
        // nine of the eleven are Strings, so swapping two of them would still compile but exchange
        // their values.
        return result.copy(locationId, categoryId, propertyType_, priceType_, bedrooms, amenities,
                furnishing_, priceMin_, priceMax_,areaMin_, areaMax_)
    }

    override fun toJson(writer: JsonWriter, value: SearchSubscriptionFilters?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eleven keys are written in constructor order; nulls go through the writer, whose
        // serializeNulls setting decides whether they appear.
        writer.beginObject()
        writer.name("l")
        stringAdapter.toJson(writer, value.locationId)
        writer.name("c")
        nullableStringAdapter.toJson(writer, value.categoryId)
        writer.name("t")
        nullableStringAdapter.toJson(writer, value.propertyType)
        writer.name("rp")
        nullableStringAdapter.toJson(writer, value.priceType)
        writer.name("nob")
        mutableListOfIntAdapter.toJson(writer, value.bedrooms)
        writer.name("am")
        mutableListOfStringAdapter.toJson(writer, value.amenities)
        writer.name("fu")
        nullableStringAdapter.toJson(writer, value.furnishing)
        writer.name("pf")
        nullableStringAdapter.toJson(writer, value.priceMin)
        writer.name("pt")
        nullableStringAdapter.toJson(writer, value.priceMax)
        writer.name("af")
        nullableStringAdapter.toJson(writer, value.areaMin)
        writer.name("at")
        nullableStringAdapter.toJson(writer, value.areaMax)
        writer.endObject()
    }

    /**
     * Printed wherever the adapter itself is shown, such as in logs.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(SearchSubscriptionFilters)"
    }
}
