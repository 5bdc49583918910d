/*
 * Converts one id reference from a data array, which holds a required type and id. A JSON null for
 * either key is rejected as soon as that key is read. A missing key is rejected once the object
 * has been closed. As a result, a DataIds that gets built always carries both strings.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SearchPropertiesResponse_Data_Relationships_Properties_DataIdsJsonAdapter(moshi: Moshi) : JsonAdapter<SearchPropertiesResponse.Data.Relationships.Properties.DataIds>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "id")

  /**
   * The adapter is typed as non-null String, but it can still return null for a JSON null, and the
   * checks in fromJson catch that case.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "type")

  override fun fromJson(reader: JsonReader): SearchPropertiesResponse.Data.Relationships.Properties.DataIds {
    var type: String? = null
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A present "type": null fails here with the reader's path, before the rest of the object
        // is read.
        0 -> type = this.stringAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'type' was null at " + reader.path)
        1 -> id = this.stringAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'id' was null at " + reader.path)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"type":"property"} sets type and leaves id null, so after endObject the id check
    // throws "Required property 'id' missing". Type is checked first, so an object missing both
    // keys reports type.
    return SearchPropertiesResponse.Data.Relationships.Properties.DataIds(
        type = type ?: throw JsonDataException("Required property 'type' missing at " + reader.path),
        id = id ?: throw JsonDataException("Required property 'id' missing at " + reader.path)
    )
  }

  override fun toJson(writer: JsonWriter,
      value: SearchPropertiesResponse.Data.Relationships.Properties.DataIds?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    this.stringAdapter.toJson(writer, value.type)
    writer.name("id")
    this.stringAdapter.toJson(writer, value.id)
    writer.endObject()
  }

  public override fun toString(): String
      =
      "GeneratedJsonAdapter(SearchPropertiesResponse.Data.Relationships.Properties.DataIds)"
}
