/*
 * Groups the JSON shapes of a provider login reply: an error detail, a data block whose meta
 * carries a token and a refresh token, and an included user record with id, name, email and image
 * attributes. Every field is nullable, so a missing key becomes null. @Json maps keys such as
 * "refresh_token" and "id" onto the Kotlin names refreshToken and userId.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class ProviderLoginResponse {
    @JsonClass(generateAdapter = true)
    data class Error(
            @Json(name = "detail") val detail: String?
    )

    @JsonClass(generateAdapter = true)
    data class Data(
            @Json(name = "meta") val meta: Meta?
    ) {
        @JsonClass(generateAdapter = true)
        data class Meta(
                @Json(name = "token") val token: String?,
                @Json(name = "refresh_token") val refreshToken: String?
        )
    }

    @JsonClass(generateAdapter = true)
    data class Include(
            @Json(name = "id") val userId: String?,
            @Json(name = "attributes") val attributes: Attributes?
    ) {
        @JsonClass(generateAdapter = true)
        data class Attributes(
                @Json(name = "first_name") val firstName: String?,
                @Json(name = "last_name") val lastName: String?,
                @Json(name = "email") val email: String?,
                @Json(name = "image") val image: String?
        )
    }
}
