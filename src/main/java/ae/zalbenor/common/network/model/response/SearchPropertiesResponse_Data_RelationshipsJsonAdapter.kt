/*
 * Converts the relationships object of a search result, whose four keys each hold the same
 * Properties shape, so all four are read and written through one shared adapter. fromJson walks
 * the object once, matches each key by its index in options, drops unknown keys and then builds
 * the model, while toJson writes the four keys back in the same order. Keys missing from the JSON
 * come out as null fields.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SearchPropertiesResponse_Data_RelationshipsJsonAdapter(moshi: Moshi) : JsonAdapter<SearchPropertiesResponse.Data.Relationships>() {
  /**
   * Index order is the contract with fromJson: "cts" is 1, so it fills cts, and
   * "agent_properties_smart_ads" is 3, so it fills agentSmartAdsProperties rather than
   * agentSmartAds.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("properties", "cts", "agent_smart_ads", "agent_properties_smart_ads")

  private val propertiesAdapter: JsonAdapter<SearchPropertiesResponse.Data.Relationships.Properties?> =
      moshi.adapter<SearchPropertiesResponse.Data.Relationships.Properties?>(SearchPropertiesResponse.Data.Relationships.Properties::class.java, emptySet(),
      "properties")

  override fun fromJson(reader: JsonReader): SearchPropertiesResponse.Data.Relationships {
    var properties: SearchPropertiesResponse.Data.Relationships.Properties? = null
    var cts: SearchPropertiesResponse.Data.Relationships.Properties? = null
    var agentSmartAds: SearchPropertiesResponse.Data.Relationships.Properties? = null
    var agentSmartAdsProperties: SearchPropertiesResponse.Data.Relationships.Properties? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Each branch consumes the whole nested object before the loop moves on, and a repeated key
      // overwrites the earlier result.
      when (reader.selectName(this.options)) {
        0 -> properties = this.propertiesAdapter.fromJson(reader)
        1 -> cts = this.propertiesAdapter.fromJson(reader)
        2 -> agentSmartAds = this.propertiesAdapter.fromJson(reader)
        3 -> agentSmartAdsProperties = this.propertiesAdapter.fromJson(reader)
        -1 -> {
          // For an unknown key, the name is skipped first because selectName left it unread, and
          // then the value is skipped along with everything nested in it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SearchPropertiesResponse.Data.Relationships(
        properties = properties,
        cts = cts,
        agentSmartAds = agentSmartAds,
        agentSmartAdsProperties = agentSmartAdsProperties
    )
  }

  override fun toJson(writer: JsonWriter, value: SearchPropertiesResponse.Data.Relationships?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Null fields are still passed to the adapter, and whether a "key": null pair is emitted
    // depends on the writer's serializeNulls setting.
    writer.name("properties")
    this.propertiesAdapter.toJson(writer, value.properties)
    writer.name("cts")
    this.propertiesAdapter.toJson(writer, value.cts)
    writer.name("agent_smart_ads")
    this.propertiesAdapter.toJson(writer, value.agentSmartAds)
    writer.name("agent_properties_smart_ads")
    this.propertiesAdapter.toJson(writer, value.agentSmartAdsProperties)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(SearchPropertiesResponse.Data.Relationships)"
}
