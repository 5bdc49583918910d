/*
 * Describes the password-reset body: "data" wraps "attributes", which holds only an email, plus a
 * "type" that defaults to "user_reset_password". content and attributes are non-null; email may be
 * null.
 */
package ae.zalbenor.common.network.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResetPasswordRequest(
    @Json(name = "data")
    val content: Data,
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "attributes")
        val attributes: Attributes,
    ) {
        @Json(name = "type")
        var type: String = "user_reset_password"

        @JsonClass(generateAdapter = true)
        data class Attributes(
            @Json(name = "email")
            val email: String?,
        )
    }

    companion object
}
