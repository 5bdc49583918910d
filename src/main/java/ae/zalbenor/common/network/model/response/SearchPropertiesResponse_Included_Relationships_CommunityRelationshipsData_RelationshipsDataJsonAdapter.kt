/*
 * Reads and writes a single community reference object with two required string keys, type and id.
 * Unlike its parents, this adapter rejects incomplete input. A key whose value is JSON null fails
 * at once, and a key that never appears fails after the object is closed. Keys other than these
 * two are skipped.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SearchPropertiesResponse_Included_Relationships_CommunityRelationshipsData_RelationshipsDataJsonAdapter(
  moshi: Moshi
) :
    JsonAdapter<SearchPropertiesResponse.Included.Relationships.CommunityRelationshipsData.RelationshipsData>()
    {
  /**
   * Index 0 is type and 1 is id, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "id")

  /**
   * One String adapter reads and writes both fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  public override fun fromJson(reader: JsonReader):
      SearchPropertiesResponse.Included.Relationships.CommunityRelationshipsData.RelationshipsData {
    var type: String? = null
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Failing inside the loop, right after the value is read, means reader.path still points
        // at the offending key.
        0 -> {
          type = stringAdapter.fromJson(reader)
              ?: throw JsonDataException("Non-null value 'type' was null at ${reader.path}")
        }
        1 -> {
          id = stringAdapter.fromJson(reader)
              ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-value checks run after endObject and in argument order. For {"id":"1"} the type
    // check throws. For {"type":"x"} the id check throws.
    return SearchPropertiesResponse.Included.Relationships.CommunityRelationshipsData.RelationshipsData(
        type = type ?: throw JsonDataException("Required property 'type' missing at ${reader.path}"),
        id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
    )
  }

  public override fun toJson(writer: JsonWriter,
      `data`: SearchPropertiesResponse.Included.Relationships.CommunityRelationshipsData.RelationshipsData?)
      {
    if (`data` == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, `data`.type)
    writer.name("id")
    stringAdapter.toJson(writer, `data`.id)
    writer.endObject()
  }

  public override fun toString(): String =
      "GeneratedJsonAdapter(${"SearchPropertiesResponse.Included.Relationships.CommunityRelationshipsData.RelationshipsData"})"
}
