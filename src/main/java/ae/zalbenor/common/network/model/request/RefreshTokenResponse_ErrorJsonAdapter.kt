/*
 * Handles one element of the errors list, mapping the "detail" key to a nullable string. Reading
 * never fails on a missing or null detail, and unknown keys are skipped.
 */
package ae.zalbenor.common.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class RefreshTokenResponse_ErrorJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RefreshTokenResponse.Error>() {
  private val options: JsonReader.Options = JsonReader.Options.of("detail")

  /**
   * Requested for String::class.java but typed as nullable, so a JSON null passes through as null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "detail")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("RefreshTokenResponse.Error").append(')') }

  override fun fromJson(reader: JsonReader): RefreshTokenResponse.Error {
    var detail: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A missing key and an explicit null both leave detail null; for example, {} and
        // {"detail":null} decode the same.
        0 -> detail = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RefreshTokenResponse.Error(
        detail = detail,
    )
  }

  override fun toJson(writer: JsonWriter, value: RefreshTokenResponse.Error?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("detail")
    // "detail" is always named; serializeNulls on the writer decides how a null detail is emitted.
    nullableStringAdapter.toJson(writer, value.detail)
    writer.endObject()
  }
}
