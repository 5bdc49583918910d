/*
 * Reads and writes the attributes of a login request, mapping the JSON keys "email", "password"
 * and "remember_me" to the properties email, password and rememberMe. The two string fields share
 * one nullable adapter, while the flag uses a non-null Boolean adapter. As a result, null is
 * accepted for the strings but rejected for the flag. Reading keeps each value in a local variable
 * until the object ends, then builds the result in one step.
 */
package ae.zalbenor.common.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LoginRequest_Data_AttributesJsonAdapter(moshi: Moshi) :
    JsonAdapter<LoginRequest.Data.Attributes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email", "password",
      "remember_me")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "email")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "rememberMe")

  override fun fromJson(reader: JsonReader): LoginRequest.Data.Attributes {
    var email: String? = null
    var password: String? = null
    var rememberMe: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> email = nullableStringAdapter.fromJson(reader)
        1 -> password = nullableStringAdapter.fromJson(reader)
        // A JSON null for "remember_me" throws here, but an absent key is allowed and falls back
        // below.
        2 -> rememberMe = booleanAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'rememberMe' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LoginRequest.Data.Attributes(
        email = email,
        password = password
    ).let {
      // copy keeps email and password and only replaces rememberMe; when the key was absent, the
      // value the constructor gave rememberMe is kept.
      it.copy(
      rememberMe = rememberMe ?: it.rememberMe
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: LoginRequest.Data.Attributes?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    nullableStringAdapter.toJson(writer, value.email)
    writer.name("password")
    nullableStringAdapter.toJson(writer, value.password)
    // The written key differs from the property name and matches the option read above, so output
    // can be read back by fromJson.
    writer.name("remember_me")
    booleanAdapter.toJson(writer, value.rememberMe)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("LoginRequest.Data.Attributes").append(')') }
}
