/*
 * Moshi adapter for the property-search response, whose object holds optional data plus included
 * and errors lists. Reading parses each known key through its own delegate adapter and tolerates a
 * null or missing data. It rejects an explicit null for either list. The response is then built
 * with content only and copied to apply whichever lists were read. Writing emits data, included
 * and errors in that order.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SearchPropertiesResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SearchPropertiesResponse>() {
  /**
   * Indices map as 0 = data, 1 = included and 2 = errors, and the when branches must stay in step
   * with this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "included", "errors")

  private val nullableDataAdapter: JsonAdapter<SearchPropertiesResponse.Data?> =
      moshi.adapter(SearchPropertiesResponse.Data::class.java, emptySet(), "content")

  /**
   * The included list is declared with nullable elements, but the list itself must be non-null.
   */
  private val listOfNullableIncludedAdapter: JsonAdapter<List<SearchPropertiesResponse.Included?>>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      SearchPropertiesResponse.Included::class.java), emptySet(), "included")

  private val mutableListOfErrorAdapter: JsonAdapter<MutableList<SearchPropertiesResponse.ApiError>>
      = moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      SearchPropertiesResponse.ApiError::class.java), emptySet(), "errors")

  override fun toString(): String = "GeneratedJsonAdapter(SearchPropertiesResponse)"

  override fun fromJson(reader: JsonReader): SearchPropertiesResponse {
    var contentVar1: SearchPropertiesResponse.Data? = null
    var includedVar2: List<SearchPropertiesResponse.Included?>? = null
    var errorsVar3: MutableList<SearchPropertiesResponse.ApiError>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unlike the two lists, data may be null or absent without error.
        0 -> contentVar1 = nullableDataAdapter.fromJson(reader)
        // An explicit "included": null is an error, whereas leaving the key out is allowed.
        1 -> includedVar2 = listOfNullableIncludedAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'included' was null at ${reader.path}")
        // The same rule applies to errors: explicit null throws, absence is accepted.
        2 -> errorsVar3 = mutableListOfErrorAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'errors' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent "included" and "errors" fall back to the constructor defaults.
    val result = SearchPropertiesResponse(
        content = contentVar1,
    )
    // copy runs even when neither list was read. For example, a body with only "data" keeps
    // result's own included and errors, so this code never repeats the constructor's default
    // values.
    return result.copy(
        included = includedVar2 ?: result.included,
        errors = errorsVar3 ?: result.errors,
    )
  }

  override fun toJson(writer: JsonWriter, response: SearchPropertiesResponse?) {
    // Null input throws, so callers needing JSON null must wrap the adapter with nullSafe().
    if (response == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("data")
    nullableDataAdapter.toJson(writer, response.content)
    writer.name("included")
    // Both lists are non-null at this point, so they are always written. An input that omitted
    // them comes back out with explicit arrays holding the constructor defaults.
    listOfNullableIncludedAdapter.toJson(writer, response.included)
    writer.name("errors")
    mutableListOfErrorAdapter.toJson(writer, response.errors)
    writer.endObject()
  }
}
