/*
 * Holds an optional mortgage read from the JSON key "mortgage", and it is null when that key is
 * absent.
 */
package ae.zalbenor.common.network.model.response

import ae.zalbenor.model.Mortgage
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PropertyResponseOldVersion(
    @Json(name = "mortgage") val mortgage: Mortgage? = null
)
