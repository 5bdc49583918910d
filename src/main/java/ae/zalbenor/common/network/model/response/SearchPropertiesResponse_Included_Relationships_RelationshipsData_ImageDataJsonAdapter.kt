/*
 * Reads and writes one element of an image relationship's data list, an object with required
 * string keys type and id. Both fields are mandatory. JSON null for either fails as soon as it is
 * read, and a key still unset when the object ends fails before construction. Unknown keys are
 * skipped, and when a key repeats, the last value is kept.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SearchPropertiesResponse_Included_Relationships_RelationshipsData_ImageDataJsonAdapter(
  moshi: Moshi
) :
    JsonAdapter<SearchPropertiesResponse.Included.Relationships.RelationshipsData.ImageData>() {
  /**
   * Name order fixes the indices 0 and 1 tested below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  public override fun fromJson(reader: JsonReader):
      SearchPropertiesResponse.Included.Relationships.RelationshipsData.ImageData {
    var type: String? = null
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // stringAdapter returns null for JSON null, and the elvis turns that into an error
          // instead of storing it.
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
    // Example: {"id":"7"} ends the loop with type unset, so construction throws the missing 'type'
    // error. {"type":"a","id":"7"} builds ImageData(type = "a", id = "7").
    return SearchPropertiesResponse.Included.Relationships.RelationshipsData.ImageData(
        type = type ?: throw JsonDataException("Required property 'type' missing at ${reader.path}"),
        id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
    )
  }

  public override fun toJson(writer: JsonWriter,
      `data`: SearchPropertiesResponse.Included.Relationships.RelationshipsData.ImageData?) {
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
      "GeneratedJsonAdapter(${"SearchPropertiesResponse.Included.Relationships.RelationshipsData.ImageData"})"
}
