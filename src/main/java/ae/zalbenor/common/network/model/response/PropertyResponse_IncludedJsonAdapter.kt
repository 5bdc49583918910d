/*
 * Converts a PropertyResponse.Included between JSON and Kotlin through Moshi. type and id are
 * required non-null strings, and they are checked at two points. The first check fires when a key
 * holds JSON null, and the second fires after the object closes if a key never appeared.
 * attributes, relationships and links are optional, and each is delegated to its own adapter,
 * which the Moshi instance looks up by type.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PropertyResponse_IncludedJsonAdapter(moshi: Moshi) :
    JsonAdapter<PropertyResponse.Included>() {
  /**
   * Indices 0 to 4 follow this order and select the fromJson branches. toJson writes the names in
   * the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type",
      "id", "attributes", "relationships", "links")

  /**
   * Serves both type and id. It returns null for a JSON null, and fromJson turns that null into an
   * error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

  private val nullableAttributesAdapter: JsonAdapter<PropertyResponse.Included.Attributes?> =
      moshi.adapter(PropertyResponse.Included.Attributes::class.java, emptySet(), "attributes")

  private val nullableRelationshipsAdapter: JsonAdapter<PropertyResponse.Included.Relationships?> =
      moshi.adapter(PropertyResponse.Included.Relationships::class.java, emptySet(), "relationships")

  private val nullableLinksAdapter: JsonAdapter<PropertyResponse.Links?> =
      moshi.adapter(PropertyResponse.Links::class.java, emptySet(), "links")

  public override fun fromJson(reader: JsonReader): PropertyResponse.Included {
    var type: String? = null
    var id: String? = null
    var attributes: PropertyResponse.Included.Attributes? = null
    var relationships: PropertyResponse.Included.Relationships? = null
    var links: PropertyResponse.Links? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // For {"type": null} this throws at once, naming the key and the reader's current path.
        0 -> type = this.stringAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'type' was null at " + reader.path)
        1 -> id = this.stringAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'id' was null at " + reader.path)
        // Unlike type and id, a null or missing attributes, relationships or links value is
        // accepted.
        2 -> attributes = this.nullableAttributesAdapter.fromJson(reader)
        3 -> relationships = this.nullableRelationshipsAdapter.fromJson(reader)
        4 -> links = this.nullableLinksAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Runs after endObject, so a missing type or id is only detected once the whole object has
    // been read. type is checked first.
    return PropertyResponse.Included(
        type = type ?: throw JsonDataException("Required property 'type' missing at " + reader.path),
        id = id ?: throw JsonDataException("Required property 'id' missing at " + reader.path),
        attributes = attributes,
        relationships = relationships,
        links = links)
  }

  public override fun toJson(writer: JsonWriter, included: PropertyResponse.Included?) {
    if (included == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes the five keys in options order, so output read back by fromJson lands in the same
    // fields.
    writer.beginObject()
    writer.name("type")
    this.stringAdapter.toJson(writer, included.type)
    writer.name("id")
    this.stringAdapter.toJson(writer, included.id)
    writer.name("attributes")
    this.nullableAttributesAdapter.toJson(writer, included.attributes)
    writer.name("relationships")
    this.nullableRelationshipsAdapter.toJson(writer, included.relationships)
    writer.name("links")
    this.nullableLinksAdapter.toJson(writer, included.links)
    writer.endObject()
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("PropertyResponse.Included")
      append(')')
    }
}
