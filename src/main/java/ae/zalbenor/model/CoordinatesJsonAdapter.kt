/*
 * Reads and writes Coordinates as a JSON object with latitude and longitude names, passing each
 * number to a Moshi nullable Double adapter. fromJson walks the object once, notes which names it
 * saw, and then lays them over a default instance. toJson emits both names in a fixed order.
 */
package ae.zalbenor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CoordinatesJsonAdapter(moshi: Moshi) : JsonAdapter<Coordinates>() {
  /**
   * selectName returns indexes in this order: 0 is latitude, 1 is longitude and -1 is any other
   * name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")

  override fun fromJson(reader: JsonReader): Coordinates {
    var latitude: Double? = null
    var longitude: Double? = null
    // The isSet flags tell an absent name apart from an explicit JSON null, so only names that
    // appear override the defaults.
    var latitude_isSet = false
    var longitude_isSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          latitude = nullableDoubleAdapter.fromJson(reader)
          latitude_isSet = true
        }
        1 -> {
          longitude = nullableDoubleAdapter.fromJson(reader)
          longitude_isSet = true
        }
      }
    }
    reader.endObject()
    // Starting from a default instance keeps the constructor defaults for missing names. For
    // example, {"latitude": 25.1} yields latitude 25.1 and longitude null.
    val result = Coordinates()
    return result.copy(
      latitude = if (latitude_isSet) latitude else result.latitude,
      longitude = if (longitude_isSet) longitude else result.longitude
    )
  }

  override fun toJson(writer: JsonWriter, value: Coordinates?) {
    if (value == null) {
      // A null Coordinates is rejected here; writing null needs the adapter wrapped with
      // nullSafe().
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("latitude")
    nullableDoubleAdapter.toJson(writer, value.latitude)
    writer.name("longitude")
    nullableDoubleAdapter.toJson(writer, value.longitude)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Coordinates)"
}
