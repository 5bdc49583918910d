/*
 * Converts SearchSettingsResponse.StringSettingsFilter to and from JSON with the keys "value" and
 * "choices". "value" may hold any JSON type, and "choices" is a list read by the
 * StringSettingsChoice adapter obtained from Moshi. Parsed fields override the defaults of a
 * no-argument StringSettingsFilter, so keys absent from the input keep those defaults.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class SearchSettingsResponse_StringSettingsFilterJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchSettingsResponse.StringSettingsFilter>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value", "choices")

  /**
   * Moshi's adapter for Any yields plain JSON shapes such as maps, lists, strings, doubles and
   * booleans, so value_ carries no more specific type.
   */
  private val nullableAnyAdapter: JsonAdapter<`Any`?> = moshi.adapter(`Any`::class.java,
      emptySet(), "value")

  private val listOfStringSettingsChoiceAdapter: JsonAdapter<List<SearchSettingsResponse.StringSettingsChoice>>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      SearchSettingsResponse.StringSettingsChoice::class.java), emptySet(), "choices")

  public override fun fromJson(reader: JsonReader): SearchSettingsResponse.StringSettingsFilter {
    var value_: `Any`? = null
    var value_Set = false
    var choices: List<SearchSettingsResponse.StringSettingsChoice>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          value_ = nullableAnyAdapter.fromJson(reader)
          // The flag separates an explicit "value": null, which overrides the default with null,
          // from a missing key, which keeps filter.value_.
          value_Set = true
        }
        1 -> {
          choices = listOfStringSettingsChoiceAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'choices' was null at ${reader.path}")
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A default instance supplies the fallback values. For example, {"choices": []} yields the
    // default value_ with an empty choice list.
    val filter = SearchSettingsResponse.StringSettingsFilter()
    return filter.copy(
        value_ = if (value_Set) value_ else filter.value_,
        choices = choices ?: filter.choices)
  }

  public override fun toJson(writer: JsonWriter, value_: SearchSettingsResponse.StringSettingsFilter?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    nullableAnyAdapter.toJson(writer, value_.value_)
    writer.name("choices")
    listOfStringSettingsChoiceAdapter.toJson(writer, value_.choices)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(SearchSettingsResponse.StringSettingsFilter)"
}
