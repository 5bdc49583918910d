/*
 * Declares the Retrofit calls to the chat backend, each returning an RxJava Single that emits one
 * parsed response. Both calls send the JSON:API media type as Content-Type.
 */
package ae.zalbenor.chat.network.service

import ae.zalbenor.chat.network.model.IdentitiesResponse
import ae.zalbenor.chat.network.model.SessionUserRequest
import ae.zalbenor.chat.network.model.SessionUserResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ChatService {

    /**
     * Creates a chat session: the header map and query map are added to the request as given, and
     * the request object becomes the body.
     */
    @Headers("Content-Type: application/vnd.api+json")
    @POST("chat/v1/chat-sessions")
    fun getSessionUser(
        @HeaderMap apiKey: Map<String, String>,
        @Body sessionUserRequest: SessionUserRequest,
        @QueryMap countryFilter: Map<String, String>,
    ): Single<SessionUserResponse>

    /**
     * Looks up agent chat identities; the agent type filter is fixed in the path, so only the
     * agent id is passed in.
     */
    @Headers("Content-Type: application/vnd.api+json")
    @GET("chat/v1/chat-identities?filter[type]=agent")
    fun getIdentities(@Query("filter[agent_id]") agentId: String): Single<IdentitiesResponse>
}
