/*
 * Decodes and encodes the top-level RefreshTokenResponse. The "data" key feeds the content
 * property through the Data adapter, and "errors" is decoded as a list whose elements go through
 * the Error adapter. A missing or null "data" throws JsonDataException. A missing "errors" falls
 * back to the constructor default, while an explicit null there throws.
 */
package ae.zalbenor.common.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class RefreshTokenResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RefreshTokenResponse>() {
  /**
   * Index 0 is "data", which maps to the content property rather than a same-named one; index 1 is
   * "errors".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "errors")

  private val dataAdapter: JsonAdapter<RefreshTokenResponse.Data> =
      moshi.adapter(RefreshTokenResponse.Data::class.java, emptySet(), "content")

  /**
   * Types.newParameterizedType builds the List<RefreshTokenResponse.Error> type, so Moshi's
   * collection adapter parses each element with the Error adapter.
   */
  private val listOfErrorAdapter: JsonAdapter<List<RefreshTokenResponse.Error>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      RefreshTokenResponse.Error::class.java), emptySet(), "errors")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("RefreshTokenResponse").append(')') }

  override fun fromJson(reader: JsonReader): RefreshTokenResponse {
    var content: RefreshTokenResponse.Data? = null
    var errors: List<RefreshTokenResponse.Error>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> content = dataAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'content' was null at ${reader.path}")
        1 -> errors = listOfErrorAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'errors' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The object is first built with only content so that the constructor supplies the default
    // errors list.
    val result = RefreshTokenResponse(
        content = content
            ?: throw JsonDataException("Required property 'content' missing at ${reader.path}"),
    )
    // copy replaces errors only when the key was read. For example, {"data":{...}} ends with
    // errors empty, while {"data":{...},"errors":[{"detail":"x"}]} holds one Error.
    return result.copy(
        errors = errors ?: result.errors,
    )
  }

  override fun toJson(writer: JsonWriter, value: RefreshTokenResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    // Writing reverses the rename, so content goes out under "data" and the result can be read
    // back by fromJson.
    dataAdapter.toJson(writer, value.content)
    writer.name("errors")
    listOfErrorAdapter.toJson(writer, value.errors)
    writer.endObject()
  }
}
