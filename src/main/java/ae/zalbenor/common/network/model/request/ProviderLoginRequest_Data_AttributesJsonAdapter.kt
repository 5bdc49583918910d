/*
 * Reads and writes the attributes of a token login, which hold only the "access_token" string. The
 * JSON key and the Kotlin property share the same name, so no renaming happens in either
 * direction.
 */
package ae.zalbenor.common.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProviderLoginRequest_Data_AttributesJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProviderLoginRequest.Data.Attributes>() {
  /**
   * Only this one name is matched, at index 0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("access_token")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "access_token")

  override fun fromJson(reader: JsonReader): ProviderLoginRequest.Data.Attributes {
    var accessToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null or absent token yields an Attributes with access_token null; no error is raised.
        0 -> accessToken = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProviderLoginRequest.Data.Attributes(
        access_token = accessToken
    )
  }

  override fun toJson(writer: JsonWriter, value: ProviderLoginRequest.Data.Attributes?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access_token")
    nullableStringAdapter.toJson(writer, value.access_token)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("ProviderLoginRequest.Data.Attributes").append(')') }
}
