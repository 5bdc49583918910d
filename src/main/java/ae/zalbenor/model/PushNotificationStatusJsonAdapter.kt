/*
 * Reads and writes a PushNotificationStatus as a JSON object with one key, using Moshi's primitive
 * Boolean adapter for masterEnabled.
 */
package ae.zalbenor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PushNotificationStatusJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PushNotificationStatus>() {
  private val options: JsonReader.Options = JsonReader.Options.of("masterEnabled")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "masterEnabled")

  override fun fromJson(reader: JsonReader): PushNotificationStatus {
    // Null here means the key was not seen, and a missing key then falls back to the class default
    // of true.
    var masterEnabled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is rejected with the reader path instead of being treated as
          // missing, because the field cannot be null.
          masterEnabled = booleanAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'masterEnabled' was null at ${reader.path}")
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = PushNotificationStatus()
    // For example, {} gives masterEnabled true, while {"masterEnabled": false} gives false.
    return result.copy(masterEnabled = masterEnabled ?: result.masterEnabled)
  }

  /**
   * Throws for a null value; otherwise it always writes the masterEnabled key.
   */
  override fun toJson(writer: JsonWriter, value: PushNotificationStatus?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("masterEnabled")
    booleanAdapter.toJson(writer, value.masterEnabled)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PushNotificationStatus)"
}
