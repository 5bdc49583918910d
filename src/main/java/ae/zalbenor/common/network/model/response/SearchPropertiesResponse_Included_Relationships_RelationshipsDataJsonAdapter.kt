/*
 * Converts an image relationship object, whose data key holds a list of type/id entries, to
 * RelationshipsData and back. fromJson reads data into content through a List adapter built for
 * ImageData elements and skips other keys. toJson writes content under data. If data is absent,
 * content stays null rather than becoming an empty list.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SearchPropertiesResponse_Included_Relationships_RelationshipsDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchPropertiesResponse.Included.Relationships.RelationshipsData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * Types.newParameterizedType is needed because List<ImageData> loses its element type at
   * runtime. Each element is then decoded by the adapter Moshi resolves for ImageData.
   */
  private val nullableListOfImageDataAdapter:
      JsonAdapter<List<SearchPropertiesResponse.Included.Relationships.RelationshipsData.ImageData>?>
      = moshi.adapter<List<SearchPropertiesResponse.Included.Relationships.RelationshipsData.ImageData>?>(Types.newParameterizedType(List::class.java,
      SearchPropertiesResponse.Included.Relationships.RelationshipsData.ImageData::class.java),
      emptySet(), "content")

  public override fun fromJson(reader: JsonReader):
      SearchPropertiesResponse.Included.Relationships.RelationshipsData {
    var data: List<SearchPropertiesResponse.Included.Relationships.RelationshipsData.ImageData>? =
        null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Example: {"data":[{"type":"a","id":"1"}],"x":0} gives content with one ImageData and
        // skips x.
        0 -> data = nullableListOfImageDataAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SearchPropertiesResponse.Included.Relationships.RelationshipsData(
        content = data,
    )
  }

  public override fun toJson(writer: JsonWriter,
      `data`: SearchPropertiesResponse.Included.Relationships.RelationshipsData?) {
    if (`data` == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableListOfImageDataAdapter.toJson(writer, `data`.content)
    writer.endObject()
  }

  public override fun toString(): String =
      "GeneratedJsonAdapter(${"SearchPropertiesResponse.Included.Relationships.RelationshipsData"})"
}
