/*
 * Converts the paging counters of a relationship block, namely total_count, page_count, page and
 * per_page, all read and written as nullable integers through one shared adapter. Each counter is
 * independent, so any subset may be present and the rest stay null, and no check ties them
 * together.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SearchPropertiesResponse_Data_Relationships_Properties_MetaJsonAdapter(moshi: Moshi) : JsonAdapter<SearchPropertiesResponse.Data.Relationships.Properties.Meta>() {
  private val options: JsonReader.Options = JsonReader.Options.of("total_count", "page_count", "page",
      "per_page")

  /**
   * javaObjectType asks Moshi for the boxed Integer adapter, which maps JSON null to a null Int
   * instead of failing.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
      "totalCount")

  override fun fromJson(reader: JsonReader): SearchPropertiesResponse.Data.Relationships.Properties.Meta {
    var totalCount: Int? = null
    var pageCount: Int? = null
    var page: Int? = null
    var perPage: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // Example: {"page":2,"per_page":20} gives page 2 and perPage 20, and leaves totalCount and
        // pageCount null. A value such as 2.5, which is not a whole number within Int range, makes
        // the reader throw JsonDataException rather than round, while a quoted number such as "3"
        // is accepted.
        0 -> totalCount = this.intAdapter.fromJson(reader)
        1 -> pageCount = this.intAdapter.fromJson(reader)
        2 -> page = this.intAdapter.fromJson(reader)
        3 -> perPage = this.intAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SearchPropertiesResponse.Data.Relationships.Properties.Meta(
        totalCount = totalCount,
        pageCount = pageCount,
        page = page,
        perPage = perPage
    )
  }

  override fun toJson(writer: JsonWriter,
      value: SearchPropertiesResponse.Data.Relationships.Properties.Meta?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written in the fixed order of options, whatever order they arrived in.
    writer.name("total_count")
    this.intAdapter.toJson(writer, value.totalCount)
    writer.name("page_count")
    this.intAdapter.toJson(writer, value.pageCount)
    writer.name("page")
    this.intAdapter.toJson(writer, value.page)
    writer.name("per_page")
    this.intAdapter.toJson(writer, value.perPage)
    writer.endObject()
  }

  public override fun toString(): String
      =
      "GeneratedJsonAdapter(SearchPropertiesResponse.Data.Relationships.Properties.Meta)"
}
