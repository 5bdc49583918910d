/*
 * Converts the registration attributes first_name, last_name, email and password to and from JSON.
 * One shared nullable String adapter handles all four, so any of them may be null or missing and
 * then decodes to null. Other keys are skipped, and a repeated key keeps its last value. toJson
 * writes all four keys in a fixed order. The JSON names are snake_case while the properties are
 * firstname and lastname.
 */
package ae.zalbenor.common.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RegisterUserRequest_Data_AttributesJsonAdapter(moshi: Moshi) :
    JsonAdapter<RegisterUserRequest.Data.Attributes>() {
    /**
     * Indices 0 to 3 follow this order and map to the four branches in fromJson.
     */
    private val options =
        JsonReader.Options.of("first_name", "last_name", "email", "password")
    /**
     * This adapter is reused for all four fields, although the label "firstname" comes from only
     * the first field.
     */
    private val nullableStringAdapter =
        moshi.adapter<String?>(String::class.java, emptySet(), "firstname")

    override fun fromJson(reader: JsonReader): RegisterUserRequest.Data.Attributes {
        reader.beginObject()
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        var password: String? = null
        while (reader.hasNext()) {
            // For {"password":"p","x":1}, password is set, "x" is skipped, and the other three
            // fields stay null.
            when (reader.selectName(options)) {
                0 -> firstName = nullableStringAdapter.fromJson(reader)
                1 -> lastName = nullableStringAdapter.fromJson(reader)
                2 -> email = nullableStringAdapter.fromJson(reader)
                3 -> password = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RegisterUserRequest.Data.Attributes(
            firstname = firstName,
            lastname = lastName,
            email = email,
            password = password,
        )
    }

    override fun toJson(writer: JsonWriter, value: RegisterUserRequest.Data.Attributes?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // These key literals must match the names in options, or the output would not read back
        // into the same values.
        writer.name("first_name")
        nullableStringAdapter.toJson(writer, value.firstname)
        writer.name("last_name")
        nullableStringAdapter.toJson(writer, value.lastname)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("password")
        nullableStringAdapter.toJson(writer, value.password)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RegisterUserRequest.Data.Attributes)"
}
