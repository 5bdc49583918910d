/*
 * Converts SearchFilters to and from a JSON object with snake_case keys using Moshi. Reading
 * matches each key against a fixed option table by its index, decodes the value with a per-type
 * delegate adapter, and then merges the decoded values onto a default-constructed SearchFilters
 * through copy. Nullable properties track whether their key appeared, so an explicit JSON null
 * replaces a default, while non-null properties reject null and fall back to the default only when
 * the key is absent. Writing emits every property under the same key strings that reading matches.
 */
package ae.zalbenor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SearchFiltersJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SearchFilters>() {
    /**
     * The index of each name here is its branch number in fromJson (sort is 0, furnishing is 16),
     * so inserting or reordering a name shifts every later branch; the same strings are written
     * literally in toJson and must be kept in step with this table.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sort", "category",
            "locations", "coordinates", "coordinates_array", "radius", "zoom", "area_mame",
            "property_type", "amenities", "bedrooms", "min_price", "max_price", "min_area",
            "max_area", "price_type", "furnishing")

    /**
     * Shared by sort, areaName and priceType; the trailing name only labels the adapter request
     * and does not choose a JSON key.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "sort")

    private val categoryAdapter: JsonAdapter<Category> = moshi.adapter(Category::class.java,
            emptySet(), "category")

    private val mutableListOfLocationAdapter: JsonAdapter<MutableList<Location>> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, Location::class.java),
                    emptySet(), "locations")

    private val nullableCoordinatesAdapter: JsonAdapter<Coordinates?> = moshi.adapter<Coordinates?>(Coordinates::class.java,
            emptySet(), "coordinates")

    private val mutableListOfCoordinatesAdapter: JsonAdapter<MutableList<Coordinates>> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, Coordinates::class.java),
                    emptySet(), "coordinatesArray")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType,
            emptySet(), "radius")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter<Float?>(Float::class.javaObjectType,
            emptySet(), "zoom")

    /**
     * Serves both propertyType and bedrooms, since both are lists of Int.
     */
    private val mutableListOfIntAdapter: JsonAdapter<MutableList<Int>> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, Int::class.javaObjectType),
                    emptySet(), "propertyType")

    private val mutableListOfStringAdapter: JsonAdapter<MutableList<String>> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java),
                    emptySet(), "amenities")

    /**
     * Serves minPrice, maxPrice, minArea, maxArea and furnishing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "minPrice")

    override fun fromJson(reader: JsonReader): SearchFilters {

        // Each nullable field pairs its value with a Set flag, because null alone cannot tell an
        // absent key from an explicit JSON null; non-null fields need no flag, since a decoded
        // null throws, so null there can only mean the key never appeared.
        var sort: String?= null
        var sortSet = false
        var category: Category?= null
        var locations: MutableList<Location>?= null
        var coordinates: Coordinates?= null
        var coordinatesSet = false
        var coordinatesArray: MutableList<Coordinates>?= null
        var radius: Double?= null
        var radiusSet = false
        var zoom: Float?= null
        var zoomSet = false
        var areaName: String?= null
        var areaNameSet = false
        var propertyType: MutableList<Int>?= null
        var amenities: MutableList<String>?= null
        var bedrooms: MutableList<Int>?= null
        var minPrice: Int?= null
        var minPriceSet = false
        var maxPrice: Int?= null
        var maxPriceSet = false
        var minArea: Int?= null
        var minAreaSet = false
        var maxArea: Int?= null
        var maxAreaSet = false
        var priceType: String?= null
        var priceTypeSet = false
        var furnishing: Int?= null
        var furnishingSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is consumed together with its value so the next hasNext and
                    // selectName start at the following name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    sort = this.nullableStringAdapter.fromJson(reader)
                    sortSet = true
                }
                1 -> {
                    // A JSON null for category throws with the reader's path, for example
                    // $.category, instead of falling back to the default.
                    category = this.categoryAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'category' was null at " +
                                    reader.getPath())
                }
                2 -> {
                    locations = this.mutableListOfLocationAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'locations' was null at " +
                                    reader.getPath())
                }
                3 -> {
                    coordinates = this.nullableCoordinatesAdapter.fromJson(reader)
                    coordinatesSet = true
                }
                4 -> {
                    // Matched under the key coordinates_array, while the error message uses the
                    // Kotlin property name.
                    coordinatesArray = this.mutableListOfCoordinatesAdapter.fromJson(reader) ?:
                    throw JsonDataException("Non-null value 'coordinatesArray' was null at " +
                            reader.getPath())
                }
                5 -> {
                    radius = this.nullableDoubleAdapter.fromJson(reader)
                    radiusSet = true
                }
                6 -> {
                    zoom = this.nullableFloatAdapter.fromJson(reader)
                    zoomSet = true
                }
                7 -> {
                    areaName = this.nullableStringAdapter.fromJson(reader)
                    areaNameSet = true
                }
                8 -> {
                    propertyType = this.mutableListOfIntAdapter.fromJson(reader) ?:
                    throw JsonDataException("Non-null value 'propertyType' was null at " +
                            reader.getPath())

                }
                9 -> {
                    amenities = this.mutableListOfStringAdapter.fromJson(reader) ?:
                    throw JsonDataException("Non-null value 'amenities' was null at " +
                            reader.getPath())

                }
                10 -> {
                    bedrooms = this.mutableListOfIntAdapter.fromJson(reader) ?:
                    throw JsonDataException("Non-null value 'bedrooms' was null at " +
                            reader.getPath())

                }
                11 -> {
                    minPrice = this.nullableIntAdapter.fromJson(reader)
                    minPriceSet = true
                }
                12 -> {
                    maxPrice = this.nullableIntAdapter.fromJson(reader)
                    maxPriceSet = true
                }
                13 -> {
                    minArea = this.nullableIntAdapter.fromJson(reader)
                    minAreaSet = true
                }
                14 -> {
                    maxArea = this.nullableIntAdapter.fromJson(reader)
                    maxAreaSet = true
                }
                15 -> {
                    priceType = this.nullableStringAdapter.fromJson(reader)
                    priceTypeSet = true
                }
                16 -> {
                    furnishing = this.nullableIntAdapter.fromJson(reader)
                    furnishingSet = true
                }
            }
        }
        reader.endObject()
        // The default-constructed instance supplies the value for every key that did not appear,
        // so SearchFilters must have a no-argument constructor.
        val result = SearchFilters()
        var sort_ = result.sort
        var category_ = result.category
        var locations_ = result.locations
        var coordinates_ = result.coordinates
        var coordinatesArray_ = result.coordinatesArray
        var radius_ = result.radius
        var zoom_ = result.zoom
        var areaName_ = result.areaName
        var propertyType_ = result.propertyType
        var amenities_ = result.amenities
        var bedrooms_ = result.bedrooms
        var minPrice_ = result.minPrice
        var maxPrice_ = result.maxPrice
        var minArea_ = result.minArea
        var maxArea_ = result.maxArea
        var priceType_ = result.priceType
        var furnishing_ = result.furnishing

        // sort works the other way round, overwriting the default copy when its key appeared,
        // which gives the same outcome as the other nullable fields.
        if (sortSet) sort_ = sort
        // Non-null fields use null as the absent marker, which works because their branches throw
        // on a decoded null.
        if (category == null) category = category_
        if (locations == null) locations = locations_
        if (!coordinatesSet) coordinates = coordinates_
        if (coordinatesArray == null) coordinatesArray = coordinatesArray_
        // Example: for {"radius": null} radiusSet is true and radius stays null, so the result's
        // radius is null even when the default is not; for {} radius takes the default.
        if (!radiusSet) radius = radius_
        if (!zoomSet) zoom = zoom_
        if (!areaNameSet) areaName = areaName_
        if (propertyType == null) propertyType = propertyType_
        if (amenities == null) amenities = amenities_
        if (bedrooms == null) bedrooms = bedrooms_
        if (!minPriceSet) minPrice = minPrice_
        if (!maxPriceSet) maxPrice = maxPrice_
        if (!minAreaSet) minArea = minArea_
        if (!maxAreaSet) maxArea = maxArea_
        if (!priceTypeSet) priceType = priceType_
        if (!furnishingSet) furnishing = furnishing_


        // copy takes these 17 arguments by position, so their order must match its parameter
        // order; swapping two of the same type, such as minPrice and maxPrice, would still compile
        // but exchange the values.
        return result.copy(sort_, category, locations, coordinates, coordinatesArray, radius,
                zoom, areaName, propertyType, amenities, bedrooms, minPrice, maxPrice,
                minArea, maxArea, priceType, furnishing)
    }

    override fun toJson(writer: JsonWriter, value_: SearchFilters?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written in option-table order with nulls included; whether a null pair
        // appears in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("sort")
        this.nullableStringAdapter.toJson(writer, value_.sort)
        writer.name("category")
        this.categoryAdapter.toJson(writer, value_.category)
        writer.name("locations")
        this.mutableListOfLocationAdapter.toJson(writer, value_.locations)
        writer.name("coordinates")
        this.nullableCoordinatesAdapter.toJson(writer, value_.coordinates)
        writer.name("coordinates_array")
        this.mutableListOfCoordinatesAdapter.toJson(writer, value_.coordinatesArray)
        writer.name("radius")
        this.nullableDoubleAdapter.toJson(writer, value_.radius)
        writer.name("zoom")
        this.nullableFloatAdapter.toJson(writer, value_.zoom)
        writer.name("area_mame")
        this.nullableStringAdapter.toJson(writer, value_.areaName)
        writer.name("property_type")
        this.mutableListOfIntAdapter.toJson(writer, value_.propertyType)
        writer.name("amenities")
        this.mutableListOfStringAdapter.toJson(writer, value_.amenities)
        writer.name("bedrooms")
        this.mutableListOfIntAdapter.toJson(writer, value_.bedrooms)
        writer.name("min_price")
        this.nullableIntAdapter.toJson(writer, value_.minPrice)
        writer.name("max_price")
        this.nullableIntAdapter.toJson(writer, value_.maxPrice)
        writer.name("min_area")
        this.nullableIntAdapter.toJson(writer, value_.minArea)
        writer.name("max_area")
        this.nullableIntAdapter.toJson(writer, value_.maxArea)
        writer.name("price_type")
        this.nullableStringAdapter.toJson(writer, value_.priceType)
        writer.name("furnishing")
        this.nullableIntAdapter.toJson(writer, value_.furnishing)
        writer.endObject()
    }

    /**
     * Printed wherever the adapter itself is shown, such as in logs.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(SearchFilters)"
    }
}
