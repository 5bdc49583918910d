/*
 * Converts one entry of the included section of a search response: its type and id strings plus
 * its attributes, relationships, links and meta objects. fromJson reads the object in a single
 * pass, routes each recognized key by its index in options to the matching variable and skips the
 * rest. It then builds Included with every field nullable, so an empty object {} yields an
 * Included whose six fields are all null. toJson writes the same six keys back in declaration
 * order, and any failure inside the four nested adapters propagates out of this one.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SearchPropertiesResponse_IncludedJsonAdapter(moshi: Moshi) : JsonAdapter<SearchPropertiesResponse.Included>() {
  /**
   * This order fixes the indexes 0 to 5 used in fromJson, so adding a key means adding a branch
   * with the matching index and a constructor argument.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "id", "attributes", "relationships",
      "links", "meta")

  /**
   * This adapter is shared by type and id, and a JSON null for either gives null rather than an
   * error.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
      "type")

  private val attributesAdapter: JsonAdapter<SearchPropertiesResponse.Included.Attributes?> =
      moshi.adapter<SearchPropertiesResponse.Included.Attributes?>(SearchPropertiesResponse.Included.Attributes::class.java,
      emptySet(), "attributes")

  /**
   * This Relationships type is nested in Included and is a different class from
   * Data.Relationships, so it gets its own adapter.
   */
  private val relationshipsAdapter: JsonAdapter<SearchPropertiesResponse.Included.Relationships?> =
      moshi.adapter<SearchPropertiesResponse.Included.Relationships?>(SearchPropertiesResponse.Included.Relationships::class.java,
      emptySet(), "relationships")

  private val linksAdapter: JsonAdapter<SearchPropertiesResponse.Included.Links?> =
      moshi.adapter<SearchPropertiesResponse.Included.Links?>(SearchPropertiesResponse.Included.Links::class.java,
      emptySet(), "links")

  private val metaAdapter: JsonAdapter<SearchPropertiesResponse.Included.Meta?> =
      moshi.adapter<SearchPropertiesResponse.Included.Meta?>(SearchPropertiesResponse.Included.Meta::class.java,
      emptySet(), "meta")

  override fun fromJson(reader: JsonReader): SearchPropertiesResponse.Included {
    var type: String? = null
    var id: String? = null
    var attributes: SearchPropertiesResponse.Included.Attributes? = null
    var relationships: SearchPropertiesResponse.Included.Relationships? = null
    var links: SearchPropertiesResponse.Included.Links? = null
    var meta: SearchPropertiesResponse.Included.Meta? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Matching is by exact key name, so a differently cased key such as "Type" falls to -1 and
      // is skipped.
      when (reader.selectName(this.options)) {
        0 -> type = this.stringAdapter.fromJson(reader)
        1 -> id = this.stringAdapter.fromJson(reader)
        2 -> attributes = this.attributesAdapter.fromJson(reader)
        3 -> relationships = this.relationshipsAdapter.fromJson(reader)
        4 -> links = this.linksAdapter.fromJson(reader)
        5 -> meta = this.metaAdapter.fromJson(reader)
        -1 -> {
          // selectName returns -1 without consuming the name, so the name is skipped first and
          // skipValue then discards the value with any nesting.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SearchPropertiesResponse.Included(
        type = type,
        id = id,
        attributes = attributes,
        relationships = relationships,
        links = links,
        meta = meta
    )
  }

  override fun toJson(writer: JsonWriter, value: SearchPropertiesResponse.Included?) {
    if (value == null) {
      // A null entry cannot be written directly, so wrap the adapter with nullSafe to emit JSON
      // null instead.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    this.stringAdapter.toJson(writer, value.type)
    writer.name("id")
    this.stringAdapter.toJson(writer, value.id)
    writer.name("attributes")
    this.attributesAdapter.toJson(writer, value.attributes)
    writer.name("relationships")
    this.relationshipsAdapter.toJson(writer, value.relationships)
    writer.name("links")
    this.linksAdapter.toJson(writer, value.links)
    writer.name("meta")
    this.metaAdapter.toJson(writer, value.meta)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(SearchPropertiesResponse.Included)"
}
