/*
 * Models a JSON Web Token payload for Moshi: the standard iat, exp, iss and jti claims plus type
 * and frontendDeviceIdentityId, all nullable and defaulting to null.
 */
package ae.zalbenor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class JWT(
    @field:Json(name = "iat") val issuedAt: Long? = null,
    @field:Json(name = "exp") val expiresAt: Long? = null,
    @field:Json(name = "iss") val issuer: String? = null,
    @field:Json(name = "jti") val tokenId: String? = null,
    @field:Json(name = "type") val type: String? = null,
    @field:Json(name = "frontendDeviceIdentityId") val frontendDeviceIdentityId: String? = null
) {
    companion object
}
