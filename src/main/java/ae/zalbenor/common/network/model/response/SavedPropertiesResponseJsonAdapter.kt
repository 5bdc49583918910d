/*
 * Moshi adapter for the saved-properties wrapper, which knows a single key, "data". Reading walks
 * the object's keys and hands the list value to a list adapter obtained from the shared Moshi
 * instance. That list adapter relies on the entry adapter for each element. Writing emits the same
 * key through the same delegate.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SavedPropertiesResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SavedPropertiesResponse>() {
  /**
   * Precomputed name table: selectName returns 0 for "data" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val nullableListOfDataAdapter: JsonAdapter<List<SavedPropertiesResponse.Data>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      SavedPropertiesResponse.Data::class.java), emptySet(), "content")

  override fun toString(): String = "GeneratedJsonAdapter(SavedPropertiesResponse)"

  override fun fromJson(reader: JsonReader): SavedPropertiesResponse {
    var contentVar1: List<SavedPropertiesResponse.Data>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null and an absent key both leave content null. A repeated key keeps its last
        // value.
        0 -> contentVar1 = nullableListOfDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader aligned on the next key, so
          // extra fields are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SavedPropertiesResponse(
        content = contentVar1,
    )
  }

  override fun toJson(writer: JsonWriter, response: SavedPropertiesResponse?) {
    // Writing a null response is refused rather than emitted as JSON null, so callers needing that
    // must wrap the adapter with nullSafe().
    if (response == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("data")
    nullableListOfDataAdapter.toJson(writer, response.content)
    writer.endObject()
  }
}
