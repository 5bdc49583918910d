/*
 * Converts SearchSettingsResponse.StringSettingsChoice to and from a JSON object with the keys
 * "value", "request_value" and "label". fromJson reads the keys in any order into local variables
 * and skips unknown keys. It builds the choice only after the object closes, so a missing required
 * key is caught at the end. toJson writes the three keys in a fixed order through the same two
 * string adapters used for reading.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SearchSettingsResponse_StringSettingsChoiceJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchSettingsResponse.StringSettingsChoice>() {
  /**
   * The position of each name here is the index that selectName returns, so the branches in
   * fromJson depend on this order, and any reordering must be mirrored there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value", "request_value",
      "label")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "value")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "requestValue")

  public override fun fromJson(reader: JsonReader): SearchSettingsResponse.StringSettingsChoice {
    var value_: String? = null
    var requestValue: String? = null
    var label: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for "value" fails here, while a missing key fails only after the
          // loop.
          value_ = stringAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'value_' was null at ${reader.path}")
        }
        1 -> {
          // request_value may be null or absent, and both cases leave requestValue null.
          requestValue = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          label = stringAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'label' was null at ${reader.path}")
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and the value must be consumed, or the next hasNext and selectName would
          // start inside the unknown entry.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SearchSettingsResponse.StringSettingsChoice(
      value_ = value_ ?: throw JsonDataException(
          "Required property 'value_' missing at ${reader.path}"),
      requestValue = requestValue,
      label = label ?: throw JsonDataException("Required property 'label' missing at ${reader.path}")
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: SearchSettingsResponse.StringSettingsChoice?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    stringAdapter.toJson(writer, value_.value_)
    writer.name("request_value")
    nullableStringAdapter.toJson(writer, value_.requestValue)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.endObject()
  }

  public override fun toString(): String =
      "GeneratedJsonAdapter(SearchSettingsResponse.StringSettingsChoice)"
}
