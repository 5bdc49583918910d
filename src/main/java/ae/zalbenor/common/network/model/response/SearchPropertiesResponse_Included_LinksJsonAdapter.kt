/*
 * Maps Included.Links, five optional strings, between JSON and Kotlin. fromJson reads keys in any
 * order, matches them by index against the options table, skips any others, and builds Links with
 * null for each absent key. toJson writes all five keys in table order. The JSON keys
 * gallery_small and image_desktop become gallerySmall and imageDesktop.
 */
package ae.zalbenor.common.network.model.response

import ae.zalbenor.common.network.model.response.SearchPropertiesResponse.Included
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SearchPropertiesResponse_Included_LinksJsonAdapter(
  moshi: Moshi,
): JsonAdapter<Included.Links>() {
  /**
   * This order defines indices 0 to 4 used by the when branches in fromJson; reordering the list
   * without those branches would store values in the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("thumb", "medium", "self",
      "gallery_small", "image_desktop")

  /**
   * Every property is a String?, so this single adapter serves all five keys.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "thumb")

  override fun fromJson(reader: JsonReader): Included.Links {
    var thumb: String? = null
    var medium: String? = null
    var self: String? = null
    var gallerySmall: String? = null
    var imageDesktop: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> thumb = nullableStringAdapter.fromJson(reader)
        1 -> medium = nullableStringAdapter.fromJson(reader)
        2 -> self = nullableStringAdapter.fromJson(reader)
        3 -> gallerySmall = nullableStringAdapter.fromJson(reader)
        4 -> imageDesktop = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader at the next key, so one
          // unexpected entry does not disturb the rest.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys never seen stay null here, so an empty object {} yields Links with all five properties
    // null.
    return Included.Links(
      thumb = thumb,
      medium = medium,
      self = self,
      gallerySmall = gallerySmall,
      imageDesktop = imageDesktop
    )
  }

  override fun toJson(writer: JsonWriter, value: Included.Links?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Names are written with their JSON spelling, not the property names, so the output can be
    // read back by fromJson.
    writer.name("thumb")
    nullableStringAdapter.toJson(writer, value.thumb)
    writer.name("medium")
    nullableStringAdapter.toJson(writer, value.medium)
    writer.name("self")
    nullableStringAdapter.toJson(writer, value.self)
    writer.name("gallery_small")
    nullableStringAdapter.toJson(writer, value.gallerySmall)
    writer.name("image_desktop")
    nullableStringAdapter.toJson(writer, value.imageDesktop)
    writer.endObject()
  }

  override fun toString(): String = buildString("SearchPropertiesResponse.Included.Links".length
      + 52) {
        append("GeneratedJsonAdapter(").append("SearchPropertiesResponse.Included.Links").append(')')
      }
}
