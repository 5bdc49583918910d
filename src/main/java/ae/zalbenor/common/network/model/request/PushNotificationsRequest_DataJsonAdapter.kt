/*
 * Reads and writes the JSON object for PushNotificationsRequest.Data, whose "attributes" object is
 * handed to a nested adapter obtained from the same Moshi instance. On reading, "attributes" must
 * be present and non-null, while "type" is optional: when absent, the value set by the Data
 * constructor is kept. On writing, both keys are always emitted.
 */
package ae.zalbenor.common.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class PushNotificationsRequest_DataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PushNotificationsRequest.Data>() {
  /**
   * Key order fixes the indices selectName returns: 0 for "attributes", 1 for "type", and -1 for
   * any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("attributes", "type")

  private val attributesAdapter: JsonAdapter<PushNotificationsRequest.Data.Attributes> =
      moshi.adapter(PushNotificationsRequest.Data.Attributes::class.java, emptySet(), "attributes")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "type")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PushNotificationsRequest.Data").append(')') }

  override fun fromJson(reader: JsonReader): PushNotificationsRequest.Data {
    var attributes: PushNotificationsRequest.Data.Attributes? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit JSON null for either known key throws at once, so a null is never mistaken for
      // a missing key.
      when (reader.selectName(this.options)) {
        0 -> attributes = attributesAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'attributes' was null at ${reader.path}")
        1 -> type = stringAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'type' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed to move past an unknown pair; skipping only the name would leave
          // its value to be read as the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PushNotificationsRequest.Data(
        attributes = attributes
            ?: throw JsonDataException("Required property 'attributes' missing at ${reader.path}"),
    ).apply {
        // If "type" was absent, the property is reassigned its own constructor value. For example,
        // {"attributes":{}} yields the default type.
        this.type = type ?: this.type
    }
  }

  override fun toJson(writer: JsonWriter, value: PushNotificationsRequest.Data?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attributes")
    attributesAdapter.toJson(writer, value.attributes)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
