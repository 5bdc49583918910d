/*
 * Declares Retrofit calls against the locale's location endpoints: a filtered search, a full
 * autocomplete list, and a HEAD request on that same list URL.
 */
package ae.zalbenor.common.network.service

import ae.zalbenor.common.network.model.response.MultipleLocationsResponse
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.QueryMap

@Suppress("RemoveSingleExpressionStringTemplate")
interface LocationService {

    @Headers("Content-Type: application/vnd.api+json", "Accept: */*")
    @GET("{locale}/api/location")
    fun searchLocation(@Path("locale") locale: String,
                       @QueryMap(encoded = true) params: Map<String, String>): Single<MultipleLocationsResponse>

    /**
     * The Response wrapper lets the caller see the status code and headers, even for non-2xx
     * codes.
     */
    @Headers("Content-Type: application/vnd.api+json", "Accept: */*")
    @GET("{locale}/api/autocomplete/location")
    fun retrieveAllLocations(@Path("locale") locale: String): Single<Response<MultipleLocationsResponse>>

    /**
     * A HEAD request returns only the status and headers, which is why the body type must be Void.
     */
    @HEAD("{locale}/api/autocomplete/location")
    @Headers("Content-Type: application/vnd.api+json", "Accept: */*")
    fun locationsVersion(@Path("locale") locale: String): Single<Response<Void>>
}
