/*
 * Models a property listing API response as decoded by Moshi generated adapters. Listings come in
 * `content`, related records such as images, locations, agents and brokers come in `included`, and
 * any error details come in `errors`. A listing does not embed its related records. Its
 * Relationships holds type and id pointers (RelationshipsData), and the consumer resolves each
 * pointer by finding the Included entry with the same type and id. Almost every field is nullable,
 * so absent keys decode to null and only a few required keys can fail decoding.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * `content` and `included` are nullable with no default, so a missing key decodes to null. A
 * missing `errors` key keeps the empty list default instead.
 */
@JsonClass(generateAdapter = true)
data class PropertyResponse(
  @Json(name = "data") var content: List<Data>?,
  @Json(name = "included") var included: List<Included>?,
  @field:Json(name = "errors") val errors: MutableList<Error> = arrayListOf()
) {
  /**
   * Only the detail text is kept; Moshi skips unknown keys by default, so other error fields are
   * dropped.
   */
  data class Error(
    @field:Json(name = "detail") val detail: String? = null
  )

  /**
   * The id is an Int here but a String on Included, so matching a pointer needs a conversion as
   * well as equal type: a pointer with id 42 matches the included entry whose id is "42".
   */
  @JsonClass(generateAdapter = true)
  data class RelationshipsData(
    @Json(name = "type") var type: String?,
    @Json(name = "id") var id: Int?
  )

  /**
   * Wraps a single pointer under "data", for to-one links such as broker, agent and location.
   */
  @JsonClass(generateAdapter = true)
  data class RelationshipsObject(
    @Json(name = "data") var data: RelationshipsData?
  )

  /**
   * Wraps a list of pointers under "data", for to-many links such as images, amenities and the
   * location tree.
   */
  @JsonClass(generateAdapter = true)
  data class RelationshipsArray(
    @Json(name = "data") var data: List<RelationshipsData>?
  )

  /**
   * Used by DataAttributes only, because Included declares its own Coordinates with the same shape
   * and that one wins inside Included.
   */
  @JsonClass(generateAdapter = true)
  data class Coordinates(
    @Json(name = "lat") var lat: Double?,
    @Json(name = "lon") var lon: Double?
  )

  /**
   * `id` and `attributes` are non-null with no default. If either is missing or null in any
   * listing, the generated adapter throws and decoding of the whole response fails.
   */
  @JsonClass(generateAdapter = true)
  data class Data(
    @Json(name = "type") var type: String?,
    @Json(name = "id") var id: String,
    @Json(name = "attributes") var attributes: DataAttributes,
    @Json(name = "relationships") var relationships: Relationships?,
    @Json(name = "links") var links: Links?,
    @Json(name = "meta") var meta: Meta?
  ) {
    /**
     * The four Boolean flags default to false, so an absent key reads as false rather than null;
     * every other attribute becomes null when absent. Size and unit arrive separately: "size":
     * 1200 with "size_unit": "sqft" gives areaSize 1200 and areaUnit "sqft". The listing price is
     * a Long, wider than the Int price on included records.
     */
    @JsonClass(generateAdapter = true)
    data class DataAttributes(
      @Json(name = "name") var name: String?,
      @Json(name = "description") var description: String?,
      @Json(name = "area") var area: String?,
      @Json(name = "size") var areaSize: Int?,
      @Json(name = "size_unit") var areaUnit: String?,
      @Json(name = "price_period_label") var pricePeriodLabel: String?,
      @Json(name = "premium") var premium: Boolean = false,
      @Json(name = "verified") var verified: Boolean = false,
      @Json(name = "featured") var featured: Boolean = false,
      @Json(name = "furnished") var furnishing: String?,
      @Json(name = "reference") var reference: String?,
      @Json(name = "rera") var rera: String?,
      @Json(name = "price_on_application") var priceOnApplication: Boolean = false,
      @Json(name = "hide_location") var hideLocation: Boolean = false,
      @Json(name = "default_price") var defaultPrice: Long?,
      @Json(name = "category_id") var categoryId: Int?,
      @Json(name = "type_id") var propertyTypeId: Int?,
      @Json(name = "type_identifier") var propertyType: String?,
      @Json(name = "bathroom_value") var bathroomValue: Int?,
      @Json(name = "bedroom_value") var bedroomValue: Int?,
      @Json(name = "bedroom_name") var bedroomName: String?,
      @Json(name = "coordinates") var coordinates: Coordinates?,
      @Json(name = "location_tree_path") var locationTree: String?,
      @Json(name = "view_360") var view360: String?
    )

    /**
     * Each entry only points into `included`. Location is a single pointer, while location_tree is
     * a list of pointers.
     */
    @JsonClass(generateAdapter = true)
    data class Relationships(
      @Json(name = "property_images") var images: RelationshipsArray?,
      @Json(name = "location_tree") var locations: RelationshipsArray?,
      @Json(name = "broker") var broker: RelationshipsObject?,
      @Json(name = "agent") var agent: RelationshipsObject?,
      @Json(name = "amenities") var amenities: RelationshipsArray?,
      @Json(name = "location") var location: RelationshipsObject?
    )

    /**
     * Key names differ from field names: "price_text" maps to priceLabel and "video_metadata" to
     * videoMetaData.
     */
    @JsonClass(generateAdapter = true)
    data class Meta(
      @Json(name = "price_text") var priceLabel: String?,
      @Json(name = "subtitle") var subtitle: String?,
      @Json(name = "contact_options") var contactOptions: ContactOptions?,
      @Json(name = "video_metadata") var videoMetaData: VideoMetaData?
    )

    @JsonClass(generateAdapter = true)
    data class VideoMetaData(
      @Json(name = "url") var url: String?,
      @Json(name = "thumbnail") var thumbnail: String?
    )

    /**
     * Contact channels sit one level down under the "app" key; a missing key at any level leaves
     * that branch null.
     */
    @JsonClass(generateAdapter = true)
    data class ContactOptions(
      @Json(name = "app") var app: ContactOptionType?
    )

    /**
     * Each channel is independent, so a listing that offers only phone has null whatsApp, sms and
     * email.
     */
    @JsonClass(generateAdapter = true)
    data class ContactOptionType(
      @Json(name = "phone") var phone: Contact?,
      @Json(name = "whatsapp") var whatsApp: Contact?,
      @Json(name = "sms") var sms: Contact?,
      @Json(name = "email") var email: Contact?
    )

    @JsonClass(generateAdapter = true)
    data class Contact(
      @Json(name = "type") var type: String?,
      @Json(name = "value") var value: String?
    )
  }

  /**
   * Shared by Data and Included; "self" maps to url, and links not sent for a record stay null.
   */
  @JsonClass(generateAdapter = true)
  data class Links(
    @Json(name = "thumb") var thumb: String?,
    @Json(name = "medium") var medium: String?,
    @Json(name = "building_reviews") var buildingReview: String?,
    @Json(name = "logo_178_98") var logo: String?,
    @Json(name = "image_desktop") var imageDesktop: String?,
    @Json(name = "image_property_floor_plan") var floorPlan: String?,
    @Json(name = "self") var url: String?
  )

  /**
   * `type` and `id` are required strings, so an entry missing either fails decoding. All included
   * kinds share one flat Attributes class.
   */
  @JsonClass(generateAdapter = true)
  data class Included(
    @Json(name = "type") var type: String,
    @Json(name = "id") var id: String,
    @Json(name = "attributes") var attributes: Attributes?,
    @Json(name = "relationships") var relationships: Relationships?,
    @Json(name = "links") var links: Links?
  ) {
    /**
     * Fields that do not apply to a record's type stay null. For example, an agent entry leaves
     * the location fields unset.
     */
    @JsonClass(generateAdapter = true)
    data class Attributes(
      @Json(name = "price") var price: Int?,
      @Json(name = "name") var name: String?,
      @Json(name = "path") var path: String?,
      @Json(name = "location_type") var locationType: String?,
      @Json(name = "is_default") var isDefault: Boolean?,
      @Json(name = "review_score") var reviewScore: Float?,
      @Json(name = "reviews_count") var reviewCount: Int?,
      @Json(name = "coordinates") var coordinates: Coordinates?,
      @Json(name = "level") var level: Int?,
      @Json(name = "address") var address: String?,
      @Json(name = "phone") var phone: String?,
      @Json(name = "phone_user") var phoneUser: String?,
      @Json(name = "phone_did") var phoneDid: String?,
      @Json(name = "user_id") var userId: Int?,
      @Json(name = "phone_is_mobile") var isPhoneMobile: Boolean?,
      @Json(name = "position") var position: String?,
      @Json(name = "nationality") var nationality: String?,
      @Json(name = "country_name") var country: String?,
      @Json(name = "years_of_experience") var experience: Int?,
      @Json(name = "agent_broker_license_no") var agentLicense: String?,
      @Json(name = "short_key") var key: String?,
      @Json(name = "abbreviation") var abbreviation: String?,
      @Json(name = "path_name") var pathName: String?,
      @Json(name = "license_label") var licenseLabel: String?,
      @Json(name = "license_number") var licenseNumber: String?,
      @Json(name = "url") var videoUrl: String?,
      @Json(name = "thumbnail_url") var videoThumbnailUrl: String?,
      @Json(name = "languages") var languages: List<String>? = null
    )

    /**
     * Shadows the outer Coordinates inside Included, so Attributes.coordinates resolves to this
     * class.
     */
    @JsonClass(generateAdapter = true)
    data class Coordinates(
      @Json(name = "lat") var lat: Double?,
      @Json(name = "lon") var lon: Double?
    )

    /**
     * Here "price_type" is a bare type/id object with no "data" wrapper, and it decodes into the
     * field named propertyImages.
     */
    @JsonClass(generateAdapter = true)
    data class Relationships(
      @Json(name = "price_type") var propertyImages: RelationshipsData?
    )
  }
}
