/*
 * Models the save-property request body
 * {"data":{"attributes":{"property_id":n},"type":"saved_property"}}, with a Moshi adapter
 * generated for each nested level.
 */
package ae.zalbenor.common.network.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * JSON request body for saving a property.
 */
@JsonClass(generateAdapter = true)
data class SavePropertyRequest(
    @Json(name = "data")
    val content: Data?,
) {

    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "attributes")
        val attributes: Attributes?,
    ) {

        /**
         * Declared outside the constructor, so equals, hashCode, copy and toString skip it; it
         * starts as "saved_property".
         */
        @Json(name = "type")
        var type: String? = "saved_property"

        @JsonClass(generateAdapter = true)
        data class Attributes(
            @Json(name = "property_id")
            val propertyId: Int?,
        )
    }
}
