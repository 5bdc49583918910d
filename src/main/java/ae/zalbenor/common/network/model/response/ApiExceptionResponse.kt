/*
 * Models an error response body as a list of errors, each with an optional id, title, detail and a
 * source holding a pointer. errors defaults to an empty list.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiExceptionResponse(
    @Json(name = "errors")
    val errors: List<Error> = emptyList(),
) {
    @JsonClass(generateAdapter = true)
    data class Error(
        @Json(name = "id")
        val id: String?,
        @Json(name = "title")
        val title: String?,
        @Json(name = "detail")
        val detail: String?,
        @Json(name = "source")
        val source: Source?,
    ) {
        @JsonClass(generateAdapter = true)
        data class Source(
            @Json(name = "pointer")
            val pointer: String?,
        )
    }

    /**
     * This empty companion lets extensions be declared on ApiExceptionResponse.
     */
    companion object
}
