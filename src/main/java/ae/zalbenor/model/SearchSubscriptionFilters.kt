/*
 * Holds a search subscription's filters as JSON fields with short keys, all of them text except
 * the bedrooms and amenities lists. Every property has a default, so an empty object decodes to a
 * blank locationId, null strings and two new empty lists per instance.
 */
package ae.zalbenor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi finds this class's adapter by the name SearchSubscriptionFiltersJsonAdapter in this
 * package, so a renamed class or a changed key needs the matching change there.
 */
@JsonClass(generateAdapter = true)
data class SearchSubscriptionFilters(

    /**
     * "Location id"
     */
    @Json(name = "l")
    val locationId: String = "",

    @Json(name = "c")
    val categoryId: String? = null,

    /**
     * "Property type"
     */
    @Json(name = "t")
    val propertyType: String? = null,

    /**
     * "Price type" RP
     */
    @Json(name = "rp")
    val priceType: String? = null,

    /**
     * "Bedrooms" NOB
     */
    @Json(name = "nob")
    val bedrooms: MutableList<Int> = ArrayList(),

    /**
     * "Amenities"
     */
    @Json(name = "am")
    val amenities: MutableList<String> = ArrayList(),

    /**
     * "Furnishing"
     */
    @Json(name = "fu")
    val furnishing: String? = null,


    // Min price
    @Json(name = "pf")
    val priceMin: String? = null,

    // Max price
    @Json(name = "pt")
    val priceMax: String? = null,

    // Min area
    @Json(name = "af")
    val areaMin: String? = null,

    // Max area
    @Json(name = "at")
    val areaMax: String? = null
)
