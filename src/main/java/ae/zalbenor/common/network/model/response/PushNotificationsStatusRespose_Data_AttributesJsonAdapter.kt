/*
 * Converts the Attributes part of the push status payload between JSON and Kotlin via Moshi. It
 * reads and writes one optional Boolean under "is_push_notification_enabled" and skips every other
 * name. A missing key or a JSON null both produce a null flag, so callers see three states: true,
 * false and null.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PushNotificationsStatusRespose_Data_AttributesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PushNotificationsStatusRespose.Data.Attributes>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("is_push_notification_enabled")

    /**
     * javaObjectType requests the boxed Boolean type, which is what allows this adapter to carry
     * null values.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPushEnabled")

    override fun toString(): String = "GeneratedJsonAdapter(PushNotificationsStatusRespose.Data.Attributes)"

    override fun fromJson(reader: JsonReader): PushNotificationsStatusRespose.Data.Attributes {
        var isPushEnabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Only the JSON literals true, false or null are accepted for this value.
                0 -> isPushEnabled = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Nothing is required, so an empty object yields Attributes(isPushEnabled = null).
        return PushNotificationsStatusRespose.Data.Attributes(
            isPushEnabled = isPushEnabled
        )
    }

    override fun toJson(writer: JsonWriter, value_: PushNotificationsStatusRespose.Data.Attributes?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The name is always written. A null flag is passed to the Boolean adapter unchanged.
        writer.name("is_push_notification_enabled")
        nullableBooleanAdapter.toJson(writer, value_.isPushEnabled)
        writer.endObject()
    }
}
