/*
 * Reads and writes the attributes object, delegating each of its three nested objects to an
 * adapter fetched once from Moshi at construction. fromJson collects values into nullable locals
 * in any key order and builds Attributes only after the object closes. Because of this, a key sent
 * as null and a key left out produce different errors, each with the reader's path. toJson writes
 * graph, investors and overview in that fixed order.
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
class MarketTrendsResponse_AttributesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MarketTrendsResponse.Attributes>() {
  /**
   * Positions 0, 1 and 2 here must match the when branches in fromJson; reordering these names
   * without the branches would send values to the wrong adapter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("graph", "investors", "overview")

  private val graphAdapter: JsonAdapter<MarketTrendsResponse.Graph> =
      moshi.adapter(MarketTrendsResponse.Graph::class.java, emptySet(), "graph")

  private val investorsAdapter: JsonAdapter<MarketTrendsResponse.Investors> =
      moshi.adapter(MarketTrendsResponse.Investors::class.java, emptySet(), "investors")

  private val overviewAdapter: JsonAdapter<MarketTrendsResponse.Overview> =
      moshi.adapter(MarketTrendsResponse.Overview::class.java, emptySet(), "overview")

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(")
      append("MarketTrendsResponse.Attributes")
      append(')')
  }

  public override fun fromJson(reader: JsonReader): MarketTrendsResponse.Attributes {
    // These nullable locals record which keys were seen; a repeated key overwrites the earlier
    // value.
    var graph: MarketTrendsResponse.Graph? = null
    var investors: MarketTrendsResponse.Investors? = null
    var overview: MarketTrendsResponse.Overview? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null, such as "graph": null, fails here at once, while an absent key is
        // caught only after endObject.
        0 -> graph = graphAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'graph' was null at ${reader.path}")
        1 -> investors = investorsAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'investors' was null at ${reader.path}")
        2 -> overview = overviewAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'overview' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in argument order, so for {"graph":{…},"overview":{…}} the investors check throws
    // "Required property 'investors' missing". When several keys are absent, graph is reported
    // first.
    return MarketTrendsResponse.Attributes(
        graph = graph ?: throw JsonDataException("Required property 'graph' missing at ${reader.path}"),
        investors = investors ?: throw JsonDataException("Required property 'investors' missing at ${reader.path}"),
        overview = overview ?: throw JsonDataException("Required property 'overview' missing at ${reader.path}")
    )
  }

  public override fun toJson(writer: JsonWriter, value: MarketTrendsResponse.Attributes?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("graph")
    graphAdapter.toJson(writer, value.graph)
    writer.name("investors")
    investorsAdapter.toJson(writer, value.investors)
    writer.name("overview")
    overviewAdapter.toJson(writer, value.overview)
    writer.endObject()
  }
}
