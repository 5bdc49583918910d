/*
 * Declares the account and device endpoints as a Retrofit interface that returns RxJava types, so
 * each request runs only when its Single or Completable is subscribed. Paths without a leading
 * slash resolve under the base URL's path. The /mobileapi/v3 paths start at the host root instead.
 * Every call except registerDevice takes the X-Pf-JWT header value as a plain argument, so the
 * caller must have that value before calling. Every call sets the JSON:API media type as
 * Content-Type.
 */
package ae.zalbenor.common.network.service

import ae.zalbenor.common.network.model.request.LoginRequest
import ae.zalbenor.common.network.model.request.ProviderLoginRequest
import ae.zalbenor.common.network.model.request.PushNotificationsRequest
import ae.zalbenor.common.network.model.request.RefreshTokenResponse
import ae.zalbenor.common.network.model.request.RegisterDeviceRequest
import ae.zalbenor.common.network.model.request.RegisterDeviceTokenRequest
import ae.zalbenor.common.network.model.request.RegisterUserRequest
import ae.zalbenor.common.network.model.request.ResetPasswordRequest
import ae.zalbenor.common.network.model.response.ApiExceptionResponse
import ae.zalbenor.common.network.model.response.PushNotificationsStatusRespose
import ae.zalbenor.common.network.model.response.RefreshTokenRequest
import ae.zalbenor.common.network.model.response.RegisterDeviceResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

@Suppress("RemoveSingleExpressionStringTemplate")
interface AccountService {

    /**
     * The body type is Any, so the caller gets whatever object the configured converter builds. A
     * non-2xx status makes the Single fail instead of emitting.
     */
    @Headers("Content-Type: application/vnd.api+json", "Accept: */*")
    @POST("manager/frontend/api/user/register")
    fun registerUser(@Header("X-Pf-JWT") auth: String,
                     @Body body: RegisterUserRequest): Single<Any>

    @Headers("Content-Type: application/vnd.api+json", "Accept: */*")
    @POST("manager/frontend/api/user/login")
    fun login(@Header("X-Pf-JWT") auth: String,
              @Body body: LoginRequest): Single<Any>

    /**
     * Wrapping the result in Response means a non-2xx status still emits, so the caller can read
     * the status code and the error body itself.
     */
    @Headers("Content-Type: application/vnd.api+json", "Accept: */*")
    @POST("manager/frontend/api/user/reset-password")
    fun resetPassword(@Header("X-Pf-JWT") auth: String,
                      @Body body: ResetPasswordRequest): Single<Response<ApiExceptionResponse>>

    @Headers("Content-Type: application/vnd.api+json", "Accept: */*")
    @POST("manager/frontend/api/user/refresh-token")
    fun refreshToken(@Header("X-Pf-JWT") auth: String,
                     @Body refreshTokennResponse: RefreshTokenRequest): Single<RefreshTokenResponse>

    /**
     * Retrofit URL-encodes the provider value into a single path segment under
     * oauth2-access-token-login.
     */
    @Headers("Content-Type: application/vnd.api+json", "Accept: */*")
    @POST("manager/frontend/oauth2-access-token-login/{provider}")
    fun loginProvider(@Path("provider") provider: String,
                      @Header("X-Pf-JWT") auth: String,
                      @Body body: ProviderLoginRequest): Single<Any>

    @Headers("Content-Type: application/vnd.api+json")
    @GET("/mobileapi/v3/device-settings")
    fun getDeviceSettings(
        @Header("X-Pf-JWT") auth: String
    ): Single<PushNotificationsStatusRespose>

    /**
     * The Completable ignores any response body and completes on a 2xx status.
     */
    @Headers("Content-Type: application/vnd.api+json")
    @PUT("/mobileapi/v3/device-settings")
    fun setDeviceSettings(
        @Header("X-Pf-JWT") auth: String,
        @Body body: PushNotificationsRequest
    ): Completable

    @Headers("Content-Type: application/vnd.api+json")
    @POST("/mobileapi/v3/authenticate/register-device")
    fun registerDevice(
        @Body body: RegisterDeviceRequest
    ): Single<RegisterDeviceResponse>

    @Headers("Content-Type: application/vnd.api+json")
    @POST("/mobileapi/v3/push-notification-token/register-for-device/{JWTfrontendDeviceIdentityId}") // Its a path param! and It's not deviceIdentityId - don't change it here OR in any other places!
    fun registerDeviceToken(
        @Header("X-Pf-JWT") auth: String,
        @Path("JWTfrontendDeviceIdentityId") deviceIdentityId: String,
        @Body registerDeviceTokenRequest: RegisterDeviceTokenRequest
    ): Completable

}
