/*
 * Reads and writes Included.Coordinates as a JSON object with "lat" and "lon" keys, both optional
 * doubles. fromJson matches keys against the options table, skips unknown ones and builds the
 * object from whatever it found, while toJson writes both keys in that order.
 */
package ae.zalbenor.common.network.model.response

import ae.zalbenor.common.network.model.response.SearchPropertiesResponse.Included
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SearchPropertiesResponse_Included_CoordinatesJsonAdapter(
  moshi: Moshi,
): JsonAdapter<Included.Coordinates>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lat", "lon")

  /**
   * The boxed Double type lets a coordinate be null instead of a primitive zero; one adapter
   * serves both keys.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "lat")

  override fun fromJson(reader: JsonReader): Included.Coordinates {
    var lat: Double? = null
    var lon: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is lat and 1 is lon, following the options order; for example {"lon": 55.2} leaves
      // lat null.
      when (reader.selectName(options)) {
        0 -> lat = nullableDoubleAdapter.fromJson(reader)
        1 -> lon = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Included.Coordinates(
      lat = lat,
      lon = lon
    )
  }

  override fun toJson(writer: JsonWriter, value: Included.Coordinates?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lat")
    nullableDoubleAdapter.toJson(writer, value.lat)
    writer.name("lon")
    nullableDoubleAdapter.toJson(writer, value.lon)
    // Closing the object here leaves the writer ready for the enclosing object's next name.
    writer.endObject()
  }

  override fun toString(): String = buildString("SearchPropertiesResponse.Included.Coordinates".length
      + 52) {
        append("GeneratedJsonAdapter(").append("SearchPropertiesResponse.Included.Coordinates").append(')')
      }
}
