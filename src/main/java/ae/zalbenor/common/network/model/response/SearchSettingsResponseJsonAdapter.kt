/*
 * Converts a SearchSettingsResponse to and from a JSON object whose keys are short codes, one for
 * each of the twelve filters plus "errors". Reading matches each key against a prebuilt options
 * table and decodes its value with one of two delegate adapters. Any key missing from the input is
 * filled from a default-constructed response through copy. Writing emits all thirteen keys in a
 * fixed order. Both delegates are resolved once from the Moshi instance at construction and shared
 * by every read and write.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SearchSettingsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchSettingsResponse>() {

  /**
   * The position of each key here is the index that selectName returns, and it must match the when
   * branches in fromJson. For example, "pf" is index 3 and fills minPrice. A new key has to be
   * appended here and given a branch with its new index.
   */
  private val options: JsonReader.Options = JsonReader.Options
      .of("c", "ob", "t", "pf", "pt", "bf", "bt", "af", "at", "rp", "fu", "am", "errors")

  /**
   * A single adapter serves all twelve filter fields because they share the StringSettingsFilter
   * type.
   */
  private val stringSettingsFilterAdapter:
      JsonAdapter<SearchSettingsResponse.StringSettingsFilter> =
      moshi.adapter(SearchSettingsResponse.StringSettingsFilter::class.java, emptySet(), "categories")

  /**
   * The adapter is looked up for List of SearchError, while the field is declared as MutableList.
   */
  private val mutableListOfErrorAdapter: JsonAdapter<MutableList<SearchSettingsResponse.SearchError>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SearchSettingsResponse.SearchError::class.java), emptySet(), "errors")

  /**
   * Expects the reader to be positioned at the start of an object. If a key appears more than
   * once, its last value wins. An explicit JSON null for a known key throws JsonDataException
   * instead of falling back to the default.
   */
  override fun fromJson(reader: JsonReader): SearchSettingsResponse {
    // Null in these locals means the key was not seen, and that is what lets the copy step below
    // tell absent fields from present ones.
    var categories: SearchSettingsResponse.StringSettingsFilter? = null
    var sorts: SearchSettingsResponse.StringSettingsFilter? = null
    var propertyTypes: SearchSettingsResponse.StringSettingsFilter? = null
    var minPrice: SearchSettingsResponse.StringSettingsFilter? = null
    var maxPrice: SearchSettingsResponse.StringSettingsFilter? = null
    var minBed: SearchSettingsResponse.StringSettingsFilter? = null
    var maxBed: SearchSettingsResponse.StringSettingsFilter? = null
    var minArea: SearchSettingsResponse.StringSettingsFilter? = null
    var maxArea: SearchSettingsResponse.StringSettingsFilter? = null
    var priceTypes: SearchSettingsResponse.StringSettingsFilter? = null
    var furnishing: SearchSettingsResponse.StringSettingsFilter? = null
    var amenities: SearchSettingsResponse.StringSettingsFilter? = null
    var errors: MutableList<SearchSettingsResponse.SearchError>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the index of the next name in options, or -1 for an unknown name, which it leaves
      // unconsumed.
      when (reader.selectName(options)) {
        0 -> {
          categories = stringSettingsFilterAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'categories' was null at " + reader.path)
        }
        1 -> {
          sorts = stringSettingsFilterAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'sorts' was null at " + reader.path)
        }
        2 -> {
          propertyTypes = stringSettingsFilterAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'propertyTypes' was null at " + reader.path)
        }
        3 -> {
          minPrice = stringSettingsFilterAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'minPrice' was null at " + reader.path)
        }
        4 -> {
          maxPrice = stringSettingsFilterAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'maxPrice' was null at " + reader.path)
        }
        5 -> {
          minBed = stringSettingsFilterAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'minBed' was null at " + reader.path)
        }
        6 -> {
          maxBed = stringSettingsFilterAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'maxBed' was null at " + reader.path)
        }
        7 -> {
          minArea = stringSettingsFilterAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'minArea' was null at " + reader.path)
        }
        8 -> {
          maxArea = stringSettingsFilterAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'maxArea' was null at " + reader.path)
        }
        9 -> {
          priceTypes = stringSettingsFilterAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'priceTypes' was null at " + reader.path)
        }
        10 -> {
          furnishing = stringSettingsFilterAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'furnishing' was null at " + reader.path)
        }
        11 -> {
          amenities = stringSettingsFilterAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'amenities' was null at " + reader.path)
        }
        12 -> {
          errors = mutableListOfErrorAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'errors' was null at " + reader.path)
        }
        -1 -> {
          // After -1 both the unread name and its value must be consumed, so that unknown keys are
          // skipped without desynchronizing the reader.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the reader is left just after this object for any enclosing
    // adapter.
    reader.endObject()
    // Fields missing from the JSON keep the defaults of a freshly built response
    val response = SearchSettingsResponse()
    // For input {"c": {...}, "ob": {...}}, only categories and sorts are replaced, and the other
    // eleven fields keep the values that the no-argument constructor gave them.
    return response.copy(
        categories = categories ?: response.categories,
        sorts = sorts ?: response.sorts,
        propertyTypes = propertyTypes ?: response.propertyTypes,
        minPrice = minPrice ?: response.minPrice,
        maxPrice = maxPrice ?: response.maxPrice,
        minBed = minBed ?: response.minBed,
        maxBed = maxBed ?: response.maxBed,
        minArea = minArea ?: response.minArea,
        maxArea = maxArea ?: response.maxArea,
        priceTypes = priceTypes ?: response.priceTypes,
        furnishing = furnishing ?: response.furnishing,
        amenities = amenities ?: response.amenities,
        errors = errors ?: response.errors
    )
  }

  /**
   * A null response throws instead of writing JSON null; callers who need that must wrap the
   * adapter with nullSafe. Every field is written, including ones still at their default values,
   * so this output always carries all thirteen keys.
   */
  override fun toJson(writer: JsonWriter, response: SearchSettingsResponse?) {
    if (response == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("c")
    stringSettingsFilterAdapter.toJson(writer, response.categories)
    writer.name("ob")
    stringSettingsFilterAdapter.toJson(writer, response.sorts)
    writer.name("t")
    stringSettingsFilterAdapter.toJson(writer, response.propertyTypes)
    writer.name("pf")
    stringSettingsFilterAdapter.toJson(writer, response.minPrice)
    writer.name("pt")
    stringSettingsFilterAdapter.toJson(writer, response.maxPrice)
    writer.name("bf")
    stringSettingsFilterAdapter.toJson(writer, response.minBed)
    writer.name("bt")
    stringSettingsFilterAdapter.toJson(writer, response.maxBed)
    writer.name("af")
    stringSettingsFilterAdapter.toJson(writer, response.minArea)
    writer.name("at")
    stringSettingsFilterAdapter.toJson(writer, response.maxArea)
    writer.name("rp")
    stringSettingsFilterAdapter.toJson(writer, response.priceTypes)
    writer.name("fu")
    stringSettingsFilterAdapter.toJson(writer, response.furnishing)
    writer.name("am")
    stringSettingsFilterAdapter.toJson(writer, response.amenities)
    writer.name("errors")
    mutableListOfErrorAdapter.toJson(writer, response.errors)
    writer.endObject()
  }

  /**
   * Identifies the adapter by its target type when it appears in logs or Moshi error messages.
   */
  override fun toString(): String = "GeneratedJsonAdapter(SearchSettingsResponse)"
}
