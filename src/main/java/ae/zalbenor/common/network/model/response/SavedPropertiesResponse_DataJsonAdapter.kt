/*
 * Moshi adapter for one saved-properties entry, which must carry an attributes object. Reading
 * scans the keys and passes the attributes value to the adapter Moshi supplies for that type.
 * After the object closes, it checks that the key was seen. Writing emits the single key through
 * the same delegate.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SavedPropertiesResponse_DataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SavedPropertiesResponse.Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("attributes")

  private val attributesAdapter: JsonAdapter<SavedPropertiesResponse.Data.Attributes> =
      moshi.adapter(SavedPropertiesResponse.Data.Attributes::class.java, emptySet(), "attributes")

  override fun toString(): String = "GeneratedJsonAdapter(SavedPropertiesResponse.Data)"

  override fun fromJson(reader: JsonReader): SavedPropertiesResponse.Data {
    var attributesVar1: SavedPropertiesResponse.Data.Attributes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit "attributes": null fails at once, and the message carries the reader's
        // current path.
        0 -> attributesVar1 = attributesAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'attributes' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Null here can only mean the key never appeared, so that case gets its own "missing" error.
    // Either error propagates out and aborts the enclosing list parse.
    return SavedPropertiesResponse.Data(
        attributes = attributesVar1 ?: throw JsonDataException(
        "Required property 'attributes' missing at ${reader.path}"),
    )
  }

  override fun toJson(writer: JsonWriter, data: SavedPropertiesResponse.Data?) {
    // As in the wrapper adapter, null input throws instead of writing JSON null.
    if (data == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("attributes")
    attributesAdapter.toJson(writer, data.attributes)
    writer.endObject()
  }
}
