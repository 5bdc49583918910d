/*
 * Converts ProviderLoginRequest to and from JSON, mapping its content property to the single
 * "data" key. The nested value is handed to the Data adapter looked up from Moshi.
 */
package ae.zalbenor.common.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProviderLoginRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ProviderLoginRequest>() {
  /**
   * Index 0 from selectName is "data"; every other key yields -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val nullableDataAdapter: JsonAdapter<ProviderLoginRequest.Data?> =
      moshi.adapter(ProviderLoginRequest.Data::class.java, emptySet(), "content")

  override fun fromJson(reader: JsonReader): ProviderLoginRequest {
    var content: ProviderLoginRequest.Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null or missing "data" leaves content null, since the property is nullable; nothing
        // here rejects it.
        0 -> content = nullableDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProviderLoginRequest(
        content = content
    )
  }

  /**
   * Throws for a null request rather than writing JSON null; wrapping the adapter with nullSafe()
   * allows null.
   */
  override fun toJson(writer: JsonWriter, value: ProviderLoginRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableDataAdapter.toJson(writer, value.content)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ProviderLoginRequest").append(')') }
}
