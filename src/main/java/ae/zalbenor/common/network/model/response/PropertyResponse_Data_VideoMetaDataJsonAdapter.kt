/*
 * Reads and writes a two-key JSON object of url and thumbnail through Moshi, where both values are
 * optional strings.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PropertyResponse_Data_VideoMetaDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<PropertyResponse.Data.VideoMetaData>() {
  /**
   * Position 0 is url and position 1 is thumbnail, and selectName returns these indices to
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url",
      "thumbnail")

  /**
   * One nullable String adapter serves both keys, so a JSON null for either key yields null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "url")

  public override fun fromJson(reader: JsonReader): PropertyResponse.Data.VideoMetaData {
    // Missing keys stay null, so an empty object {} gives a VideoMetaData with both fields null.
    var url: String? = null
    var thumbnail: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> url = this.nullableStringAdapter.fromJson(reader)
        1 -> thumbnail = this.nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Drops any other key together with its value, so only url and thumbnail are kept.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PropertyResponse.Data.VideoMetaData(
        url = url,
        thumbnail = thumbnail
    )
  }

  public override fun toJson(writer: JsonWriter, data: PropertyResponse.Data.VideoMetaData?) {
    if (data == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes url and then thumbnail. A null value is either emitted or dropped, following the
    // writer's serializeNulls setting.
    writer.beginObject()
    writer.name("url")
    this.nullableStringAdapter.toJson(writer, data.url)
    writer.name("thumbnail")
    this.nullableStringAdapter.toJson(writer, data.thumbnail)
    writer.endObject()
  }

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("PropertyResponse.Data.VideoMetaData")
      append(')')
    }
}
