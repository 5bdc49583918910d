/*
 * Converts between a JSON object with "lat" and "lon" keys and LocationResponse.Coordinates. Both
 * values are optional: an absent key, a JSON null or an unknown key leaves the field null or is
 * skipped, and nothing is ever required. toJson writes both keys in a fixed order through the same
 * delegate adapter.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class LocationResponse_CoordinatesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LocationResponse.Coordinates>() {
    private val options: JsonReader.Options = JsonReader.Options.of("lat", "lon")

    /**
     * Boxed Double is used so that null can be represented, and one adapter instance serves both
     * lat and lon.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "lat")

    override fun fromJson(reader: JsonReader): LocationResponse.Coordinates {
        reader.beginObject()

        var lat: Double? = null
        var lon: Double? = null

        while ( reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> lat = nullableDoubleAdapter.fromJson(reader)
                // There is no range check, so any double the reader yields, such as 200.0, is kept
                // as is.
                1 -> lon = nullableDoubleAdapter.fromJson(reader)
            }
        }

        reader.endObject()

        var result = LocationResponse.Coordinates(
            lat = lat,
            lon = lon,
        )

        return result
    }

    override fun toJson(w: JsonWriter, value: LocationResponse.Coordinates?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        w.beginObject()
        w.name("lat")
        nullableDoubleAdapter.toJson(w, value.lat)

        w.name("lon")
        nullableDoubleAdapter.toJson(w, value.lon)

        w.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LocationResponse.Coordinates)"
}
