/*
 * Models a token login body: "data" holds "attributes" with "access_token", plus a "type" string.
 */
package ae.zalbenor.common.network.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProviderLoginRequest(

    @Json(name = "data")
    val content: Data?
) {

    @JsonClass(generateAdapter = true)
    data class Data(

        @Json(name = "attributes")
        val attributes: Attributes?,
    ) {

        /**
         * Declared outside the constructor, so data-class equals, hashCode and copy ignore it, and
         * copy resets it to "access_token_request".
         */
        @Json(name = "type")
        var type: String = "access_token_request"

        @JsonClass(generateAdapter = true)
        data class Attributes(

            @Json(name = "access_token")
            val access_token: String?
        )
    }

    companion object {

    }
}
