/*
 * Reads and writes SearchSubscriptionResponse as a JSON object whose only known key, "data", holds
 * a list of SearchSubscriptionRequest.Data decoded by an adapter obtained from Moshi. Other keys
 * are skipped, and a missing "data" key leaves the list empty.
 */
package ae.zalbenor.common.network.model.response

import ae.zalbenor.common.network.model.request.SearchSubscriptionRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class SearchSubscriptionResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchSubscriptionResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * The list type is built with Types.newParameterizedType so that Moshi resolves an adapter for
   * the element class rather than for a raw list.
   */
  private val mutableListOfDataAdapter: JsonAdapter<MutableList<SearchSubscriptionRequest.Data>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      SearchSubscriptionRequest.Data::class.java), emptySet(), "searchSubscriptionRequest")

  public override fun fromJson(reader: JsonReader): SearchSubscriptionResponse {
    var searchSubscriptionRequest: MutableList<SearchSubscriptionRequest.Data>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit "data": null is rejected rather than treated as an empty list.
          searchSubscriptionRequest = mutableListOfDataAdapter.fromJson(reader) ?: throw
              JsonDataException("Non-null value 'searchSubscriptionRequest' was null at ${reader.path}")
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A throwaway default instance supplies the fallback empty list when "data" did not appear, so
    // {} parses to a response with no entries.
    val response = SearchSubscriptionResponse()
    return SearchSubscriptionResponse(
        searchSubscriptionRequest = searchSubscriptionRequest ?: response.searchSubscriptionRequest)
  }

  public override fun toJson(writer: JsonWriter, searchSubscriptionRequest: SearchSubscriptionResponse?) {
    if (searchSubscriptionRequest == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    mutableListOfDataAdapter.toJson(writer, searchSubscriptionRequest.searchSubscriptionRequest)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(SearchSubscriptionResponse)"
}
