/*
 * Models a market trends reply as nested Moshi-mapped classes: an optional top-level data object
 * holds an id, a type and attributes, and the attributes group graph settings, investor averages
 * and a location overview. Each @Json name maps a snake_case key to its property, and the adapters
 * read and write the same nesting.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarketTrendsResponse(
    @Json(name = "data")
    var data: Data?
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "id")
        val id: String,
        @Json(name = "type")
        val type: String,
        @Json(name = "attributes")
        val attributes: Attributes
    )

    @JsonClass(generateAdapter = true)
    data class Attributes(
        @Json(name = "graph")
        val graph: Graph,
        @Json(name = "investors")
        val investors: Investors,
        @Json(name = "overview")
        val overview: Overview
    )

    data class Graph(
        @Json(name = "min_value")
        var minValue: Int,
        @Json(name = "axis_title")
        var axisTitle: String
    )

    data class Investors(
        @Json(name = "price_unit")
        var priceUnit: String,
        @Json(name = "average_price_per_area")
        var averagePricePerArea: Int,
        @Json(name = "average_area")
        var averageArea: Int,
        @Json(name = "average_price")
        var averagePrice: Int,
        @Json(name = "location_id")
        var locationId: Int

    )
    /**
     * Differences are Float while averages, bedrooms and ids are Int, so a JSON value such as
     * 1250.5 fits priceDifference but fails when read into priceAverage.
     */
    data class Overview(

        @Json(name = "location_id")
        var locationId: Int,
        @Json(name = "location_name")
        var locationName: String,
        @Json(name = "bedrooms")
        var bedrooms: Int,
        @Json(name = "property_type")
        var propertyType: String,
        @Json(name = "cheaper")
        var isCheaper: Boolean,
        @Json(name = "smaller")
        var isSmaller: Boolean,
        @Json(name = "equal")
        var isEqual: Boolean,
        @Json(name = "size_equal")
        var isSizeEqual: Boolean,
        @Json(name = "price_difference")
        var priceDifference: Float,
        @Json(name = "area_difference")
        var areaDifference: Float,
        @Json(name = "price_average")
        var priceAverage: Int,
        @Json(name = "area_average")
        var areaAverage: Int
    )
}
