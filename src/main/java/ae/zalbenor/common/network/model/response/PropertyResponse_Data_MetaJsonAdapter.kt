/*
 * Maps a JSON object with four optional members, "price_text", "subtitle", "contact_options" and
 * "video_metadata", onto Meta. The two nested objects are delegated to the Moshi adapters for
 * ContactOptions and VideoMetaData. Contact data therefore passes from here through ContactOptions
 * and its "app" member down to ContactOptionType and its per-channel Contact values. Absent keys
 * and JSON nulls both become null, and unknown keys are skipped together with their values.
 */
package ae.zalbenor.common.network.model.response

import ae.zalbenor.common.network.model.response.PropertyResponse.Data.ContactOptions
import ae.zalbenor.common.network.model.response.PropertyResponse.Data.Meta
import ae.zalbenor.common.network.model.response.PropertyResponse.Data.VideoMetaData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PropertyResponse_Data_MetaJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Meta>() {
  /**
   * Indices 0 to 3 follow this order. The key "price_text" fills the property priceLabel, not a
   * property of the same name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("price_text", "subtitle",
      "contact_options", "video_metadata")

  /**
   * One shared String adapter covers both price_text and subtitle.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "priceLabel")

  private val nullableContactOptionsAdapter: JsonAdapter<ContactOptions?> =
      moshi.adapter(ContactOptions::class.java, emptySet(), "contactOptions")

  private val nullableVideoMetaDataAdapter: JsonAdapter<VideoMetaData?> =
      moshi.adapter(VideoMetaData::class.java, emptySet(), "videoMetaData")

  override fun toString(): String = "GeneratedJsonAdapter(PropertyResponse.Data.Meta)"

  override fun fromJson(reader: JsonReader): Meta {
    var priceLabel: String? = null
    var subtitle: String? = null
    var contactOptions: ContactOptions? = null
    var videoMetaData: VideoMetaData? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> priceLabel = nullableStringAdapter.fromJson(reader)

        1 -> subtitle = nullableStringAdapter.fromJson(reader)

        2 -> contactOptions = nullableContactOptionsAdapter.fromJson(reader)

        // The contents of video_metadata are left entirely to the adapter Moshi resolves for
        // VideoMetaData.
        3 -> videoMetaData = nullableVideoMetaDataAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} gives a Meta with all four fields null. If a key is repeated, its last
    // value is kept.
    return Meta(
        priceLabel = priceLabel,
        subtitle = subtitle,
        contactOptions = contactOptions,
        videoMetaData = videoMetaData
    )
  }

  override fun toJson(writer: JsonWriter, value: Meta?) {
    // The adapter rejects a null Meta here, so a Meta that may be absent must be written through
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The names are written in the same order as the options table, so output keys match the keys
    // fromJson accepts.
    writer.beginObject()
    writer.name("price_text")
    nullableStringAdapter.toJson(writer, value.priceLabel)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value.subtitle)
    writer.name("contact_options")
    nullableContactOptionsAdapter.toJson(writer, value.contactOptions)
    writer.name("video_metadata")
    nullableVideoMetaDataAdapter.toJson(writer, value.videoMetaData)
    writer.endObject()
  }
}
