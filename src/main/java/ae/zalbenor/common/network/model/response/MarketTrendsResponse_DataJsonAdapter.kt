/*
 * Maps the data object, with its string id, its type and its nested attributes, between JSON and
 * MarketTrendsResponse.Data. All three keys are required and non-null. Reading gathers them in any
 * order, skips unknown names, and throws JsonDataException with the reader's path when a key is
 * null or absent.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@SuppressWarnings("NewApi", "DEPRECATION", "ArrayInDataClass", "RedundantVisibilityModifier",
    "RedundantUnitReturnType", "SpellCheckingInspection", "LocalVariableName",
    "RemoveRedundantQualifierName", "unused")
class MarketTrendsResponse_DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MarketTrendsResponse.Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "attributes")

  /**
   * One String adapter serves both id and type because they share the same type and qualifiers;
   * the "id" argument is only the field name Moshi uses when reporting lookup failures.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val attributesAdapter: JsonAdapter<MarketTrendsResponse.Attributes> =
      moshi.adapter(MarketTrendsResponse.Attributes::class.java, emptySet(), "attributes")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(")
      append("MarketTrendsResponse.Data")
      append(')')
  }

  public override fun fromJson(reader: JsonReader): MarketTrendsResponse.Data {
    var id: String? = null
    var type: String? = null
    var attributes: MarketTrendsResponse.Attributes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Moshi's String adapter reads through nextString, which also accepts JSON numbers, so
        // "id": 42 becomes "42"; a boolean or an object throws.
        0 -> id = stringAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
        1 -> type = stringAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'type' was null at ${reader.path}")
        // Delegates the whole nested object, so any failure inside attributes surfaces from this
        // call with a path beneath it.
        2 -> attributes = attributesAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'attributes' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MarketTrendsResponse.Data(
        id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
        type = type ?: throw JsonDataException("Required property 'type' missing at ${reader.path}"),
        attributes = attributes ?: throw JsonDataException("Required property 'attributes' missing at ${reader.path}")
    )
  }

  public override fun toJson(writer: JsonWriter, value: MarketTrendsResponse.Data?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output order is fixed at id, type, attributes, whatever order the keys were read in.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("attributes")
    attributesAdapter.toJson(writer, value.attributes)
    writer.endObject()
  }
}
