/*
 * Reads and writes RefreshTokenResponse.Data.Attributes, whose single "payload" string must be
 * present and non-null. Any other key is skipped, and a wrong-typed payload makes the String
 * adapter throw.
 */
package ae.zalbenor.common.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class RefreshTokenResponse_Data_AttributesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RefreshTokenResponse.Data.Attributes>() {
  /**
   * Only "payload" is matched, at index 0; all other names give -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payload")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "payload")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("RefreshTokenResponse.Data.Attributes").append(')') }

  override fun fromJson(reader: JsonReader): RefreshTokenResponse.Data.Attributes {
    var payload: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // An empty string passes both checks; only a null or missing payload is rejected.
        0 -> payload = stringAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'payload' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"payload":"abc","extra":1} yields payload "abc", while {} throws "Required
    // property 'payload' missing".
    return RefreshTokenResponse.Data.Attributes(
        payload = payload
            ?: throw JsonDataException("Required property 'payload' missing at ${reader.path}"),
    )
  }

  override fun toJson(writer: JsonWriter, value: RefreshTokenResponse.Data.Attributes?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payload")
    // The non-null payload is always written under "payload".
    stringAdapter.toJson(writer, value.payload)
    writer.endObject()
  }
}
