/*
 * Models a JSON request body whose top-level "data" object holds a type string and an "attributes"
 * object carrying a nickname and a refresh token, with every level allowed to be null.
 */
package ae.zalbenor.chat.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SessionUserRequest(
    @Json(name = "data")
    val content: Data?
) {
    /**
     * Builds the whole nested Data and Attributes tree from two flat values, so a caller needs
     * only the nickname and the token.
     */
    constructor(name: String?, refreshToken: String?) : this(
        Data(Data.Attributes(name, refreshToken))
    )

    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "attributes")
        val attributes: Attributes?
    ) {
        // Declared in the class body rather than the constructor, so it is left out of equals,
        // hashCode and copy, and every new instance starts as chat_session.
        @Json(name = "type")
        var type = "chat_session"

        @JsonClass(generateAdapter = true)
        data class Attributes(
            @Json(name = "nickname")
            val nickname: String?,

            @Json(name = "refresh_token")
            val refreshToken: String?
        )
    }
}
