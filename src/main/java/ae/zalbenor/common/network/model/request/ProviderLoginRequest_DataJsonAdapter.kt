/*
 * Handles the inner Data object of a token login, reading "attributes" through a nullable nested
 * adapter and "type" through a non-null string adapter. After parsing, the object is built from
 * attributes alone. type is assigned afterwards because it is a mutable property outside the
 * constructor.
 */
package ae.zalbenor.common.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProviderLoginRequest_DataJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProviderLoginRequest.Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("attributes", "type")

  private val nullableAttributesAdapter: JsonAdapter<ProviderLoginRequest.Data.Attributes?> =
      moshi.adapter(ProviderLoginRequest.Data.Attributes::class.java, emptySet(), "attributes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  override fun fromJson(reader: JsonReader): ProviderLoginRequest.Data {
    var attributes: ProviderLoginRequest.Data.Attributes? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> attributes = nullableAttributesAdapter.fromJson(reader)
        // A JSON null for "type" throws, while a missing key keeps the default.
        1 -> type = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'type' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProviderLoginRequest.Data(
        attributes = attributes
    ).also {
      // Example: {"attributes":{}} yields type "access_token_request", while {"type":"x"} yields
      // attributes null and type "x".
      it.type = type ?: it.type
    }
  }

  override fun toJson(writer: JsonWriter, value: ProviderLoginRequest.Data?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attributes")
    nullableAttributesAdapter.toJson(writer, value.attributes)
    writer.name("type")
    // type is a non-null String, so a value is always written here.
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ProviderLoginRequest.Data").append(')') }
}
