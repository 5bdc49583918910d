/*
 * Maps the "is_push_notification_enabled" key to the nullable isPushEnabled field of
 * PushNotificationsRequest.Data.Attributes, in both directions. Reading never fails on a missing
 * or null key, because both give null.
 */
package ae.zalbenor.common.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class PushNotificationsRequest_Data_AttributesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PushNotificationsRequest.Data.Attributes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("is_push_notification_enabled")

  /**
   * javaObjectType asks Moshi for the boxed Boolean adapter, so a JSON null decodes to null
   * instead of failing as a primitive would.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPushEnabled")

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("PushNotificationsRequest.Data.Attributes").append(')')
      }

  override fun fromJson(reader: JsonReader): PushNotificationsRequest.Data.Attributes {
    var isPushEnabled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // There is no null check here, unlike the required fields elsewhere:
        // {"is_push_notification_enabled":null} and {} both produce isPushEnabled = null.
        0 -> isPushEnabled = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PushNotificationsRequest.Data.Attributes(
        isPushEnabled = isPushEnabled,
    )
  }

  override fun toJson(writer: JsonWriter, value: PushNotificationsRequest.Data.Attributes?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_push_notification_enabled")
    // The key is written even when the value is null; Moshi's serializeNulls setting on the writer
    // decides whether the null appears or the name is dropped.
    nullableBooleanAdapter.toJson(writer, value.isPushEnabled)
    writer.endObject()
  }
}
