/*
 * Minimal session user contract, an id plus a session token, with Moshi @Json key names.
 */
package ae.zalbenor.chat.api.model

import com.squareup.moshi.Json

interface SessionUser {
    @Json(name = "id")
    val id: String

    @Json(name = "sessionToken")
    val sessionToken: String
}
