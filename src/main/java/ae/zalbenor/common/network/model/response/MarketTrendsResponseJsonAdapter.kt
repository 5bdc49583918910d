/*
 * Converts MarketTrendsResponse to and from JSON, delegating the single data object to the Data
 * adapter obtained from Moshi. Reading accepts any key order, skips unknown names and leaves data
 * null when the key is absent, while writing always emits the data name.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@SuppressWarnings("NewApi", "DEPRECATION", "ArrayInDataClass", "RedundantVisibilityModifier",
    "RedundantUnitReturnType", "SpellCheckingInspection", "LocalVariableName",
    "RemoveRedundantQualifierName", "unused")
class MarketTrendsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MarketTrendsResponse>() {
  /**
   * Index 0 from selectName below corresponds to "data"; any other name returns -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val nullableDataAdapter: JsonAdapter<MarketTrendsResponse.Data?> =
      moshi.adapter(MarketTrendsResponse.Data::class.java, emptySet(), "data")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(")
      append("MarketTrendsResponse")
      append(')')
  }

  public override fun fromJson(reader: JsonReader): MarketTrendsResponse {
    // Starts null so an empty object {} yields MarketTrendsResponse(data = null) instead of an
    // error; if the data key repeats, the last value wins.
    var data: MarketTrendsResponse.Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data = nullableDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MarketTrendsResponse(
        data = data
    )
  }

  public override fun toJson(writer: JsonWriter, value: MarketTrendsResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableDataAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
