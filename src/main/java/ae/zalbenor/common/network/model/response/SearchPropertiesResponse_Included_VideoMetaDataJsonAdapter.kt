/*
 * Converts a video's metadata object, with optional string keys url and thumbnail, to
 * VideoMetaData and back. Both values are nullable, so a missing key, a JSON null or an empty
 * object all produce nulls rather than errors. Other keys are skipped. toJson writes url, then
 * thumbnail.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SearchPropertiesResponse_Included_VideoMetaDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchPropertiesResponse.Included.VideoMetaData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "thumbnail")

  /**
   * A single nullable String adapter serves both keys.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "url")

  public override fun fromJson(reader: JsonReader): SearchPropertiesResponse.Included.VideoMetaData
      {
    var url: String? = null
    var thumbnail: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> url = nullableStringAdapter.fromJson(reader)
        1 -> thumbnail = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SearchPropertiesResponse.Included.VideoMetaData(
        url = url,
        thumbnail = thumbnail,
    )
  }

  public override fun toJson(writer: JsonWriter,
      `data`: SearchPropertiesResponse.Included.VideoMetaData?) {
    if (`data` == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null fields are still named here; the writer's serializeNulls setting decides whether they
    // appear as null or are dropped.
    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, `data`.url)
    writer.name("thumbnail")
    nullableStringAdapter.toJson(writer, `data`.thumbnail)
    writer.endObject()
  }

  public override fun toString(): String =
      "GeneratedJsonAdapter(${"SearchPropertiesResponse.Included.VideoMetaData"})"
}
