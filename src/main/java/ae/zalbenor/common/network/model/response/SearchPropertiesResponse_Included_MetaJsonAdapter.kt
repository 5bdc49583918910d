/*
 * Converts Included.Meta, a price text plus optional video metadata, to and from JSON. fromJson
 * reads price_text into priceLabel, hands the video_metadata object to the VideoMetaData adapter
 * that Moshi provides, and skips any other key; absent keys stay null. toJson writes both keys in
 * the same order and passes the nested object back to that adapter.
 */
package ae.zalbenor.common.network.model.response

import ae.zalbenor.common.network.model.response.SearchPropertiesResponse.Included
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SearchPropertiesResponse_Included_MetaJsonAdapter(
  moshi: Moshi,
): JsonAdapter<Included.Meta>() {
  private val options: JsonReader.Options = JsonReader.Options.of("price_text", "video_metadata")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "priceLabel")

  /**
   * Looked up once at construction and reused for every nested video_metadata object.
   */
  private val nullableVideoMetaDataAdapter: JsonAdapter<Included.VideoMetaData?> =
      moshi.adapter(Included.VideoMetaData::class.java, emptySet(), "videoMetaData")

  override fun fromJson(reader: JsonReader): Included.Meta {
    var priceLabel: String? = null
    var videoMetaData: Included.VideoMetaData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The JSON name price_text differs from the property priceLabel; indices 0 and 1 follow
        // the options order.
        0 -> priceLabel = nullableStringAdapter.fromJson(reader)
        1 -> videoMetaData = nullableVideoMetaDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Included.Meta(
      priceLabel = priceLabel,
      videoMetaData = videoMetaData
    )
  }

  override fun toJson(writer: JsonWriter, value: Included.Meta?) {
    // Rejects null; callers that may hold null must use nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("price_text")
    nullableStringAdapter.toJson(writer, value.priceLabel)
    writer.name("video_metadata")
    nullableVideoMetaDataAdapter.toJson(writer, value.videoMetaData)
    writer.endObject()
  }

  override fun toString(): String = buildString("SearchPropertiesResponse.Included.Meta".length
      + 52) {
        append("GeneratedJsonAdapter(").append("SearchPropertiesResponse.Included.Meta").append(')')
      }
}
