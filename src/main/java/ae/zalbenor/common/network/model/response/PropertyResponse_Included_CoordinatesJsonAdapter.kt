/*
 * Reads and writes the lat and lon numbers of a coordinates object through Moshi, where both
 * values are optional.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PropertyResponse_Included_CoordinatesJsonAdapter(moshi: Moshi) :
    JsonAdapter<PropertyResponse.Included.Coordinates>() {
  /**
   * selectName gives 0 for lat and 1 for lon, and that index chooses the fromJson branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lat", "lon")

  /**
   * javaObjectType gives a boxed Double, so a JSON null becomes null rather than 0.0. One adapter
   * serves both keys.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "lat")

  public override fun fromJson(reader: JsonReader): PropertyResponse.Included.Coordinates {
    // A missing key leaves its value null, so {"lat": 25.2} yields lat 25.2 and lon null.
    var lat: Double? = null
    var lon: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> lat = this.nullableDoubleAdapter.fromJson(reader)
        1 -> lon = this.nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Other keys are skipped together with their values, so an extra "alt" key is ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PropertyResponse.Included.Coordinates(
        lat = lat,
        lon = lon
    )
  }

  public override fun toJson(writer: JsonWriter, coordinates: PropertyResponse.Included.Coordinates?) {
    if (coordinates == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes lat and then lon. Null values are written or dropped according to the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("lat")
    this.nullableDoubleAdapter.toJson(writer, coordinates.lat)
    writer.name("lon")
    this.nullableDoubleAdapter.toJson(writer, coordinates.lon)
    writer.endObject()
  }

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("PropertyResponse.Included.Coordinates")
      append(')')
    }
}
