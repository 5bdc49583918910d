/*
 * Converts the Data object of a property search response between JSON and Kotlin, reading its
 * type, id and relationships keys and passing the nested relationships object to an adapter that
 * Moshi resolves for that class. Both string keys share one adapter, and unknown keys are skipped,
 * so only those three keys ever reach the model.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SearchPropertiesResponse_DataJsonAdapter(moshi: Moshi) : JsonAdapter<SearchPropertiesResponse.Data>() {
  /**
   * Indexes 0, 1 and 2 returned by selectName follow this order, so the when branches in fromJson
   * must change with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "id", "relationships")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
      "type")

  private val relationshipsAdapter: JsonAdapter<SearchPropertiesResponse.Data.Relationships?> =
      moshi.adapter<SearchPropertiesResponse.Data.Relationships?>(SearchPropertiesResponse.Data.Relationships::class.java,
      emptySet(), "relationships")

  override fun fromJson(reader: JsonReader): SearchPropertiesResponse.Data {
    var type: String? = null
    var id: String? = null
    var relationships: SearchPropertiesResponse.Data.Relationships? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key absent from the JSON leaves its variable null, and a key seen twice keeps the last
      // value.
      when (reader.selectName(this.options)) {
        0 -> type = this.stringAdapter.fromJson(reader)
        1 -> id = this.stringAdapter.fromJson(reader)
        2 -> relationships = this.relationshipsAdapter.fromJson(reader)
        -1 -> {
          // selectName consumes no name when it returns -1, so the name is skipped before its
          // value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SearchPropertiesResponse.Data(
        type = type,
        id = id,
        relationships = relationships
    )
  }

  override fun toJson(writer: JsonWriter, value: SearchPropertiesResponse.Data?) {
    if (value == null) {
      // Callers that may pass null must wrap this adapter with nullSafe.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    this.stringAdapter.toJson(writer, value.type)
    writer.name("id")
    this.stringAdapter.toJson(writer, value.id)
    writer.name("relationships")
    this.relationshipsAdapter.toJson(writer, value.relationships)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(SearchPropertiesResponse.Data)"
}
