/*
 * Converts the "attributes" JSON object of a search result to Included.Attributes and back, using
 * Moshi's streaming JsonReader and JsonWriter. When reading, it walks the object key by key and
 * matches each key against the options table. It hands each value to one of the per-type adapters
 * fetched from Moshi at construction and collects the results in local variables. The object is
 * built once without its boolean flags, then copied with each flag the JSON supplied. When
 * writing, it emits every property in a fixed order under its JSON key.
 */
package ae.zalbenor.common.network.model.response

import ae.zalbenor.common.network.model.response.SearchPropertiesResponse.Included
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Needs a Moshi instance that can also supply an adapter for Included.Coordinates; every delegate
 * adapter is fetched once here and reused on each call.
 */
class SearchPropertiesResponse_Included_AttributesJsonAdapter(
  moshi: Moshi,
): JsonAdapter<Included.Attributes>() {
  /**
   * The position of each key in this list is the number selectName returns, so it must stay
   * aligned with the branches in fromJson; for example "size" sits at index 6 and feeds the size
   * variable, and a new key has to be appended to both places.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name",
      "path_name", "abbreviation", "description", "area", "key", "size", "size_unit",
      "price_period_label", "premium", "featured", "verified", "cts", "price_on_application",
      "hide_location", "default_price", "category_id", "type_id", "type_identifier",
      "bathroom_value", "bedroom_value", "bedroom_name", "broker_id", "agent_id", "coordinates",
      "is_default", "title", "view_360", "market_info", "tags", "review_score", "reviews_count")

  /**
   * One adapter serves every String? property; the third argument only names a property for
   * Moshi's lookup errors, so "name" does not limit where it is used.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * javaObjectType asks for the boxed Integer type, whose adapter can yield null; the Long and
   * Float adapters below are requested the same way.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "size")

  /**
   * Boolean::class.java is the primitive type, so this adapter backs the non-null flags and has no
   * null result to hand back.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "premium")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "defaultPrice")

  private val nullableCoordinatesAdapter: JsonAdapter<Included.Coordinates?> =
      moshi.adapter(Included.Coordinates::class.java, emptySet(), "coordinates")

  /**
   * Types.newParameterizedType builds the List<String> type at runtime, because a generic type
   * cannot be passed as a plain class.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tags")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "reviewScore")

  /**
   * Every local starts as null, so an absent key leaves it null, and a key repeated in one object
   * keeps its last value.
   */
  override fun fromJson(reader: JsonReader): Included.Attributes {
    var name: String? = null
    var pathName: String? = null
    var abbreviation: String? = null
    var description: String? = null
    var area: String? = null
    var key: String? = null
    var size: Int? = null
    var sizeUnit: String? = null
    var pricePeriodLabel: String? = null
    var premium: Boolean? = null
    var featured: Boolean? = null
    var verified: Boolean? = null
    var cts: Boolean? = null
    var priceOnApplication: Boolean? = null
    var hideLocation: Boolean? = null
    var defaultPrice: Long? = null
    var categoryId: Int? = null
    var propertyTypeId: String? = null
    var propertyTypeName: String? = null
    var bathroomValue: Int? = null
    var bedroomValue: Int? = null
    var bedroomName: String? = null
    var brokerId: Int? = null
    var agentId: Int? = null
    var coordinates: Included.Coordinates? = null
    var isDefault: Boolean? = null
    var title: String? = null
    var view360: String? = null
    var marketInfo: String? = null
    var tags: List<String>? = null
    var reviewScore:Float? = null
    var reviewCount:Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName consumes the name and returns its index when it matches an option; on -1 the
      // name is left unread, which is why the unknown branch skips both name and value.
      when (reader.selectName(options)) {
        0 -> name = nullableStringAdapter.fromJson(reader)
        1 -> pathName = nullableStringAdapter.fromJson(reader)
        2 -> abbreviation = nullableStringAdapter.fromJson(reader)
        3 -> description = nullableStringAdapter.fromJson(reader)
        4 -> area = nullableStringAdapter.fromJson(reader)
        5 -> key = nullableStringAdapter.fromJson(reader)
        6 -> size = nullableIntAdapter.fromJson(reader)
        7 -> sizeUnit = nullableStringAdapter.fromJson(reader)
        8 -> pricePeriodLabel = nullableStringAdapter.fromJson(reader)
        // A JSON null for any of the seven flag keys is rejected with a JsonDataException that
        // carries the reader path, while a missing key is accepted and falls back later.
        9 -> premium = booleanAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'premium' was null at ${reader.path}")
        10 -> featured = booleanAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'featured' was null at ${reader.path}")
        11 -> verified = booleanAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'verified' was null at ${reader.path}")
        12 -> cts = booleanAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'cts' was null at ${reader.path}")
        13 -> priceOnApplication =
            booleanAdapter.fromJson(reader) ?: throw JsonDataException(
                "Non-null value 'priceOnApplication' was null at ${reader.path}")
        14 -> hideLocation =
            booleanAdapter.fromJson(reader) ?: throw JsonDataException(
                "Non-null value 'hideLocation' was null at ${reader.path}")
        15 -> defaultPrice = nullableLongAdapter.fromJson(reader)
        16 -> categoryId = nullableIntAdapter.fromJson(reader)
        // type_id fills propertyTypeId and type_identifier fills propertyTypeName, so these Kotlin
        // names do not follow the JSON keys.
        17 -> propertyTypeId = nullableStringAdapter.fromJson(reader)
        18 -> propertyTypeName = nullableStringAdapter.fromJson(reader)
        19 -> bathroomValue = nullableIntAdapter.fromJson(reader)
        20 -> bedroomValue = nullableIntAdapter.fromJson(reader)
        21 -> bedroomName = nullableStringAdapter.fromJson(reader)
        22 -> brokerId = nullableIntAdapter.fromJson(reader)
        23 -> agentId = nullableIntAdapter.fromJson(reader)
        // A nested object here is parsed entirely by the Coordinates adapter before the loop moves
        // to the next key.
        24 -> coordinates = nullableCoordinatesAdapter.fromJson(reader)
        25 -> isDefault = booleanAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'isDefault' was null at ${reader.path}")
        26 -> title = nullableStringAdapter.fromJson(reader)
        27 -> view360 = nullableStringAdapter.fromJson(reader)
        28 -> marketInfo = nullableStringAdapter.fromJson(reader)
        29 -> tags = nullableListOfStringAdapter.fromJson(reader)
        30 -> reviewScore = nullableFloatAdapter.fromJson(reader)
        // The JSON key is reviews_count, plural, while the property is reviewCount.
        31 -> reviewCount = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject has to follow the loop so the reader moves past the closing brace before the
    // caller reads on.
    reader.endObject()
    // Boolean flags keep their declared defaults when absent from the JSON.
    val result = Included.Attributes(
      name = name,
      pathName = pathName,
      abbreviation = abbreviation,
      description = description,
      area = area,
      key = key,
      size = size,
      sizeUnit = sizeUnit,
      pricePeriodLabel = pricePeriodLabel,
      defaultPrice = defaultPrice,
      categoryId = categoryId,
      propertyTypeId = propertyTypeId,
      propertyTypeName = propertyTypeName,
      bathroomValue = bathroomValue,
      bedroomValue = bedroomValue,
      bedroomName = bedroomName,
      brokerId = brokerId,
      agentId = agentId,
      coordinates = coordinates,
      title = title,
      view360 = view360,
      marketInfo = marketInfo,
      tags = tags,
      reviewScore = reviewScore,
      reviewCount = reviewCount
    )
    // Building first without the flags lets the constructor apply its own values; copy then
    // replaces a flag only where the JSON gave one, so {"premium": true} with no featured key
    // yields premium true and featured left at result.featured.
    return result.copy(
      premium = premium ?: result.premium,
      featured = featured ?: result.featured,
      verified = verified ?: result.verified,
      cts = cts ?: result.cts,
      priceOnApplication = priceOnApplication ?: result.priceOnApplication,
      hideLocation = hideLocation ?: result.hideLocation,
      isDefault = isDefault ?: result.isDefault
    )
  }

  /**
   * Accepts only a non-null value; callers that may hold null must wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: Included.Attributes?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in options-table order with their JSON spelling, so output read back
    // through fromJson lands each value in the same property.
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("path_name")
    nullableStringAdapter.toJson(writer, value.pathName)
    writer.name("abbreviation")
    nullableStringAdapter.toJson(writer, value.abbreviation)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("area")
    nullableStringAdapter.toJson(writer, value.area)
    writer.name("key")
    nullableStringAdapter.toJson(writer, value.key)
    writer.name("size")
    nullableIntAdapter.toJson(writer, value.size)
    writer.name("size_unit")
    nullableStringAdapter.toJson(writer, value.sizeUnit)
    writer.name("price_period_label")
    nullableStringAdapter.toJson(writer, value.pricePeriodLabel)
    writer.name("premium")
    booleanAdapter.toJson(writer, value.premium)
    writer.name("featured")
    booleanAdapter.toJson(writer, value.featured)
    writer.name("verified")
    booleanAdapter.toJson(writer, value.verified)
    writer.name("cts")
    booleanAdapter.toJson(writer, value.cts)
    writer.name("price_on_application")
    booleanAdapter.toJson(writer, value.priceOnApplication)
    writer.name("hide_location")
    booleanAdapter.toJson(writer, value.hideLocation)
    writer.name("default_price")
    nullableLongAdapter.toJson(writer, value.defaultPrice)
    writer.name("category_id")
    nullableIntAdapter.toJson(writer, value.categoryId)
    writer.name("type_id")
    nullableStringAdapter.toJson(writer, value.propertyTypeId)
    writer.name("type_identifier")
    nullableStringAdapter.toJson(writer, value.propertyTypeName)
    writer.name("bathroom_value")
    nullableIntAdapter.toJson(writer, value.bathroomValue)
    writer.name("bedroom_value")
    nullableIntAdapter.toJson(writer, value.bedroomValue)
    writer.name("bedroom_name")
    nullableStringAdapter.toJson(writer, value.bedroomName)
    writer.name("broker_id")
    nullableIntAdapter.toJson(writer, value.brokerId)
    writer.name("agent_id")
    nullableIntAdapter.toJson(writer, value.agentId)
    writer.name("coordinates")
    nullableCoordinatesAdapter.toJson(writer, value.coordinates)
    writer.name("is_default")
    booleanAdapter.toJson(writer, value.isDefault)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("view_360")
    nullableStringAdapter.toJson(writer, value.view360)
    writer.name("market_info")
    nullableStringAdapter.toJson(writer, value.marketInfo)
    writer.name("tags")
    nullableListOfStringAdapter.toJson(writer, value.tags)
    writer.name("review_score")
    nullableFloatAdapter.toJson(writer, value.reviewScore)
    writer.name("reviews_count")
    nullableIntAdapter.toJson(writer, value.reviewCount)
    writer.endObject()
  }

  /**
   * The buildString capacity is only a size hint; the text produced is
   * GeneratedJsonAdapter(SearchPropertiesResponse.Included.Attributes).
   */
  override fun toString(): String = buildString("SearchPropertiesResponse.Included.Attributes".length
    + 52) {
      append("GeneratedJsonAdapter(").append("SearchPropertiesResponse.Included.Attributes").append(')')
    }
}
