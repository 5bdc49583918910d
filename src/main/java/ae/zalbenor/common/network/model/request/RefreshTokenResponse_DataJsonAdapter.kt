/*
 * Converts RefreshTokenResponse.Data to and from a JSON object whose only known key, "attributes",
 * is required and non-null. The inner object is delegated to the Attributes adapter fetched from
 * Moshi, and every other key is skipped without error.
 */
package ae.zalbenor.common.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class RefreshTokenResponse_DataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RefreshTokenResponse.Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("attributes")

  private val attributesAdapter: JsonAdapter<RefreshTokenResponse.Data.Attributes> =
      moshi.adapter(RefreshTokenResponse.Data.Attributes::class.java, emptySet(), "attributes")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("RefreshTokenResponse.Data").append(')') }

  override fun fromJson(reader: JsonReader): RefreshTokenResponse.Data {
    var attributes: RefreshTokenResponse.Data.Attributes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A present but null "attributes" fails here with the "Non-null value" message, before the
        // missing-key check below.
        0 -> attributes = attributesAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'attributes' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both name and value keeps the reader aligned for the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only after endObject has consumed the closing brace, so the path in a missing-key
    // error points past this object.
    return RefreshTokenResponse.Data(
        attributes = attributes
            ?: throw JsonDataException("Required property 'attributes' missing at ${reader.path}"),
    )
  }

  override fun toJson(writer: JsonWriter, value: RefreshTokenResponse.Data?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attributes")
    // The nested object is written by the Attributes adapter inside this object's braces.
    attributesAdapter.toJson(writer, value.attributes)
    writer.endObject()
  }
}
