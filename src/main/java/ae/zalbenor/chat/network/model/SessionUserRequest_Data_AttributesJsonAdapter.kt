/*
 * Converts SessionUserRequest.Data.Attributes to and from a JSON object with "nickname" and
 * "refresh_token" keys. One nullable string adapter serves both fields, so a JSON null or a
 * missing key leaves either value null rather than failing. Unknown keys are skipped on read. On
 * write, both keys are always emitted, nickname first.
 */
package ae.zalbenor.chat.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SessionUserRequest_Data_AttributesJsonAdapter(moshi: Moshi) :
    JsonAdapter<SessionUserRequest.Data.Attributes>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "nickname",
        "refresh_token"
    )

    /**
     * Although it is requested under the nickname field name, it is reused for refresh_token too,
     * since both fields are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "nickname")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(
        reader: JsonReader
    ): SessionUserRequest.Data.Attributes {
        var nickname: String? = null
        var refreshToken: String? = null

        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(this@SessionUserRequest_Data_AttributesJsonAdapter.options)) {
                0 -> nickname =
                    this@SessionUserRequest_Data_AttributesJsonAdapter.nullableStringAdapter.fromJson(
                        reader
                    )

                // A repeated key overwrites the earlier value, so the last occurrence wins.
                1 -> refreshToken =
                    this@SessionUserRequest_Data_AttributesJsonAdapter.nullableStringAdapter.fromJson(
                        reader
                    )

                -1 -> {
                    // -1 means the key is not in options. Both the name and the value are
                    // discarded so the loop continues at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SessionUserRequest.Data.Attributes(
            nickname = nickname,
            refreshToken = refreshToken,
        )
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(SessionUserRequest.Data.Attributes)"

    override fun toJson(writer: JsonWriter, value: SessionUserRequest.Data.Attributes?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("nickname")
        this.nullableStringAdapter.toJson(writer, value.nickname)
        writer.name("refresh_token")
        // A null token is written as a JSON null under refresh_token rather than being omitted.
        this.nullableStringAdapter.toJson(writer, value.refreshToken)
        writer.endObject()
    }
}
