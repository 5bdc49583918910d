/*
 * Declares Retrofit calls for one property's details, its market trends, and a versioned mobile
 * property endpoint. The first call uses JSON:API style filter, fields and include query
 * parameters.
 */
package ae.zalbenor.common.network.service

import ae.zalbenor.common.network.model.response.MarketTrendsResponse
import ae.zalbenor.common.network.model.response.PropertyResponse
import ae.zalbenor.common.network.model.response.PropertyResponseOldVersion
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

@Suppress("RemoveSingleExpressionStringTemplate")
interface PropertyService {

    /**
     * Each argument becomes one query parameter. filter[id] selects the property, and the other
     * two choose which attributes and related resources are returned.
     */
    @Headers("Content-Type: application/vnd.api+json", "Accept: */*")
    @GET("{locale}/api/property")
    fun getProperty(@Path("locale") locale: String,
                    @Query("filter[id]") propertyId: Int,
                    @Query("fields[property]") propertyFields: String,
                    @Query("include") include: String): Single<PropertyResponse>

    @Headers("Content-Type: application/vnd.api+json")
    @GET("{locale}/api/property/{propertyId}/market-trends")
    fun getMarketTrends(@Path("locale") locale: String,
                        @Path("propertyId") propertyId: String): Single<Response<MarketTrendsResponse>>

    /**
     * Unlike the other calls, this one sends no Content-Type or Accept header. A null id leaves
     * the id parameter out of the URL entirely.
     */
    @GET("{locale}/mobileapi/property")
    fun getPropertyOldVersion(@Path("locale") locale: String,
                    @Query("v") version: Int,
                    @Query("id") id: Int?,
                    @Query("currency") currency: String): Single<PropertyResponseOldVersion>

}
