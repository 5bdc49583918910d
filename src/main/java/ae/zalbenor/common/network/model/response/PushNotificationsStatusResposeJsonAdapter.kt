/*
 * Converts the top-level push status object between JSON and Kotlin via Moshi. Its one field,
 * "data", maps to the Kotlin property content and is required, so parsing fails both when the
 * value is null and when the key is absent. The nested Data is parsed and written by the Data
 * adapter obtained from Moshi.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PushNotificationsStatusResposeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PushNotificationsStatusRespose>() {
    /**
     * Index 0 is "data", the JSON name. The Kotlin property is called content.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<PushNotificationsStatusRespose.Data> =
        moshi.adapter(PushNotificationsStatusRespose.Data::class.java, emptySet(), "content")

    override fun toString(): String = "GeneratedJsonAdapter(PushNotificationsStatusRespose)"

    override fun fromJson(reader: JsonReader): PushNotificationsStatusRespose {
        var data: PushNotificationsStatusRespose.Data? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data =
                        dataAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'content' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the "data" key never appeared, data is still null here, and this throws a
        // JsonDataException with a "missing" message instead of building the object.
        return PushNotificationsStatusRespose(
                content = data ?: throw JsonDataException("Required property 'content' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value_: PushNotificationsStatusRespose?) {
        // Writing needs a non-null value, as the message says, unless the adapter is wrapped with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.content)
        writer.endObject()
    }
}
