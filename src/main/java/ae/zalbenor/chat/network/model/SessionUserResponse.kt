/*
 * Models a session response: an optional "data" object with a chat identity id, a refresh token
 * and a session token, an "errors" list, and an "included" list of Identity values. Computed
 * properties flatten the nested data so callers can read the tokens, the first error and the first
 * identity directly. Missing tokens become empty strings.
 */
package ae.zalbenor.chat.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SessionUserResponse(
    @Json(name = "data")
    val content: Data?,

    @Json(name = "errors")
    val errors: MutableList<ApiError> = mutableListOf(),

    @Json(name = "included")
    val includes: List<Identity> = mutableListOf(),
) {
    val hasErrors: Boolean
        get() = errors.isNotEmpty()

    val refreshToken: String
        get() = content?.attributes?.refreshToken.orEmpty()

    val sessionToken: String
        get() = content?.attributes?.sessionToken.orEmpty()

    /**
     * Indexes without a check and throws IndexOutOfBoundsException when errors is empty, so test
     * hasErrors first.
     */
    val firstErrorStatus: String?
        get() = errors[0].status

    /**
     * first() throws NoSuchElementException when includes is empty.
     */
    val firstIdentity: Identity
        get() = includes.first()

    /**
     * Returns the chat_identity_id attribute, or an empty string when data, attributes or that id
     * is null.
     */
    val nickname: String
        get() = content?.attributes?.chatId.orEmpty()

    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "attributes")
        val attributes: Attributes?
    ) {
        @Json(name = "type")
        var type = "chat_session"

        @JsonClass(generateAdapter = true)
        data class Attributes(
            @Json(name = "chat_identity_id")
            val chatId: String?,

            @Json(name = "refresh_token")
            val refreshToken: String?,

            @Json(name = "session_token")
            val sessionToken: String?
        )
    }

    @JsonClass(generateAdapter = true)
    data class ApiError(
        @Json(name = "status")
        val status: String? = null,

        @Json(name = "title")
        val title: String? = null
    ) {
        override fun toString(): String = "Error(status=$status, title=$title)"
    }
}
