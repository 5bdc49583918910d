/*
 * Converts SingleLocationResponse to and from JSON with the keys "data" and "errors", delegating
 * the location and each Error to adapters from Moshi. Unknown keys are skipped while reading.
 * toJson writes "data" and then "errors".
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class SingleLocationResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SingleLocationResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "errors")

  private val nullableLocationResponseAdapter: JsonAdapter<LocationResponse?> =
      moshi.adapter(LocationResponse::class.java, emptySet(), "location")

  private val mutableListOfErrorAdapter: JsonAdapter<MutableList<SingleLocationResponse.Error>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      SingleLocationResponse.Error::class.java), emptySet(), "errors")

  public override fun fromJson(reader: JsonReader): SingleLocationResponse {
    var location: LocationResponse? = null
    var errors: MutableList<SingleLocationResponse.Error>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // "data" may be null or missing, and either way location stays null without an error.
          location = nullableLocationResponseAdapter.fromJson(reader)
        }
        1 -> {
          // An explicit "errors": null throws, while a missing "errors" key falls back to the
          // default list.
          errors = mutableListOfErrorAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'errors' was null at ${reader.path}")
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Location has no default, so it goes into the constructor. The copy then keeps the
    // constructor's empty errors list unless one was parsed. For example, {"data": null} gives a
    // null location and no errors.
    val result = SingleLocationResponse(
      location = location)
    return result.copy(
        errors = errors ?: result.errors)
  }

  public override fun toJson(writer: JsonWriter, value: SingleLocationResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableLocationResponseAdapter.toJson(writer, value.location)
    writer.name("errors")
    mutableListOfErrorAdapter.toJson(writer, value.errors)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(SingleLocationResponse)"
}
