/*
 * Converts one relationship block made of a meta object and a data array of id references. The
 * meta object goes to its own adapter. The array goes to a list adapter that Moshi builds from the
 * parameterized type MutableList of DataIds, which runs the DataIds adapter on every element. That
 * element adapter rejects a missing or null type or id, so one bad element fails the whole block.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SearchPropertiesResponse_Data_Relationships_PropertiesJsonAdapter(moshi: Moshi) : JsonAdapter<SearchPropertiesResponse.Data.Relationships.Properties>() {
  private val options: JsonReader.Options = JsonReader.Options.of("meta", "data")

  private val metaAdapter: JsonAdapter<SearchPropertiesResponse.Data.Relationships.Properties.Meta?> =
      moshi.adapter<SearchPropertiesResponse.Data.Relationships.Properties.Meta?>(SearchPropertiesResponse.Data.Relationships.Properties.Meta::class.java,
      emptySet(), "meta")

  private val dataIdsListAdapter: JsonAdapter<MutableList<SearchPropertiesResponse.Data.Relationships.Properties.DataIds>?> =
      moshi.adapter<MutableList<SearchPropertiesResponse.Data.Relationships.Properties.DataIds>?>(Types.newParameterizedType(MutableList::class.java, SearchPropertiesResponse.Data.Relationships.Properties.DataIds::class.java), emptySet(), "data")

  override fun fromJson(reader: JsonReader): SearchPropertiesResponse.Data.Relationships.Properties {
    var meta: SearchPropertiesResponse.Data.Relationships.Properties.Meta? = null
    var `data`: MutableList<SearchPropertiesResponse.Data.Relationships.Properties.DataIds>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> meta = this.metaAdapter.fromJson(reader)
        // An empty JSON array gives an empty list, while an absent data key leaves the field null,
        // so callers see these two cases differently.
        1 -> `data` = this.dataIdsListAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SearchPropertiesResponse.Data.Relationships.Properties(
        meta = meta,
        `data` = `data`
    )
  }

  override fun toJson(writer: JsonWriter, value: SearchPropertiesResponse.Data.Relationships.Properties?) {
    if (value == null) {
      // Only a null block is rejected here, and its nested meta and data values are handed to
      // their adapters as they are.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("meta")
    this.metaAdapter.toJson(writer, value.meta)
    writer.name("data")
    this.dataIdsListAdapter.toJson(writer, value.`data`)
    writer.endObject()
  }

  public override fun toString(): String
      = "GeneratedJsonAdapter(SearchPropertiesResponse.Data.Relationships.Properties)"
}
