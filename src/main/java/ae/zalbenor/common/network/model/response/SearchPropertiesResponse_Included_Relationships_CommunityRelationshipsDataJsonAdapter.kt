/*
 * Maps the community_guide relationship object, whose single data key holds one type/id reference,
 * to CommunityRelationshipsData and back. fromJson reads only data, storing it as content, and
 * skips any other key. toJson writes content back under data. A missing data key leaves content
 * null instead of raising an error.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SearchPropertiesResponse_Included_Relationships_CommunityRelationshipsDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchPropertiesResponse.Included.Relationships.CommunityRelationshipsData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * Decodes one RelationshipsData object, not a list, unlike the image relationship adapter.
   */
  private val nullableRelationshipsDataAdapter:
      JsonAdapter<SearchPropertiesResponse.Included.Relationships.CommunityRelationshipsData.RelationshipsData?>
      = moshi.adapter<SearchPropertiesResponse.Included.Relationships.CommunityRelationshipsData.RelationshipsData?>(SearchPropertiesResponse.Included.Relationships.CommunityRelationshipsData.RelationshipsData::class.java,
      emptySet(), "content")

  public override fun fromJson(reader: JsonReader):
      SearchPropertiesResponse.Included.Relationships.CommunityRelationshipsData {
    var data:
        SearchPropertiesResponse.Included.Relationships.CommunityRelationshipsData.RelationshipsData?
        = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Example: {"data":{"type":"t","id":"1"},"meta":{}} sets data from the first key and skips
      // meta whole, including its nested object.
      when (reader.selectName(options)) {
        0 -> data = nullableRelationshipsDataAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SearchPropertiesResponse.Included.Relationships.CommunityRelationshipsData(
        content = data,
    )
  }

  public override fun toJson(writer: JsonWriter,
      `data`: SearchPropertiesResponse.Included.Relationships.CommunityRelationshipsData?) {
    if (`data` == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    // Writes content back under the name data, mirroring the renaming done in fromJson.
    nullableRelationshipsDataAdapter.toJson(writer, `data`.content)
    writer.endObject()
  }

  public override fun toString(): String =
      "GeneratedJsonAdapter(${"SearchPropertiesResponse.Included.Relationships.CommunityRelationshipsData"})"
}
