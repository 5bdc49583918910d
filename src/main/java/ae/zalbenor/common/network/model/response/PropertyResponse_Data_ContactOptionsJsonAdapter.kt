/*
 * Maps a JSON object with a single optional "app" member onto ContactOptions. The member's value
 * is handed to the Moshi adapter for ContactOptionType, and every other key is skipped unread,
 * along with its value.
 */
package ae.zalbenor.common.network.model.response

import ae.zalbenor.common.network.model.response.PropertyResponse.Data.ContactOptionType
import ae.zalbenor.common.network.model.response.PropertyResponse.Data.ContactOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PropertyResponse_Data_ContactOptionsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContactOptions>() {
  /**
   * selectName returns 0 for "app" and -1 for anything else, which matches the two branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("app")

  private val nullableContactOptionTypeAdapter: JsonAdapter<ContactOptionType?> =
      moshi.adapter(ContactOptionType::class.java, emptySet(), "app")

  override fun toString(): String = "GeneratedJsonAdapter(PropertyResponse.Data.ContactOptions)"

  override fun fromJson(reader: JsonReader): ContactOptions {
    var app: ContactOptionType? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here leaves app null, and so does a missing "app" key. If the key is
        // repeated, the last value is kept.
        0 -> app = nullableContactOptionTypeAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ContactOptions(
        app = app
    )
  }

  override fun toJson(writer: JsonWriter, value: ContactOptions?) {
    // Throwing keeps this adapter's contract non-null. A ContactOptions value that may be absent
    // has to be written through nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("app")
    nullableContactOptionTypeAdapter.toJson(writer, value.app)
    writer.endObject()
  }
}
