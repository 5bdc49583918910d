package ae.zalbenor.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

/**
 * Keys missing from the JSON take the defaults below, so lists start empty and category is
 * Category.getDefaultCategory(). An explicit JSON null for category or any list property makes the generated
 * Moshi adapter throw, because those properties are non-null.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class SearchFilters(
        @Json(name = "sort")
        val sort: String? = null,
        @Json(name = "category")
        val category: Category = Category.getDefaultCategory(),
        @Json(name = "locations")
        val locations: MutableList<Location> = arrayListOf(),
        @Json(name = "coordinates")
        val coordinates: Coordinates? = null,
        @Json(name = "coordinates_array")
        val coordinatesArray: MutableList<Coordinates> = arrayListOf(),
        @Json(name = "radius")
        val radius: Double? = null,
        @Json(name = "zoom")
        val zoom: Float? = null,
        @Json(name = "area_mame")
        val areaName: String? = null,
        @Json(name = "property_type")
        val propertyType: MutableList<Int> = arrayListOf(),
        @Json(name = "amenities")
        val amenities: MutableList<String> = arrayListOf(),
        @Json(name = "bedrooms")
        val bedrooms: MutableList<Int> = arrayListOf(),
        @Json(name = "min_price")
        val minPrice: Int? = null,
        @Json(name = "max_price")
        val maxPrice: Int? = null,
        @Json(name = "min_area")
        val minArea: Int? = null,
        @Json(name = "max_area")
        val maxArea: Int? = null,
        @Json(name = "price_type")
        val priceType: String? = null,
        @Json(name = "furnishing")
        val furnishing: Int? = null,
        // The broker whose listings NavigationManager.openBrokerProperties lists; not stored as JSON.
        val brokerId: Int? = null
) : Cloneable, Parcelable {

    // Lists and coordinates are copied so the clone does not share mutable state.
    public override fun clone(): SearchFilters {
        // The new lists still hold the same Location and Coordinates instances as the original,
        // and category is passed over unchanged. Only the single coordinates value is cloned.
        return copy(
                locations = ArrayList(locations),
                coordinates = coordinates?.clone(),
                coordinatesArray = ArrayList(coordinatesArray),
                propertyType = ArrayList(propertyType),
                amenities = ArrayList(amenities),
                bedrooms = ArrayList(bedrooms)
        )
    }
}
