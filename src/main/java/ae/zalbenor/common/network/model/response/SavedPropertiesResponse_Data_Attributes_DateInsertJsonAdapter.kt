/*
 * Moshi adapter for the insert-date object, whose three string fields are all optional. One
 * nullable string adapter serves every field, so a JSON null and an absent key both end up as null
 * and no field is required. Unknown keys are skipped. Writing emits date, timezone_type and
 * timezone in that order.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SavedPropertiesResponse_Data_Attributes_DateInsertJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SavedPropertiesResponse.Data.Attributes.DateInsert>() {
  /**
   * Indices 0, 1 and 2 map to date, timezone_type and timezone, and the when branches below rely
   * on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("date", "timezone_type",
      "timezone")

  /**
   * Moshi's built-in String adapter is null-safe, so a JSON null yields null instead of an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "timestamp")

  override fun toString(): String =
      "GeneratedJsonAdapter(SavedPropertiesResponse.Data.Attributes.DateInsert)"

  override fun fromJson(reader: JsonReader): SavedPropertiesResponse.Data.Attributes.DateInsert {
    var timestampVar1: String? = null
    // timezoneVar2 holds timezone_type and timezoneVar3 holds timezone. The names alone don't tell
    // them apart.
    var timezoneVar2: String? = null
    var timezoneVar3: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> timestampVar1 = nullableStringAdapter.fromJson(reader)
        1 -> timezoneVar2 = nullableStringAdapter.fromJson(reader)
        2 -> timezoneVar3 = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Named arguments keep the similar-looking locals from being swapped when they are passed on.
    return SavedPropertiesResponse.Data.Attributes.DateInsert(
      timestamp = timestampVar1,
      timezoneType = timezoneVar2,
      timezone = timezoneVar3,
    )
  }

  override
      fun toJson(writer: JsonWriter, insert: SavedPropertiesResponse.Data.Attributes.DateInsert?) {
    // Null input throws instead of writing JSON null, matching the other adapters here.
    if (insert == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("date")
    // All three keys are always named, and how a null field appears in the output is left to the
    // writer's null handling.
    nullableStringAdapter.toJson(writer, insert.timestamp)
    writer.name("timezone_type")
    nullableStringAdapter.toJson(writer, insert.timezoneType)
    writer.name("timezone")
    nullableStringAdapter.toJson(writer, insert.timezone)
    writer.endObject()
  }
}
