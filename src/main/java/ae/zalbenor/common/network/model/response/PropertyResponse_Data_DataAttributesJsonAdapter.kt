/*
 * Converts an attributes object between JSON and DataAttributes, translating snake_case keys into
 * property names, several of which differ, such as "size" to areaSize, "furnished" to furnishing
 * and "type_identifier" to propertyType. fromJson collects each recognised key into a local
 * variable and builds a DataAttributes from the nullable fields. It then overlays the five boolean
 * flags with copy, so flags missing from the JSON keep the class defaults. toJson writes the same
 * 24 names back in the order of the options table.
 */
package ae.zalbenor.common.network.model.response

import ae.zalbenor.common.network.model.response.PropertyResponse.Coordinates
import ae.zalbenor.common.network.model.response.PropertyResponse.Data.DataAttributes
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PropertyResponse_Data_DataAttributesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DataAttributes>() {
  /**
   * The position of each name is the index fromJson switches on, e.g. "furnished" is 9 and
   * "view_360" is 23. Inserting a name in the middle shifts every later index, so the when
   * branches must change with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "description", "area",
      "size", "size_unit", "price_period_label", "premium", "verified", "featured", "furnished",
      "reference", "rera", "price_on_application", "hide_location", "default_price", "category_id",
      "type_id", "type_identifier", "bathroom_value", "bedroom_value", "bedroom_name",
      "coordinates", "location_tree_path", "view_360")

  /**
   * One String adapter serves all twelve text fields. Its name argument does not choose a JSON
   * key; keys are matched only through options.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * This adapter is shared by the five integer fields: size, category_id, type_id, bathroom_value
   * and bedroom_value. Because it uses the boxed type, a JSON null reads as null rather than
   * failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "areaSize")

  /**
   * This adapter is built for the primitive type and is used only for the five flags, which toJson
   * passes as non-null Booleans.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "premium")

  /**
   * A Long lets default_price hold values above 2,147,483,647, which an Int would reject. The
   * boxed type lets a JSON null through as null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "defaultPrice")

  private val nullableCoordinatesAdapter: JsonAdapter<Coordinates?> =
      moshi.adapter(Coordinates::class.java, emptySet(), "coordinates")

  override fun toString(): String = "GeneratedJsonAdapter(PropertyResponse.Data.DataAttributes)"

  override fun fromJson(reader: JsonReader): DataAttributes {
    var name: String? = null
    var description: String? = null
    var areaName: String? = null
    var areaSize: Int? = null
    var areaUnit: String? = null
    var pricePeriodLabel: String? = null
    // These five flags start as null, meaning "not seen", which is distinct from false. The copy
    // at the end relies on that difference.
    var premium: Boolean? = null
    var verified: Boolean? = null
    var featured: Boolean? = null
    var furnishing: String? = null
    var reference: String? = null
    var rera: String? = null
    var priceOnApplication: Boolean? = null
    var hideLocation: Boolean? = null
    var defaultPrice: Long? = null
    var categoryId: Int? = null
    var propertyTypeId: Int? = null
    var propertyType: String? = null
    var bathroomValue: Int? = null
    var bedroomValue: Int? = null
    var bedroomName: String? = null
    var coordinates: Coordinates? = null
    var locationTree: String? = null
    var view360: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = nullableStringAdapter.fromJson(reader)

        1 -> description = nullableStringAdapter.fromJson(reader)

        // The text under "area" goes into areaName and later into the area parameter. It is
        // separate from the numeric "size" at index 3.
        2 -> areaName = nullableStringAdapter.fromJson(reader)

        3 -> areaSize = nullableIntAdapter.fromJson(reader)

        4 -> areaUnit = nullableStringAdapter.fromJson(reader)

        5 -> pricePeriodLabel = nullableStringAdapter.fromJson(reader)

        // A key that is present with a JSON null fails the whole parse with JsonDataException
        // naming the reader's path. Only an absent key falls back to the default.
        6 -> premium = booleanAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'premium' was null at ${reader.path}")

        7 -> verified = booleanAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'verified' was null at ${reader.path}")

        8 -> featured = booleanAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'featured' was null at ${reader.path}")

        9 -> furnishing = nullableStringAdapter.fromJson(reader)

        10 -> reference = nullableStringAdapter.fromJson(reader)

        11 -> rera = nullableStringAdapter.fromJson(reader)

        12 -> priceOnApplication = booleanAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'priceOnApplication' was null at ${reader.path}")

        13 -> hideLocation = booleanAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'hideLocation' was null at ${reader.path}")

        14 -> defaultPrice = nullableLongAdapter.fromJson(reader)

        15 -> categoryId = nullableIntAdapter.fromJson(reader)

        16 -> propertyTypeId = nullableIntAdapter.fromJson(reader)

        17 -> propertyType = nullableStringAdapter.fromJson(reader)

        18 -> bathroomValue = nullableIntAdapter.fromJson(reader)

        19 -> bedroomValue = nullableIntAdapter.fromJson(reader)

        20 -> bedroomName = nullableStringAdapter.fromJson(reader)

        // Coordinates are read by whatever adapter Moshi resolves for that type; this adapter adds
        // no checks of its own.
        21 -> coordinates = nullableCoordinatesAdapter.fromJson(reader)

        22 -> locationTree = nullableStringAdapter.fromJson(reader)

        23 -> view360 = nullableStringAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Flags absent from the JSON keep the class defaults.
    val result = DataAttributes(
        name = name,
        description = description,
        area = areaName,
        areaSize = areaSize,
        areaUnit = areaUnit,
        pricePeriodLabel = pricePeriodLabel,
        furnishing = furnishing,
        reference = reference,
        rera = rera,
        defaultPrice = defaultPrice,
        categoryId = categoryId,
        propertyTypeId = propertyTypeId,
        propertyType = propertyType,
        bathroomValue = bathroomValue,
        bedroomValue = bedroomValue,
        bedroomName = bedroomName,
        coordinates = coordinates,
        locationTree = locationTree,
        view360 = view360
    )
    // Example: for {"verified": true} only verified is non-null, so the copy sets verified to true
    // and leaves premium, featured, priceOnApplication and hideLocation at the defaults from
    // result. The first constructor call is what supplies those defaults without repeating them
    // here.
    return result.copy(
        premium = premium ?: result.premium,
        verified = verified ?: result.verified,
        featured = featured ?: result.featured,
        priceOnApplication = priceOnApplication ?: result.priceOnApplication,
        hideLocation = hideLocation ?: result.hideLocation
    )
  }

  override fun toJson(writer: JsonWriter, value: DataAttributes?) {
    // Throws rather than writing null, so a nullable DataAttributes must be written through
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every one of the 24 names is written, including flags that equal their defaults. Null values
    // are kept or dropped according to the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("area")
    nullableStringAdapter.toJson(writer, value.area)
    writer.name("size")
    nullableIntAdapter.toJson(writer, value.areaSize)
    writer.name("size_unit")
    nullableStringAdapter.toJson(writer, value.areaUnit)
    writer.name("price_period_label")
    nullableStringAdapter.toJson(writer, value.pricePeriodLabel)
    writer.name("premium")
    booleanAdapter.toJson(writer, value.premium)
    writer.name("verified")
    booleanAdapter.toJson(writer, value.verified)
    writer.name("featured")
    booleanAdapter.toJson(writer, value.featured)
    writer.name("furnished")
    nullableStringAdapter.toJson(writer, value.furnishing)
    writer.name("reference")
    nullableStringAdapter.toJson(writer, value.reference)
    writer.name("rera")
    nullableStringAdapter.toJson(writer, value.rera)
    writer.name("price_on_application")
    booleanAdapter.toJson(writer, value.priceOnApplication)
    writer.name("hide_location")
    booleanAdapter.toJson(writer, value.hideLocation)
    writer.name("default_price")
    nullableLongAdapter.toJson(writer, value.defaultPrice)
    writer.name("category_id")
    nullableIntAdapter.toJson(writer, value.categoryId)
    writer.name("type_id")
    nullableIntAdapter.toJson(writer, value.propertyTypeId)
    writer.name("type_identifier")
    nullableStringAdapter.toJson(writer, value.propertyType)
    writer.name("bathroom_value")
    nullableIntAdapter.toJson(writer, value.bathroomValue)
    writer.name("bedroom_value")
    nullableIntAdapter.toJson(writer, value.bedroomValue)
    writer.name("bedroom_name")
    nullableStringAdapter.toJson(writer, value.bedroomName)
    writer.name("coordinates")
    nullableCoordinatesAdapter.toJson(writer, value.coordinates)
    writer.name("location_tree_path")
    nullableStringAdapter.toJson(writer, value.locationTree)
    writer.name("view_360")
    nullableStringAdapter.toJson(writer, value.view360)
    writer.endObject()
  }
}
