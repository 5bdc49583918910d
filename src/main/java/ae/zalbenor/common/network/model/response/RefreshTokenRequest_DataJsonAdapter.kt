/*
 * Reads and writes RefreshTokenRequest.Data. The "attributes" object goes to the Attributes
 * adapter and the "type" string goes to a nullable String adapter. Because type is a body property
 * rather than a constructor parameter, fromJson builds Data from attributes first and only then
 * applies type.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RefreshTokenRequest_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RefreshTokenRequest.Data>() {
    private val options: JsonReader.Options = JsonReader.Options.of("attributes", "type")

    private val nullableAttributesAdapter: JsonAdapter<RefreshTokenRequest.Data.Attributes?> =
        moshi.adapter<RefreshTokenRequest.Data.Attributes?>(
            RefreshTokenRequest.Data.Attributes::class.java, emptySet(),
            "attributes")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): RefreshTokenRequest.Data {
        var attributes: RefreshTokenRequest.Data.Attributes? = null
        var type: String? = null
        // Records whether "type" appeared at all, because a null type variable cannot tell an
        // absent key from an explicit JSON null.
        var type_Set: Int = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    attributes = this.nullableAttributesAdapter.fromJson(reader)
                }

                1 -> {
                    type = this.nullableStringAdapter.fromJson(reader)
                    type_Set = 1
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val _result: RefreshTokenRequest.Data = RefreshTokenRequest.Data(attributes)
        // For example, input without "type" keeps the default "user_refresh_token", input with
        // "type": null sets it to null, and "type": "x" sets "x".
        _result.type = if (type_Set == 0) _result.type else type
        return _result
    }

    override fun toJson(writer: JsonWriter, value: RefreshTokenRequest.Data?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("attributes")
            this.nullableAttributesAdapter.toJson(writer, value.attributes)
            writer.name("type")
            // The type key is always passed to the writer, so a Data built in code that never
            // reassigns type carries its default value out.
            this.nullableStringAdapter.toJson(writer, value.type)
            writer.endObject()
            return
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RefreshTokenRequest.Data)"
    }
}
