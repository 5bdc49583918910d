/*
 * Defines the Moshi-parsed model of a property search reply, laid out in the JSON:API style. The
 * top-level data holds relationship groups that list only type and id references. The included
 * list carries full resources with attributes, links and meta, using the same type and id keys.
 * Every nested class except ApiError asks Moshi to generate its adapter at build time. Absent
 * nullable keys become null, and absent keys with defaults take those defaults.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * If the included or errors key is absent, that list defaults to empty. A JSON null there fails
 * parsing, because neither list type allows null.
 */
@JsonClass(generateAdapter = true)
data class SearchPropertiesResponse(
    @Json(name = "data") val content: Data?,
    @Json(name = "included") val included: List<Included?> = ArrayList(),
    @field:Json(name = "errors") val errors: MutableList<ApiError> = ArrayList(),
) {
    /**
     * Holds one entry of the errors array, and only its detail text is read.
     */
    data class ApiError(
        @field:Json(name = "detail") val detail: String? = null,
    ) {
        /**
         * Prints only the detail, so a detail of "timeout" prints as Error(detail=timeout).
         */
        override fun toString(): String = "Error(detail=$detail)"
    }

    /**
     * Stands for the single primary resource under the JSON key data, which the response exposes
     * as content.
     */
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "type") val type: String?,
        @Json(name = "id") val id: String?,
        @Json(name = "relationships") val relationships: Relationships?,
    ) {
        /**
         * All four relationship groups share the Properties shape, so each one yields its own
         * paging meta and its own reference list.
         */
        @JsonClass(generateAdapter = true)
        data class Relationships(
            @Json(name = "properties") val properties: Properties?,
            @Json(name = "cts") val cts: Properties?,
            @Json(name = "agent_smart_ads") val agentSmartAds: Properties?,
            @Json(name = "agent_properties_smart_ads") val agentSmartAdsProperties: Properties?,
        ) {
            /**
             * The data list keeps the server's order and may be null when the key is missing.
             */
            @JsonClass(generateAdapter = true)
            data class Properties(
                @Json(name = "meta") val meta: Meta?,
                @Json(name = "data") val data: MutableList<DataIds>?,
            ) {
                /**
                 * Both fields are non-null with no default, so a reference missing its type or id
                 * fails the whole parse.
                 */
                @JsonClass(generateAdapter = true)
                data class DataIds(
                    @Json(name = "type") val type: String,
                    @Json(name = "id") val id: String,
                )

                /**
                 * All paging numbers are nullable, so a reply with no count parses and leaves the
                 * value null.
                 */
                @JsonClass(generateAdapter = true)
                data class Meta(
                    @Json(name = "total_count") val totalCount: Int?,
                    @Json(name = "page_count") val pageCount: Int?,
                    @Json(name = "page") val page: Int?,
                    @Json(name = "per_page") val perPage: Int?,
                )
            }
        }
    }

    /**
     * Stands for one full resource from the included array, and its type and id use the same keys
     * as the references above.
     */
    @JsonClass(generateAdapter = true)
    data class Included(
        @Json(name = "type") val type: String?,
        @Json(name = "id") val id: String?,
        @Json(name = "attributes") val attributes: Attributes?,
        @Json(name = "relationships") val relationships: Relationships?,
        @Json(name = "links") val links: Links?,
        @Json(name = "meta") val meta: Meta?,
    ) {
        /**
         * Each Boolean flag defaults to false when its key is absent, while every other attribute
         * falls back to null. The JSON key type_id maps to propertyTypeId and type_identifier maps
         * to propertyTypeName.
         */
        @JsonClass(generateAdapter = true)
        data class Attributes(
            @Json(name = "name") val name: String?,
            @Json(name = "path_name") val pathName: String?,
            @Json(name = "abbreviation") val abbreviation: String?,
            @Json(name = "description") val description: String?,
            @Json(name = "area") val area: String?,
            @Json(name = "key") val key: String?,
            @Json(name = "size") val size: Int?,
            @Json(name = "size_unit") val sizeUnit: String?,
            @Json(name = "price_period_label") val pricePeriodLabel: String?,
            @Json(name = "premium") val premium: Boolean = false,
            @Json(name = "featured") val featured: Boolean = false,
            @Json(name = "verified") val verified: Boolean = false,
            @Json(name = "cts") val cts: Boolean = false,
            @Json(name = "price_on_application") val priceOnApplication: Boolean = false,
            @Json(name = "hide_location") val hideLocation: Boolean = false,
            @Json(name = "default_price") val defaultPrice: Long?,
            @Json(name = "category_id") val categoryId: Int?,
            @Json(name = "type_id") val propertyTypeId: String?,
            @Json(name = "type_identifier") val propertyTypeName: String?,
            @Json(name = "bathroom_value") val bathroomValue: Int?,
            @Json(name = "bedroom_value") val bedroomValue: Int?,
            @Json(name = "bedroom_name") val bedroomName: String?,
            @Json(name = "broker_id") val brokerId: Int?,
            @Json(name = "agent_id") val agentId: Int?,
            @Json(name = "coordinates") val coordinates: Coordinates?,
            @Json(name = "is_default") val isDefault: Boolean = false,
            @Json(name = "title") val title: String?,
            @Json(name = "view_360") val view360: String?,
            @Json(name = "market_info") val marketInfo: String?,
            @Json(name = "tags") val tags: List<String>?,
            @Json(name = "review_score") val reviewScore: Float?,
            @Json(name = "reviews_count") val reviewCount: Int?,
        )

        /**
         * Both parts are nullable, so a point may arrive with only one of them set.
         */
        @JsonClass(generateAdapter = true)
        data class Coordinates(
            @Json(name = "lat") val lat: Double?,
            @Json(name = "lon") val lon: Double?,
        )

        /**
         * The location_tree key is read into propertyLocations and reuses the image reference list
         * shape. The community_guide key holds a single reference, not a list.
         */
        @JsonClass(generateAdapter = true)
        data class Relationships(
            @Json(name = "property_images") val propertyImages: RelationshipsData?,
            @Json(name = "location_tree") val propertyLocations: RelationshipsData?,
            @Json(name = "community_guide") val community: CommunityRelationshipsData?,
            @Json(name = "images") val images: RelationshipsData?,
        ) {
            // Holds a list of type and id references, which the code uses for images and for the
            // location tree alike.
            @JsonClass(generateAdapter = true)
            data class RelationshipsData(
                @Json(name = "data") val content: List<ImageData>?,
            ) {
                /**
                 * Missing type or id fails parsing in the same way as for DataIds.
                 */
                @JsonClass(generateAdapter = true)
                data class ImageData(
                    @Json(name = "type") val type: String,
                    @Json(name = "id") val id: String,
                )
            }

            // Wraps one reference object under data, not an array, so a JSON array here fails
            // parsing.
            @JsonClass(generateAdapter = true)
            data class CommunityRelationshipsData(
                @Json(name = "data") val content: RelationshipsData?,
            ) {
                /**
                 * This nested name repeats the outer RelationshipsData but denotes a single
                 * reference, and nesting keeps the two apart.
                 */
                @JsonClass(generateAdapter = true)
                data class RelationshipsData(
                    @Json(name = "type") val type: String,
                    @Json(name = "id") val id: String,
                )
            }
        }

        /**
         * Each field is an optional image or resource URL at a different size or use.
         */
        @JsonClass(generateAdapter = true)
        data class Links(
            @Json(name = "thumb") val thumb: String?,
            @Json(name = "medium") val medium: String?,
            @Json(name = "self") val self: String?,
            @Json(name = "gallery_small") val gallerySmall: String?,
            @Json(name = "image_desktop") val imageDesktop: String?,
        )

        /**
         * The JSON key price_text is read into priceLabel.
         */
        @JsonClass(generateAdapter = true)
        data class Meta(
            @Json(name = "price_text") val priceLabel: String?,
            @Json(name = "video_metadata") val videoMetaData: VideoMetaData?,
        )

        /**
         * Both the video url and the thumbnail may be null on their own.
         */
        @JsonClass(generateAdapter = true)
        data class VideoMetaData(
            @Json(name = "url") val url: String?,
            @Json(name = "thumbnail") val thumbnail: String?,
        )
    }
}
