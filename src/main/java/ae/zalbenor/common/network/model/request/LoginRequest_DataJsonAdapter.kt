/*
 * Converts the data object of a login request between JSON and LoginRequest.Data. It reads or
 * writes an "attributes" member through a nested adapter and a "type" string. Both adapters are
 * fetched from the shared Moshi instance once, when the adapter is built, and reused by every
 * fromJson and toJson call.
 */
package ae.zalbenor.common.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LoginRequest_DataJsonAdapter(moshi: Moshi) : JsonAdapter<LoginRequest.Data>() {
  /**
   * Positions in this list are the indices selectName returns below, so 0 means "attributes" and 1
   * means "type"; reordering it would misroute the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("attributes", "type")

  private val nullableAttributesAdapter: JsonAdapter<LoginRequest.Data.Attributes?> =
      moshi.adapter(LoginRequest.Data.Attributes::class.java, emptySet(), "attributes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  override fun fromJson(reader: JsonReader): LoginRequest.Data {
    var attributes: LoginRequest.Data.Attributes? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Any key not in options yields -1 and is skipped with its value, so extra fields do not
      // make parsing fail.
      when (reader.selectName(options)) {
        0 -> attributes = nullableAttributesAdapter.fromJson(reader)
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
    return LoginRequest.Data(
        attributes = attributes
    ).also {
      // An absent "type" key leaves whatever value the constructed object already holds; an
      // explicit JSON null was already rejected above.
      it.type = type ?: it.type
    }
  }

  override fun toJson(writer: JsonWriter, value: LoginRequest.Data?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attributes")
    nullableAttributesAdapter.toJson(writer, value.attributes)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }

  /**
   * Returns a fixed label naming the adapted type; the number is only the builder's starting
   * capacity.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("LoginRequest.Data").append(')') }
}
