/*
 * Holds the decoded identities reply: the list under "data" and any "errors" entries, which
 * default to an empty mutable list when the key is absent, plus a check on the first identity's
 * chat flag.
 */
package ae.zalbenor.chat.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IdentitiesResponse(
    @field:Json(name = "errors") val errors: MutableList<Error> = mutableListOf(),
    @field:Json(name = "data") val identities: List<Identity>
) {
    // True when the first identity is eligible for chat.
    fun hasIdentities(): Boolean = identities.isNotEmpty() && identities.first().isChatEnabled

    @JsonClass(generateAdapter = true)
    data class Error(
        @field:Json(name = "status") val status: String? = null,
        @field:Json(name = "title") val title: String? = null
    )
}
