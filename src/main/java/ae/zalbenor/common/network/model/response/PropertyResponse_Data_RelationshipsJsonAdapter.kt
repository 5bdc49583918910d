/*
 * Converts the relationships block of a property's data between JSON and
 * PropertyResponse.Data.Relationships, using Moshi. fromJson walks the object key by key and
 * matches each name against a fixed options table. It hands each value to one of two shared
 * delegate adapters, one for array-shaped relationships and one for single-object ones. toJson
 * writes the six keys back in the same order.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PropertyResponse_Data_RelationshipsJsonAdapter(moshi: Moshi) :
    JsonAdapter<PropertyResponse.Data.Relationships>() {
  /**
   * selectName returns a name's position in this list, from 0 for property_images to 5 for
   * location, and that position picks the branch in fromJson. property_images maps to images and
   * location_tree maps to locations, while location is a separate single object.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("property_images",
      "location_tree", "broker", "agent", "amenities", "location")

  /**
   * Shared by images, locations and amenities. The trailing name only labels Moshi's error
   * messages.
   */
  private val nullableRelationshipsArrayAdapter: JsonAdapter<PropertyResponse.RelationshipsArray?>
      = moshi.adapter(PropertyResponse.RelationshipsArray::class.java, emptySet(), "images")

  /**
   * Shared by broker, agent and location.
   */
  private val nullableRelationshipsObjectAdapter: JsonAdapter<PropertyResponse.RelationshipsObject?>
      = moshi.adapter(PropertyResponse.RelationshipsObject::class.java, emptySet(), "broker")

  public override fun fromJson(reader: JsonReader): PropertyResponse.Data.Relationships {
    // A key absent from the JSON leaves its field null, because none of the six is required.
    var images: PropertyResponse.RelationshipsArray? = null
    var locations: PropertyResponse.RelationshipsArray? = null
    var broker: PropertyResponse.RelationshipsObject? = null
    var agent: PropertyResponse.RelationshipsObject? = null
    var amenities: PropertyResponse.RelationshipsArray? = null
    var location: PropertyResponse.RelationshipsObject? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, the later value overwrites the earlier one.
      when (reader.selectName(this.options)) {
        0 -> images = this.nullableRelationshipsArrayAdapter.fromJson(reader)
        1 -> locations = this.nullableRelationshipsArrayAdapter.fromJson(reader)
        2 -> broker = this.nullableRelationshipsObjectAdapter.fromJson(reader)
        3 -> agent = this.nullableRelationshipsObjectAdapter.fromJson(reader)
        4 -> amenities = this.nullableRelationshipsArrayAdapter.fromJson(reader)
        5 -> location = this.nullableRelationshipsObjectAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested objects, so the loop resumes at
          // the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PropertyResponse.Data.Relationships(
        images = images,
        locations = locations,
        broker = broker,
        agent = agent,
        amenities = amenities,
        location = location
    )
  }

  public override fun toJson(writer: JsonWriter, relationships: PropertyResponse.Data.Relationships?) {
    if (relationships == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // A null relationship is either written as JSON null or dropped, according to the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("property_images")
    this.nullableRelationshipsArrayAdapter.toJson(writer, relationships.images)
    writer.name("location_tree")
    this.nullableRelationshipsArrayAdapter.toJson(writer, relationships.locations)
    writer.name("broker")
    this.nullableRelationshipsObjectAdapter.toJson(writer, relationships.broker)
    writer.name("agent")
    this.nullableRelationshipsObjectAdapter.toJson(writer, relationships.agent)
    writer.name("amenities")
    this.nullableRelationshipsArrayAdapter.toJson(writer, relationships.amenities)
    writer.name("location")
    this.nullableRelationshipsObjectAdapter.toJson(writer, relationships.location)
    writer.endObject()
  }

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("PropertyResponse.Data.Relationships")
      append(')')
    }
}
