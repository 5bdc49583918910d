/*
 * Converts PropertyResponse.Coordinates to and from a JSON object with the keys "lat" and "lon",
 * both read and written through one shared nullable Double adapter. A missing key and a JSON null
 * both leave the coordinate null.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PropertyResponse_CoordinatesJsonAdapter(moshi: Moshi) : JsonAdapter<PropertyResponse.Coordinates>() {

    override fun fromJson(reader: JsonReader): PropertyResponse.Coordinates {
        var lat: Double? = null
        var lon: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(OPTIONS)) {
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
        // Both arguments are always passed, so any constructor defaults are never used.
        return PropertyResponse.Coordinates(
            lat = lat,
            lon = lon
        )
    }

    override fun toJson(writer: JsonWriter, value: PropertyResponse.Coordinates?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat")
        this.nullableDoubleAdapter.toJson(writer, value.lat)
        writer.name("lon")
        this.nullableDoubleAdapter.toJson(writer, value.lon)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PropertyResponse.Coordinates)"
    }

    /**
     * javaObjectType asks for the boxed java.lang.Double, which can hold null, whereas the
     * primitive double type could not. The same adapter also serves "lon".
     */
    private val nullableDoubleAdapter = moshi.adapter<Double?>(
        Double::class.javaObjectType,
        emptySet(), "lat"
    )

    private companion object {
        private val OPTIONS: JsonReader.Options = JsonReader.Options.of("lat", "lon")
    }
}
