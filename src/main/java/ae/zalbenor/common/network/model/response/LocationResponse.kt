/*
 * Describes a location record: a required id and attributes object, plus an optional type and
 * links. The attributes hold naming, path, hierarchy level, review statistics, an image token and
 * optional coordinates. Each nested class asks Moshi to generate its adapter.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * id and attributes have non-null types, so the generated adapter rejects JSON where they are
 * missing or null, while type and links may be null.
 */
@JsonClass(generateAdapter = true)
data class LocationResponse(
    @Json(name = "type") var type: String?,
    @Json(name = "id") var id: String,
    @Json(name = "attributes") var attributes: DataAttributes,
    @Json(name = "links") var links: Links?,
) {
    @JsonClass(generateAdapter = true)
    data class Links(
        @Json(name = "building_reviews") var buildingReview: String?,
    )

    @JsonClass(generateAdapter = true)
    data class DataAttributes(
        @Json(name = "name") var name: String?,
        @Json(name = "path") var path: String?,
        @Json(name = "path_name") var pathName: String?,
        @Json(name = "location_type") var locationType: String?,
        @Json(name = "review_score") var reviewScore: Float?,
        @Json(name = "reviews_count") var reviewCount: Int?,
        @Json(name = "image_token") var imageToken: String?,
        @Json(name = "coordinates") var coordinates: Coordinates?,
        @Json(name = "level") var level: Int?,
        @Json(name = "abbreviation") var abbreviation: String?,
        @Json(name = "url_slug") var urlSlug: String?,
        @Json(name = "children_count") var childrenCount: Int?,
    )

    @JsonClass(generateAdapter = true)
    data class Coordinates(
        @Json(name = "lat") var lat: Double?,
        @Json(name = "lon") var lon: Double?,
    )

    @JsonClass(generateAdapter = true)
    data class RelationshipsData(
        @Json(name = "type") var type: String?,
        @Json(name = "id") var id: Int?,
    )
}
