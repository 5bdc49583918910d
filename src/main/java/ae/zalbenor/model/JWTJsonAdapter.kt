/*
 * Converts JWT objects to and from JSON with Moshi. Reading walks the object once, matches each
 * key by its index in a fixed options table, and hands the value to a shared nullable Long or
 * String adapter. Writing emits the six keys in the same fixed order. Unknown keys are skipped, so
 * extra claims never make parsing fail.
 */
package ae.zalbenor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class JWTJsonAdapter(moshi: Moshi) : JsonAdapter<JWT>() {

    /**
     * selectName returns a position in this list, so the when cases 0 to 5 in fromJson must stay
     * aligned with it; reordering one side alone maps values to the wrong claims.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("iat", "exp", "iss", "jti", "type", "frontendDeviceIdentityId")

    /**
     * The boxed Long type lets a JSON null come back as null; the same adapter reads both iat and
     * exp, and the third argument only names the field in Moshi's lookup errors.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "iat")

    /**
     * One String adapter is shared by iss, jti, type and frontendDeviceIdentityId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "iss")

    override fun fromJson(reader: JsonReader): JWT {
        reader.beginObject()
        // These flags record whether a key appeared at all, which separates a key absent from the
        // JSON from one present with a null value; only keys that appeared override the defaults.
        var local_iat = false
        var local_exp = false
        var local_iss = false
        var local_jti = false
        var local_type = false
        var local_frontendDeviceIdentityId = false
        var _iat: Long? = null
        var _exp: Long? = null
        var _iss: String? = null
        var _jti: String? = null
        var _type: String? = null
        var _frontendDeviceIdentityId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    _iat = nullableLongAdapter.fromJson(reader)
                    local_iat = true
                }
                1 -> {
                    _exp = nullableLongAdapter.fromJson(reader)
                    local_exp = true
                }
                2 -> {
                    _iss = nullableStringAdapter.fromJson(reader)
                    local_iss = true
                }
                3 -> {
                    _jti = nullableStringAdapter.fromJson(reader)
                    local_jti = true
                }
                4 -> {
                    _type = nullableStringAdapter.fromJson(reader)
                    local_type = true
                }
                5 -> {
                    _frontendDeviceIdentityId = nullableStringAdapter.fromJson(reader)
                    local_frontendDeviceIdentityId = true
                }
                -1 -> {
                    // selectName leaves an unmatched key unread, so both its name and its value
                    // are skipped to place the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For each claim, the parsed value is used if its key appeared, otherwise the property of
        // a default-constructed JWT; for example {"iat":5} gives issuedAt 5 and takes every other
        // field from JWT().
        val jWT = JWT()
        return JWT(if (local_iat) _iat else jWT.issuedAt, if (local_exp) _exp else jWT.expiresAt, if (local_iss) _iss else jWT.issuer, if (local_jti) _jti else jWT.tokenId, if (local_type) _type else jWT.type, if (local_frontendDeviceIdentityId) _frontendDeviceIdentityId
        else jWT.frontendDeviceIdentityId)
    }

    override fun toJson(writer: JsonWriter, value: JWT?) {
        // A null JWT is rejected before anything is written, leaving the writer untouched.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the same order as the options table, each through the adapter that
        // reads it back.
        writer.name("iat")
        nullableLongAdapter.toJson(writer, value.issuedAt)
        writer.name("exp")
        nullableLongAdapter.toJson(writer, value.expiresAt)
        writer.name("iss")
        nullableStringAdapter.toJson(writer, value.issuer)
        writer.name("jti")
        nullableStringAdapter.toJson(writer, value.tokenId)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("frontendDeviceIdentityId")
        nullableStringAdapter.toJson(writer, value.frontendDeviceIdentityId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(JWT)"
}
