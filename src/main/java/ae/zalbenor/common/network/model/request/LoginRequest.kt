/*
 * Body for user login, using the same data, attributes and type envelope as the broker login. Here
 * type defaults to "user_login" and attributes carry a remember_me flag.
 */
package ae.zalbenor.common.network.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginRequest(
    @Json(name = "data") val content: Data?
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "attributes") val attributes: Attributes?) {
        /**
         * As a body property, type is left out of equals, hashCode and copy, and copy restores
         * "user_login".
         */
        @Json(name = "type")
        var type: String = "user_login"

        @JsonClass(generateAdapter = true)
        data class Attributes(
                @Json(name = "email") val email: String?,
                @Json(name = "password") val password: String?,
                @Json(name = "remember_me") val rememberMe: Boolean = true
        )
    }

    companion object
}
