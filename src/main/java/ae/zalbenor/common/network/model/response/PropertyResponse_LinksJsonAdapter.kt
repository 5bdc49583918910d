/*
 * Converts the links object of a property response, a flat object of seven nullable strings, to
 * and from the model. The order of names in options sets the index that fromJson switches on. Each
 * value is gathered into a local, and the model is built in one constructor call. toJson emits the
 * same seven names in the same order from the model's properties, and one shared string adapter
 * handles every value.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class PropertyResponse_LinksJsonAdapter(moshi: Moshi) : JsonAdapter<PropertyResponse.Links>() {
    /**
     * These positions drive the when branches below, so inserting a name shifts every later index;
     * for example "logo_178_98" is index 3 and fills logo.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("thumb", "medium", "building_reviews", "logo_178_98", "image_desktop",
            "image_property_floor_plan", "self")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "thumb")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PropertyResponse.Links {
        var thumb: String? = null
        var medium: String? = null
        var buildingReviews: String? = null
        var logo: String? = null
        var imageDesktop: String? = null
        var imageFloorPlan: String? = null
        var self: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Absent keys stay null, and a repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> thumb = nullableStringAdapter.fromJson(reader)
                1 -> medium = nullableStringAdapter.fromJson(reader)
                2 -> buildingReviews = nullableStringAdapter.fromJson(reader)
                3 -> logo = nullableStringAdapter.fromJson(reader)
                4 -> imageDesktop = nullableStringAdapter.fromJson(reader)
                5 -> imageFloorPlan = nullableStringAdapter.fromJson(reader)
                6 -> self = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are passed by position, so their order must match the model constructor's
        // parameter order.
        return PropertyResponse.Links(thumb, medium, buildingReviews, logo, imageDesktop,
            imageFloorPlan, self)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: PropertyResponse.Links?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written even when its value is null; whether such pairs reach the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("thumb")
        nullableStringAdapter.toJson(writer, value.thumb)
        writer.name("medium")
        nullableStringAdapter.toJson(writer, value.medium)
        writer.name("building_reviews")
        nullableStringAdapter.toJson(writer, value.buildingReview)
        writer.name("logo_178_98")
        nullableStringAdapter.toJson(writer, value.logo)
        writer.name("image_desktop")
        nullableStringAdapter.toJson(writer, value.imageDesktop)
        writer.name("image_property_floor_plan")
        nullableStringAdapter.toJson(writer, value.floorPlan)
        writer.name("self")
        nullableStringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(PropertyResponse.Links)"
}
