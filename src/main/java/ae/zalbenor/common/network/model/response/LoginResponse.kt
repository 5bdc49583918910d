/*
 * Moshi models for the parts of a login reply, nested in an otherwise empty holder: tokens under
 * meta, a user id with name, email and image, and an error detail. Each class gets a generated
 * adapter that maps JSON keys by their Json names.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Login response wrapper
 */
class LoginResponse {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "meta")
        val meta: Meta
    ) {
        @JsonClass(generateAdapter = true)
        data class Meta(
            @Json(name = "token")
            val token: String? = null,
            @Json(name = "refresh_token")
            val refreshToken: String? = null,
        )
    }

    @JsonClass(generateAdapter = true)
    data class Include(
        @Json(name = "id")
        val userId: String? = null,
        @Json(name = "attributes")
        val attributes: Attributes? = null
    ) {
        @JsonClass(generateAdapter = true)
        data class Attributes(
            @Json(name = "first_name")
            val firstName: String? = null,
            @Json(name = "last_name")
            val lastName: String? = null,
            @Json(name = "email")
            val email: String? = null,
            @Json(name = "image")
            val image: String? = null,
        )
    }

    @JsonClass(generateAdapter = true)
    data class Error(
        @Json(name = "detail")
        val detail: String? = null
    )
}
