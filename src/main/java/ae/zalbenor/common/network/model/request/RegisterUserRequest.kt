/*
 * Describes the JSON body for user registration: "data" wraps "attributes" (first and last name,
 * email, password) and a "type" that defaults to "user_register". Every constructor property is
 * nullable, so missing fields decode as null instead of failing.
 */
package ae.zalbenor.common.network.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterUserRequest(
    @Json(name = "data")
    val content: Data?,
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "attributes")
        val attributes: Attributes?,
    ) {
        /**
         * Declared in the class body, so the data-class equals, hashCode, copy and toString ignore
         * it.
         */
        @Json(name = "type")
        var type: String = "user_register"

        @JsonClass(generateAdapter = true)
        data class Attributes(
            @Json(name = "first_name")
            val firstname: String?,
            @Json(name = "last_name")
            val lastname: String?,
            @Json(name = "email")
            val email: String?,
            @Json(name = "password")
            val password: String?,
        )
    }

    companion object
}
