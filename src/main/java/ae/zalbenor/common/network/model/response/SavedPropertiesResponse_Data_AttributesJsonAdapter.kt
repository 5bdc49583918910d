/*
 * Moshi adapter for an entry's attributes: an integer property id and the insert-date object.
 * fromJson collects both into nullable locals while scanning keys in any order. It rejects
 * explicit nulls immediately and, once the object closes, rejects any key that never appeared, so
 * the constructor only ever receives non-null values. toJson writes property_id and then
 * date_insert through the same two delegates.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SavedPropertiesResponse_Data_AttributesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SavedPropertiesResponse.Data.Attributes>() {
  /**
   * Index order matters: 0 maps to property_id and 1 to date_insert in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("property_id", "date_insert")

  /**
   * Moshi's Int adapter reads the value with nextInt, so 42 is accepted while 4.5 raises a
   * JsonDataException.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "propertyid")

  private val dateInsertAdapter: JsonAdapter<SavedPropertiesResponse.Data.Attributes.DateInsert> =
      moshi.adapter(SavedPropertiesResponse.Data.Attributes.DateInsert::class.java, emptySet(),
      "dateInsert")

  override fun toString(): String = "GeneratedJsonAdapter(SavedPropertiesResponse.Data.Attributes)"

  override fun fromJson(reader: JsonReader): SavedPropertiesResponse.Data.Attributes {
    // These nullable locals double as "seen" flags: null after the loop means the key was absent.
    var propertyidVar1: Int? = null
    var dateInsertVar2: SavedPropertiesResponse.Data.Attributes.DateInsert? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> propertyidVar1 = intAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'propertyid' was null at ${reader.path}")
        // The nested object is decoded by the DateInsert adapter. Its fields may be null, but the
        // object itself may not.
        1 -> dateInsertVar2 = dateInsertAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'dateInsert' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are positional here, so their order must follow the declared order of propertyid
    // and dateInsert.
    return SavedPropertiesResponse.Data.Attributes(
        propertyidVar1 ?: throw JsonDataException(
            "Required property 'propertyid' missing at ${reader.path}"),
        dateInsertVar2 ?: throw JsonDataException(
            "Required property 'dateInsert' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, attributes: SavedPropertiesResponse.Data.Attributes?) {
    if (attributes == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("property_id")
    // propertyid is a non-null Int, so property_id is always written as a number.
    intAdapter.toJson(writer, attributes.propertyid)
    writer.name("date_insert")
    dateInsertAdapter.toJson(writer, attributes.dateInsert)
    writer.endObject()
  }
}
