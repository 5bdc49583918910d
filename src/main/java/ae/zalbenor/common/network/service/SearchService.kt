/*
 * Declares Retrofit calls for property search, saved properties and search alert subscriptions.
 * Search calls run under the locale path and take their filters as a query map. Saved-property
 * calls sit under manager/frontend, and alert calls sit under the host-root /mobileapi/v3 path.
 * Both of those groups need the X-Pf-JWT value from the caller. Lists and single results come back
 * as Singles, while add and delete return Completables that signal only success or failure.
 */
package ae.zalbenor.common.network.service

import ae.zalbenor.common.network.model.request.SavePropertyRequest
import ae.zalbenor.common.network.model.request.SearchSubscriptionRequest
import ae.zalbenor.common.network.model.response.SavedPropertiesResponse
import ae.zalbenor.common.network.model.response.SearchPropertiesResponse
import ae.zalbenor.common.network.model.response.SearchSubscriptionResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

@Suppress("RemoveSingleExpressionStringTemplate")
interface SearchService {


    /**
     * Uses the same endpoint as getProperties but sends no page number. Retrofit URL-encodes this
     * map's keys and values, unlike the encoded maps elsewhere.
     */
    @Headers("Content-Type: application/vnd.api+json", "Accept: */*")
    @GET("{locale}/api/search")
    fun getPropertyCount(@Path("locale") locale: String,
                         @QueryMap options: Map<String, String>): Single<SearchPropertiesResponse>

    /**
     * page is sent as page[number] alongside the option entries.
     */
    @Headers("Content-Type: application/vnd.api+json", "Accept: */*")
    @GET("{locale}/api/search")
    fun getProperties(
        @Path("locale") locale: String,
        @Query("page[number]") page: Int,
        @QueryMap options: Map<String, String>
    ): Single<SearchPropertiesResponse>

    /**
     * propertyId fills the lowercase {propertyid} placeholder, and the two names must match
     * exactly.
     */
    @Headers("Content-Type: application/vnd.api+json", "Accept: */*")
    @DELETE("manager/frontend/api/user/saved-property/{propertyid}")
    fun deleteSavedProperty(@Header("X-Pf-JWT") auth: String,
                            @Path("propertyid") propertyId: Int): Completable

    @Headers("Content-Type: application/vnd.api+json", "Accept: */*")
    @POST("manager/frontend/api/user/saved-property")
    fun addSavedProperty(@Header("X-Pf-JWT") auth: String,
                         @Body body: SavePropertyRequest): Completable

    @Headers("Content-Type: application/vnd.api+json", "Accept: */*")
    @GET("manager/frontend/api/user/saved-property")
    fun getSavedProperties(@Header("X-Pf-JWT") auth: String): Single<SavedPropertiesResponse>

    @Headers("Content-Type: application/vnd.api+json")
    @POST("/mobileapi/v3/push-notification-search-alert-subscription")
    fun createSubscriptionAlert(@Header("X-Pf-JWT") auth: String,
                                @Body body: SearchSubscriptionRequest): Single<SearchSubscriptionRequest>

    /**
     * deviIdentifiers is sent as the single filter[device_identity_id] query value.
     */
    @Headers("Content-Type: application/vnd.api+json")
    @GET("/mobileapi/v3/push-notification-search-alert-subscription")
    fun getSubscriptionAlert(@Header("X-Pf-JWT") auth: String,
                                @Query("filter[device_identity_id]") deviIdentifiers: String): Single<SearchSubscriptionResponse>
}
