/*
 * Holds the device-registration reply {"data": {"type", "attributes": {"token_type",
 * "access_token"}}}. data is required, while the nested fields default to empty strings. Data and
 * Attributes carry no JsonClass annotation.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterDeviceResponse(
    @field:Json(name = "data")
    val data: Data
) {
    init {
        // The list is created but never used
        ArrayList<Any>()
    }

    data class Data(
        @field:Json(name = "type")
        val type: String = "",
        @field:Json(name = "attributes")
        val attributes: Attributes = Attributes()
    ) {
        data class Attributes(
            @field:Json(name = "token_type")
            val token_type: String = "",
            @field:Json(name = "access_token")
            val access_token: String = "",
        )
    }
}
