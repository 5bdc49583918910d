/*
 * Moshi adapter for the email and password pair inside a broker login. Both fields are nullable
 * strings handled by one shared string adapter. Keys that are missing or JSON null become null,
 * and other keys are skipped.
 */
package ae.zalbenor.common.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BrokerLoginRequest_Data_AttributesJsonAdapter(moshi: Moshi) :
    JsonAdapter<BrokerLoginRequest.Data.Attributes?>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email", "password")

    /**
     * One adapter serves both fields; the "email" label only names the lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "email")

    override fun toString(): String = "GeneratedJsonAdapter(BrokerLoginRequest.Data.Attributes)"

    override fun fromJson(reader: JsonReader): ae.zalbenor.common.network.model.request.BrokerLoginRequest.Data.Attributes {
        reader.beginObject()
        var email: String? = null
        var password: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // JSON null yields null here, with no error, unlike the Data adapter's type field.
                0 -> email =
                    nullableStringAdapter.fromJson(reader)

                1 -> password =
                    nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys map to null, so {} becomes Attributes(null, null).
        return BrokerLoginRequest.Data.Attributes(
            email,
            password,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: BrokerLoginRequest.Data.Attributes?
    ) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Moshi's JsonWriter drops a key whose value is null when serializeNulls is off. So with
        // that setting, a null email or password leaves its key out of the output.
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("password")
        nullableStringAdapter.toJson(writer, value.password)
        writer.endObject()
    }
}
