/*
 * Declares one Retrofit call that posts broker credentials to the manager login path and emits the
 * parsed login response, failing on a non-2xx status.
 */
package ae.zalbenor.common.network.service

import ae.zalbenor.common.network.model.request.BrokerLoginRequest
import ae.zalbenor.common.network.model.response.BrokerLoginResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ManagerService {

    @Headers("Content-Type: application/vnd.api+json")
    @POST("manager/manager-api/login")
    fun loginBroker(@Body brokerLoginRequest: BrokerLoginRequest): Single<BrokerLoginResponse>
}
