/*
 * Converts a search result's relationships object to and from
 * SearchPropertiesResponse.Included.Relationships. fromJson walks the keys once, sends each of
 * four known keys to one of two nested adapters taken from the Moshi instance, and builds the
 * model from what it found. toJson writes the same four keys back in a fixed order.
 * property_images, location_tree and images share one adapter and so one shape, while
 * community_guide has its own. All four fields are nullable, so absent keys leave nulls instead of
 * failing.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SearchPropertiesResponse_Included_RelationshipsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchPropertiesResponse.Included.Relationships>() {
  /**
   * Positions in this list are the numbers matched in fromJson's when, so reordering a name means
   * renumbering the branches. JSON names differ from model names, e.g. location_tree fills
   * propertyLocations.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("property_images",
      "location_tree", "community_guide", "images")

  /**
   * One adapter instance serves propertyImages, propertyLocations and images.
   */
  private val nullableRelationshipsDataAdapter:
      JsonAdapter<SearchPropertiesResponse.Included.Relationships.RelationshipsData?> =
      moshi.adapter<SearchPropertiesResponse.Included.Relationships.RelationshipsData?>(SearchPropertiesResponse.Included.Relationships.RelationshipsData::class.java,
      emptySet(), "propertyImages")

  private val nullableCommunityRelationshipsDataAdapter:
      JsonAdapter<SearchPropertiesResponse.Included.Relationships.CommunityRelationshipsData?> =
      moshi.adapter<SearchPropertiesResponse.Included.Relationships.CommunityRelationshipsData?>(SearchPropertiesResponse.Included.Relationships.CommunityRelationshipsData::class.java,
      emptySet(), "community")

  public override fun fromJson(reader: JsonReader):
      SearchPropertiesResponse.Included.Relationships {
    var propertyImages:
        SearchPropertiesResponse.Included.Relationships.RelationshipsData? = null
    var propertyLocations:
        SearchPropertiesResponse.Included.Relationships.RelationshipsData? = null
    var community:
        SearchPropertiesResponse.Included.Relationships.CommunityRelationshipsData? = null
    var images: SearchPropertiesResponse.Included.Relationships.RelationshipsData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Each branch reassigns, so a repeated key keeps its last value. -1 marks a name outside
      // options, and its whole value is skipped so reading resumes at the next key.
      when (reader.selectName(options)) {
        0 -> propertyImages = nullableRelationshipsDataAdapter.fromJson(reader)
        1 -> propertyLocations = nullableRelationshipsDataAdapter.fromJson(reader)
        2 -> community = nullableCommunityRelationshipsDataAdapter.fromJson(reader)
        3 -> images = nullableRelationshipsDataAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SearchPropertiesResponse.Included.Relationships(
        propertyImages = propertyImages,
        propertyLocations = propertyLocations,
        community = community,
        images = images,
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: SearchPropertiesResponse.Included.Relationships?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are named even for null fields; the writer's serializeNulls setting decides whether
    // those pairs appear in the output.
    writer.beginObject()
    writer.name("property_images")
    nullableRelationshipsDataAdapter.toJson(writer, value_.propertyImages)
    writer.name("location_tree")
    nullableRelationshipsDataAdapter.toJson(writer, value_.propertyLocations)
    writer.name("community_guide")
    nullableCommunityRelationshipsDataAdapter.toJson(writer, value_.community)
    writer.name("images")
    nullableRelationshipsDataAdapter.toJson(writer, value_.images)
    writer.endObject()
  }

  public override fun toString(): String =
      "GeneratedJsonAdapter(${"SearchPropertiesResponse.Included.Relationships"})"
}
