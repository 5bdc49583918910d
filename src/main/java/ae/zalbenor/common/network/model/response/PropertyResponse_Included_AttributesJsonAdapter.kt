/*
 * Maps an attributes object to PropertyResponse.Included.Attributes and back through Moshi. The
 * object is flat, with 28 optional keys of six value kinds: int, string, boolean, float,
 * coordinates and a string list. Any of these keys may be missing or null. fromJson matches each
 * key to its index in the options table and reads the value with the delegate adapter for that
 * kind. It then passes all 28 locals to the constructor. toJson reverses this and writes the JSON
 * names rather than the Kotlin property names.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class PropertyResponse_Included_AttributesJsonAdapter(moshi: Moshi) :
    JsonAdapter<PropertyResponse.Included.Attributes>() {
  /**
   * Each name's position is the branch index in fromJson (price is 0, languages is 27), and
   * toJson writes the same 28 names in the same order. Several JSON names differ from the property
   * names: reviews_count→reviewCount, country_name→country, years_of_experience→experience,
   * agent_broker_license_no→agentLicense, short_key→key, url→videoUrl,
   * thumbnail_url→videoThumbnailUrl.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("price",
      "name", "path", "location_type", "is_default", "review_score", "reviews_count", "coordinates",
      "level", "address", "phone", "phone_user", "phone_did", "user_id", "phone_is_mobile",
      "position", "nationality", "country_name", "years_of_experience", "agent_broker_license_no",
      "short_key", "abbreviation", "path_name", "license_label", "license_number", "url",
      "thumbnail_url", "languages")

  /**
   * Shared by price, reviewCount, level, userId and experience. javaObjectType selects the boxed
   * Integer so the adapter can return null. A number that is not whole, such as 12.5, or one
   * outside Int range fails the read instead of being rounded.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "price")

  /**
   * Serves the 18 string-valued keys, from name through videoThumbnailUrl.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Used for isDefault and isPhoneMobile. A JSON null gives null rather than false.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isDefault")

  /**
   * Only reviewScore uses this adapter. The value is held at Float precision, so a long decimal
   * loses its trailing digits.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "reviewScore")

  /**
   * Moshi resolves this adapter by type, so coordinates is read by the adapter Moshi holds for
   * Coordinates. The value stays null if the key is absent or null.
   */
  private val nullableCoordinatesAdapter: JsonAdapter<PropertyResponse.Included.Coordinates?> =
      moshi.adapter(PropertyResponse.Included.Coordinates::class.java, emptySet(), "coordinates")

  /**
   * newParameterizedType builds the List<String> type, so Moshi returns a list adapter that reads
   * each element as a string rather than as a raw List.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "languages")

  public override fun fromJson(reader: JsonReader): PropertyResponse.Included.Attributes {
    // All 28 locals start as null, and a key that is not present leaves its property null.
    var price: Int? = null
    var name: String? = null
    var path: String? = null
    var locationType: String? = null
    var isDefault: Boolean? = null
    var reviewScore: Float? = null
    var reviewCount: Int? = null
    var coordinates: PropertyResponse.Included.Coordinates? = null
    var level: Int? = null
    var address: String? = null
    var phone: String? = null
    var phoneUser: String? = null
    var phoneDid: String? = null
    var userId: Int? = null
    var isPhoneMobile: Boolean? = null
    var position: String? = null
    var nationality: String? = null
    var country: String? = null
    var experience: Int? = null
    var agentLicense: String? = null
    var key: String? = null
    var abbreviation: String? = null
    var pathName: String? = null
    var licenseLabel: String? = null
    var licenseNumber: String? = null
    var videoUrl: String? = null
    var videoThumbnailUrl: String? = null
    var languages: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If the same key appears twice, the later value wins.
      when (reader.selectName(this.options)) {
        0 -> price = this.nullableIntAdapter.fromJson(reader)
        1 -> name = this.nullableStringAdapter.fromJson(reader)
        2 -> path = this.nullableStringAdapter.fromJson(reader)
        3 -> locationType = this.nullableStringAdapter.fromJson(reader)
        4 -> isDefault = this.nullableBooleanAdapter.fromJson(reader)
        5 -> reviewScore = this.nullableFloatAdapter.fromJson(reader)
        6 -> reviewCount = this.nullableIntAdapter.fromJson(reader)
        7 -> coordinates = this.nullableCoordinatesAdapter.fromJson(reader)
        8 -> level = this.nullableIntAdapter.fromJson(reader)
        9 -> address = this.nullableStringAdapter.fromJson(reader)
        10 -> phone = this.nullableStringAdapter.fromJson(reader)
        11 -> phoneUser = this.nullableStringAdapter.fromJson(reader)
        12 -> phoneDid = this.nullableStringAdapter.fromJson(reader)
        13 -> userId = this.nullableIntAdapter.fromJson(reader)
        14 -> isPhoneMobile = this.nullableBooleanAdapter.fromJson(reader)
        15 -> position = this.nullableStringAdapter.fromJson(reader)
        16 -> nationality = this.nullableStringAdapter.fromJson(reader)
        17 -> country = this.nullableStringAdapter.fromJson(reader)
        18 -> experience = this.nullableIntAdapter.fromJson(reader)
        19 -> agentLicense = this.nullableStringAdapter.fromJson(reader)
        20 -> key = this.nullableStringAdapter.fromJson(reader)
        21 -> abbreviation = this.nullableStringAdapter.fromJson(reader)
        22 -> pathName = this.nullableStringAdapter.fromJson(reader)
        23 -> licenseLabel = this.nullableStringAdapter.fromJson(reader)
        24 -> licenseNumber = this.nullableStringAdapter.fromJson(reader)
        25 -> videoUrl = this.nullableStringAdapter.fromJson(reader)
        26 -> videoThumbnailUrl = this.nullableStringAdapter.fromJson(reader)
        // A JSON array of strings becomes the list. A null stays null, and an empty array gives an
        // empty list.
        27 -> languages = this.nullableListOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the value whole, including nested arrays or objects, so
          // unrecognised keys never break the loop.
          reader.skipValue()
        }
      }
    }
    // endObject needs the reader to be at the closing brace. This holds because the loop runs
    // until hasNext is false.
    reader.endObject()
    // No property is required, so even {} yields an Attributes whose 28 fields are all null.
    return PropertyResponse.Included.Attributes(
        price = price,
        name = name,
        path = path,
        locationType = locationType,
        isDefault = isDefault,
        reviewScore = reviewScore,
        reviewCount = reviewCount,
        coordinates = coordinates,
        level = level,
        address = address,
        phone = phone,
        phoneUser = phoneUser,
        phoneDid = phoneDid,
        userId = userId,
        isPhoneMobile = isPhoneMobile,
        position = position,
        nationality = nationality,
        country = country,
        experience = experience,
        agentLicense = agentLicense,
        key = key,
        abbreviation = abbreviation,
        pathName = pathName,
        licenseLabel = licenseLabel,
        licenseNumber = licenseNumber,
        videoUrl = videoUrl,
        videoThumbnailUrl = videoThumbnailUrl,
        languages = languages
    )
  }

  public override fun toJson(writer: JsonWriter, attributes: PropertyResponse.Included.Attributes?) {
    if (attributes == null) {
      // Non-null input is required here. A nullable Attributes must go through nullSafe(), which
      // writes JSON null instead.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all 28 keys in options order, each under its JSON name, so reading the output back
    // restores the same properties.
    writer.beginObject()
    writer.name("price")
    this.nullableIntAdapter.toJson(writer, attributes.price)
    writer.name("name")
    this.nullableStringAdapter.toJson(writer, attributes.name)
    writer.name("path")
    this.nullableStringAdapter.toJson(writer, attributes.path)
    writer.name("location_type")
    this.nullableStringAdapter.toJson(writer, attributes.locationType)
    writer.name("is_default")
    this.nullableBooleanAdapter.toJson(writer, attributes.isDefault)
    writer.name("review_score")
    this.nullableFloatAdapter.toJson(writer, attributes.reviewScore)
    writer.name("reviews_count")
    this.nullableIntAdapter.toJson(writer, attributes.reviewCount)
    writer.name("coordinates")
    this.nullableCoordinatesAdapter.toJson(writer, attributes.coordinates)
    writer.name("level")
    this.nullableIntAdapter.toJson(writer, attributes.level)
    writer.name("address")
    this.nullableStringAdapter.toJson(writer, attributes.address)
    writer.name("phone")
    this.nullableStringAdapter.toJson(writer, attributes.phone)
    writer.name("phone_user")
    this.nullableStringAdapter.toJson(writer, attributes.phoneUser)
    writer.name("phone_did")
    this.nullableStringAdapter.toJson(writer, attributes.phoneDid)
    writer.name("user_id")
    this.nullableIntAdapter.toJson(writer, attributes.userId)
    writer.name("phone_is_mobile")
    this.nullableBooleanAdapter.toJson(writer, attributes.isPhoneMobile)
    writer.name("position")
    this.nullableStringAdapter.toJson(writer, attributes.position)
    writer.name("nationality")
    this.nullableStringAdapter.toJson(writer, attributes.nationality)
    writer.name("country_name")
    // country is written under country_name, which keeps the round trip symmetric with fromJson
    // branch 17.
    this.nullableStringAdapter.toJson(writer, attributes.country)
    writer.name("years_of_experience")
    this.nullableIntAdapter.toJson(writer, attributes.experience)
    writer.name("agent_broker_license_no")
    this.nullableStringAdapter.toJson(writer, attributes.agentLicense)
    writer.name("short_key")
    this.nullableStringAdapter.toJson(writer, attributes.key)
    writer.name("abbreviation")
    this.nullableStringAdapter.toJson(writer, attributes.abbreviation)
    writer.name("path_name")
    this.nullableStringAdapter.toJson(writer, attributes.pathName)
    writer.name("license_label")
    this.nullableStringAdapter.toJson(writer, attributes.licenseLabel)
    writer.name("license_number")
    this.nullableStringAdapter.toJson(writer, attributes.licenseNumber)
    writer.name("url")
    // videoUrl goes out under the plain key url, matching fromJson branch 25.
    this.nullableStringAdapter.toJson(writer, attributes.videoUrl)
    writer.name("thumbnail_url")
    this.nullableStringAdapter.toJson(writer, attributes.videoThumbnailUrl)
    writer.name("languages")
    // A non-null list is written as a JSON array. A null list is written as JSON null or omitted,
    // according to serializeNulls.
    this.nullableListOfStringAdapter.toJson(writer, attributes.languages)
    writer.endObject()
  }

  /**
   * The capacity passed to buildString is only a starting size, and the builder grows as needed.
   */
  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("PropertyResponse.Included.Attributes")
      append(')')
    }
}
