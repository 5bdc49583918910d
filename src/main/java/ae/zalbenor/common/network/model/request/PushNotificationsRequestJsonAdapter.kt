/*
 * Converts PushNotificationsRequest to and from JSON, where the "data" member is required and
 * handed to the Data adapter obtained from Moshi. Reading fails with JsonDataException in two
 * distinct cases: an explicit null under "data" and a missing "data" key.
 */
package ae.zalbenor.common.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PushNotificationsRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<PushNotificationsRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<PushNotificationsRequest.Data> =
      moshi.adapter(PushNotificationsRequest.Data::class.java, emptySet(), "content")

  override fun fromJson(reader: JsonReader): PushNotificationsRequest {
    var content: PushNotificationsRequest.Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value fails at once, reporting the path of the key being read.
        0 -> content = dataAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'content' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PushNotificationsRequest(
        content = content ?: throw JsonDataException(
            "Required property 'content' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: PushNotificationsRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    // content is non-null by type, so the non-null adapter can be used directly.
    dataAdapter.toJson(writer, value.content)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PushNotificationsRequest").append(')') }
}
