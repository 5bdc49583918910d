/*
 * Declares the broker-side HTTP API as Retrofit endpoints. Each one returns an RxJava Single that
 * emits one parsed response or an error, or a Completable where only success or failure matters.
 * Under Retrofit's RxJava adapter, nothing is sent until the returned object is subscribed, and
 * non-2xx statuses arrive as errors. Most calls carry a caller-supplied token in the X-Pf-JWT
 * header; loginBroker, brokerProfileById, getPropertiesById and forgotPassword send none. Paths
 * are relative to the Retrofit base URL, and a fixed query string written in a path comes before
 * any @Query parameters.
 */
package ae.zalbenor.data.network.service;

import ae.zalbenor.data.network.model.BrokerPropertyTypeResponse;
import ae.zalbenor.data.network.model.agents.BrokerListResponse;
import ae.zalbenor.data.network.model.areaSpecialist.AreaSpecialistBookProductRequest;
import ae.zalbenor.data.network.model.areaSpecialist.AreaSpecialistBookProductResponse;
import ae.zalbenor.data.network.model.areaSpecialist.AreaSpecialistLeadProductRequest;
import ae.zalbenor.data.network.model.areaSpecialist.AreaSpecialistProductsResponse;
import ae.zalbenor.data.network.model.brokerProperties.BrokerPropertiesResponse;
import ae.zalbenor.data.network.model.brokerProperties.BrokerPropertyResponse;
import ae.zalbenor.data.network.model.brokerlogin.BrokerLoginRequest;
import ae.zalbenor.data.network.model.brokerlogin.BrokerLoginResponse;
import ae.zalbenor.data.network.model.brokerprofile.BrokerProfileResponse;
import ae.zalbenor.data.network.model.forgotPassword.ForgotPasswordRequest;
import ae.zalbenor.data.network.model.forgotPassword.ForgotPasswordResponse;
import ae.zalbenor.data.network.model.leads.CallLeadResponse;
import ae.zalbenor.data.network.model.leads.CallsLeadsResponse;
import ae.zalbenor.data.network.model.leads.EmailLeadResponse;
import ae.zalbenor.data.network.model.leads.EmailsLeadsResponse;
import ae.zalbenor.data.network.model.liveviewing.BroadcastStatusResponse;
import ae.zalbenor.data.network.model.liveviewing.LiveViewingBroadcastRequest;
import ae.zalbenor.data.network.model.liveviewing.LiveViewingPublishRequest;
import ae.zalbenor.data.network.model.liveviewing.LiveViewingPublishResponse;
import ae.zalbenor.data.network.model.liveviewing.LiveViewingResponse;
import ae.zalbenor.data.network.model.liveviewing.LiveViewingStreamRequest;
import ae.zalbenor.data.network.model.liveviewing.StreamStatusResponse;
import ae.zalbenor.data.network.model.nativeConfig.NativeConfigurationResponse;
import ae.zalbenor.data.network.model.note.UpdateLeadRequest;
import ae.zalbenor.data.network.model.note.UpdateLeadResponse;
import ae.zalbenor.data.network.model.performance.PerformanceResponse;
import ae.zalbenor.data.network.model.performance.PropertyLiteResponse;
import ae.zalbenor.data.network.model.trends.TrendPriceResponse;
import ae.zalbenor.data.network.model.trends.TrendSummaryResponse;
import ae.zalbenor.data.network.model.trends.TrendTransactionResponse;
import ae.zalbenor.data.network.model.verification.VerificationRequest;
import ae.zalbenor.data.network.model.verification.VerificationStatusResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NetworkBrokerService {

    /**
     * Posts the credentials with no token header, so it can be called before any token exists.
     */
    @Headers("Content-Type: application/vnd.api+json")
    @POST("manager/manager-api/login")
    Single<BrokerLoginResponse> loginBroker(
            @Body BrokerLoginRequest body
    );

    /**
     * The include list is fixed, so the client, its location and broker, and the agent come back
     * as one JSON:API compound response. Retrofit omits the header when the token is null, so a
     * null token sends the request with no token.
     */
    @GET("manager/manager-api/users/profile?include=client,client.location,client.broker,agent")
    @Headers("Content-Type: application/vnd.api+json")
    Single<BrokerProfileResponse> brokerProfile(
            @Header("X-Pf-JWT") String header
    );

    /**
     * The server sorts by name. Both filters are Strings, so Retrofit drops either one when it is
     * null. For example, loadAgents(token, "12", null) requests
     * agents?include=user&sort=name&filter[broker_id]=12 with no page limit.
     */
    @GET("manager/manager-api/agents?include=user&sort=name")
    @Headers("Content-Type: application/vnd.api+json")
    Single<BrokerListResponse> loadAgents(
            @Header("X-Pf-JWT") String header,
            @Query("filter[broker_id]") String brokerId,
            @Query("page[limit]") String limit
    );

    /**
     * Uses the same response type as loadAgents but lists users filtered by client id and sorted
     * by first name.
     */
    @GET("manager/manager-api/users?sort=firstName")
    @Headers("Content-Type: application/vnd.api+json")
    Single<BrokerListResponse> loadUsers(
            @Header("X-Pf-JWT") String header,
            @Query("filter[clientId]") String clientId
    );

    /**
     * Locale and agent id fill URL-encoded path segments. No token is sent, unlike the manager-api
     * profile call, though both map to BrokerProfileResponse.
     */
    @GET("{locale}/api/agent/{agent}")
    @Headers("Content-Type: application/vnd.api+json")
    Single<BrokerProfileResponse> brokerProfileById(
            @Path("locale") String locale,
            @Path("agent") String agentId
    );

    /**
     * This call returns a paged property list. pageNum and limit are ints, so they are always
     * sent, 0 included, while null String filters are left out. Each element of filterStatus
     * becomes its own filter[property_verification.status][] pair, so a two-item list adds two
     * parameters and an empty list adds none.
     */
    @GET("manager/manager-api/properties")
    @Headers("Content-Type: application/vnd.api+json")
    Single<BrokerPropertiesResponse> getProperties(
            @Header("X-Pf-JWT") String header,
            @Query("include") String include,
            @Query("fields[property]") String fields,
            @Query("filter[location_ids]") String locId,
            @Query("page[offset]") int pageNum,
            @Query("page[limit]") int limit,
            @Query("filter[property_verification.status][]") List<String> filterStatus,
            @Query("filter[live_viewing_statuses]") String filterLiveViewing
    );

    /**
     * Loads one property with a fixed include list covering amenities, rooms, images, marketing,
     * verification, rank, live-viewing and video data, so callers pass only the id.
     */
    @GET("manager/manager-api/properties/{propertyId}?include=amenities,bathroom,bedroom,images,marketingInfo,property_verification,property_rank,live_viewing,archive_live_viewings,video&data.meta.property_info.verification_available")
    @Headers("Content-Type: application/vnd.api+json")
    Single<BrokerPropertyResponse> getProperty(
            @Header("X-Pf-JWT") String header,
            @Path("propertyId") String propertyId
    );

    /**
     * This PATCH's response body is discarded: the Completable completes on success and errors
     * otherwise, so the caller gets the outcome and nothing else.
     */
    @Headers("Content-Type: application/vnd.api+json")
    @PATCH("manager/manager-api/properties/{propertyId}/verified")
    Completable submitPropertyVerification(
            @Header("X-Pf-JWT") String header,
            @Path("propertyId") String propertyId,
            @Body VerificationRequest body
    );

    /**
     * Returns verification statuses filtered by broker id; a null id leaves the filter out of the
     * query.
     */
    @GET("manager/manager-api/property-verification")
    @Headers("Content-Type: application/vnd.api+json")
    Single<VerificationStatusResponse> getPropertiesVerificationStatus(
            @Header("X-Pf-JWT") String header,
            @Query("filter[broker_id]") String filterBrokerId
    );

    /**
     * Takes only the token; the include pulls the property verification config in with the
     * native-app config.
     */
    @GET("manager/manager-api/config/native-apps?include=native_apps_property_verification_config")
    @Headers("Content-Type: application/vnd.api+json")
    Single<NativeConfigurationResponse> getNativeConfiguration(
            @Header("X-Pf-JWT") String header);

    /**
     * A locale-prefixed call with no token. filterPropertyIds goes out as a single filter[ids]
     * value, so the caller must join several ids into one string beforehand.
     */
    @GET("{locale}/api/property")
    @Headers("Content-Type: application/vnd.api+json")
    Single<PropertyLiteResponse> getPropertiesById(
            @Path("locale") String locale,
            @Query("filter[ids]") String filterPropertyIds
    );

    /**
     * A token-only lookup of property types under the trends path, with no filters.
     */
    @GET("manager/manager-api/trends/category-property-type")
    @Headers("Content-Type: application/vnd.api+json")
    Single<BrokerPropertyTypeResponse> getBrokerPropertyTypes(
            @Header("X-Pf-JWT") String header
    );

    //STATS
    @GET("manager/manager-api/statistics/agents-listings-performance")
    @Headers("Content-Type: application/vnd.api+json")
    Single<PerformanceResponse> getPerformanceStatistics(
            @Header("X-Pf-JWT") String header,
            @Query(value = "filter[agents_ids]") String filterAgentIds,
            @Query(value = "filter[start_date]") String filterStartDate,
            @Query(value = "filter[end_date]") String filterEndDate
    );

    //TRENDS
    @GET("manager/manager-api/trends/transactions?include=location,bedroom,propertyType")
    @Headers("Content-Type: application/vnd.api+json")
    Single<TrendTransactionResponse> getTrendTransaction(
            @Header("X-Pf-JWT") String header,
            @Query("page[limit]") int limit,
            @Query("page[offset]") int offset,
            @Query("filter[offering_type_id]") String filterOfferingTypeId,
            @Query("filter[bedrooms_id]") String filterBedroomsId,
            @Query("filter[property_type_id]") String filterPropertyTypeId,
            @Query("filter[location_id]") int filterLocationId,
            @Query("filter[completion_status]") String filterCompletionStatus,
            @Query("filter[source]") String filterSource,
            @Query("sort") String sort
    );

    /**
     * filterLocationId and filterPeriodMonths are ints and so are always sent, 0 included, whereas
     * null String filters are dropped.
     */
    @GET("manager/manager-api/trends/prices")
    @Headers("Content-Type: application/vnd.api+json")
    Single<TrendPriceResponse> getTrendPrice(
            @Header("X-Pf-JWT") String header,
            @Query("filter[offering_type_id]") String filterOfferingTypeId,
            @Query("filter[bedrooms_id]") String filterBedroomsId,
            @Query("filter[property_type_id]") String filterPropertyTypeId,
            @Query("filter[location_id]") int filterLocationId,
            @Query("filter[completion_status]") String filterCompletionStatus,
            @Query("filter[period_months]") int filterPeriodMonths
    );

    /**
     * Takes the same filters as getTrendPrice without the period. filterLocationId is a boxed
     * Integer here, so passing null leaves filter[location_id] out entirely, which the int
     * versions in the other trend calls cannot do.
     */
    @GET("manager/manager-api/trends/summary")
    @Headers("Content-Type: application/vnd.api+json")
    Single<TrendSummaryResponse> getTrendSummary(
            @Header("X-Pf-JWT") String header,
            @Query("filter[offering_type_id]") String filterOfferingTypeId,
            @Query("filter[bedrooms_id]") String filterBedroomsId,
            @Query("filter[property_type_id]") String filterPropertyTypeId,
            @Query("filter[location_id]") Integer filterLocationId,
            @Query("filter[completion_status]") String filterCompletionStatus
    );

    //LEADS
    @GET("manager/manager-api/email-lead")
    @Headers("Content-Type: application/vnd.api+json")
    Single<EmailsLeadsResponse> getEmailsLeads(
            @Header("X-Pf-JWT") String header,
            @Query("include") String include,
            @Query("sort") String sort,
            @Query("page[limit]") int limit,
            @Query("page[offset]") int pageNum,
            @Query("filter[fromDate]") String dateFrom,
            @Query("filter[toDate]") String dateTo,
            @Query("filter[agent]") String filterAgentId
    );

    /**
     * The long emailId is written into the path as decimal text, so 42 gives email-lead/42;
     * includes picks the related records for each call.
     */
    @GET("manager/manager-api/email-lead/{emailId}")
    @Headers("Content-Type: application/vnd.api+json")
    Single<EmailLeadResponse> getEmailLead(
            @Header("X-Pf-JWT") String header,
            @Path("emailId") long emailId, @Query("include") String includes
    );

    /**
     * Sends a PATCH to the same path as getEmailLead. The UpdateLeadRequest body is serialized by
     * the converter set on the Retrofit instance, and updateCallLead shares both types.
     */
    @Headers("Content-Type: application/vnd.api+json")
    @PATCH("manager/manager-api/email-lead/{emailId}")
    Single<UpdateLeadResponse> updateEmailLead(
            @Header("X-Pf-JWT") String header,
            @Path("emailId") long emailId,
            @Body UpdateLeadRequest lead);

    /**
     * Pages call leads the way getEmailsLeads pages email leads: the int limit and offset are
     * always sent, and the String status and user filters drop out when null. Unlike
     * getEmailsLeads, it has no include parameter.
     */
    @Headers("Content-Type: application/vnd.api+json")
    @GET("manager/manager-api/calls")
    Single<CallsLeadsResponse> getCallsLeads(
            @Header("X-Pf-JWT") String header,
            @Query("sort") String sort,
            @Query("page[limit]") int limit,
            @Query("page[offset]") int pageNum,
            @Query("filter[fromDate]") String dateFrom,
            @Query("filter[toDate]") String dateTo,
            @Query("filter[status]") String filterStatus,
            @Query("filter[user_id]") String userId
    );

    /**
     * Fetches one call by its long id written into the path; unlike getEmailLead, it takes no
     * include argument.
     */
    @Headers("Content-Type: application/vnd.api+json")
    @GET("manager/manager-api/calls/{callId}")
    Single<CallLeadResponse> getCallLead(
            @Header("X-Pf-JWT") String header,
            @Path("callId") long callId);

    /**
     * Uses the same request and response types as updateEmailLead but targets a call resource by
     * id.
     */
    @Headers("Content-Type: application/vnd.api+json")
    @PATCH("manager/manager-api/calls/{callId}")
    Single<UpdateLeadResponse> updateCallLead(
            @Header("X-Pf-JWT") String header,
            @Path("callId") long callId,
            @Body UpdateLeadRequest lead);

    /**
     * The body is declared before the header, but Retrofit maps arguments by annotation, so their
     * order does not change the request. Returning Completable means any response body is ignored.
     */
    @Headers("Content-Type: application/vnd.api+json")
    @POST("manager/manager-api/products/agent_product_lead")
    Completable postLeadProduct(
            @Body AreaSpecialistLeadProductRequest body,
            @Header("X-Pf-JWT") String header
    );

    /**
     * Unlike postLeadProduct, this booking call returns a parsed AreaSpecialistBookProductResponse
     * to the caller.
     */
    @Headers("Content-Type: application/vnd.api+json")
    @POST("manager/manager-api/area-specialist-bookings")
    Single<AreaSpecialistBookProductResponse> bookAgentProduct(
            @Body AreaSpecialistBookProductRequest body,
            @Header("X-Pf-JWT") String header
    );

    /**
     * Takes only the token; the include brings each product's area-specialist record with its
     * location and category.
     */
    @GET("manager/manager-api/products/available_agent_product?include=product_area_specialist,product_area_specialist.location,product_area_specialist.category")
    @Headers("Content-Type: application/vnd.api+json")
    Single<AreaSpecialistProductsResponse> getAgentProducts(
            @Header("X-Pf-JWT") String header
    );

    /**
     * createBroadcast and createStream post different request bodies to sibling paths, but both
     * return LiveViewingResponse.
     */
    @Headers("Content-Type: application/vnd.api+json")
    @POST("manager/manager-api/live-viewing")
    Single<LiveViewingResponse> createBroadcast(
            @Body LiveViewingBroadcastRequest body,
            @Header("X-Pf-JWT") String header
    );

    @Headers("Content-Type: application/vnd.api+json")
    @POST("manager/manager-api/live-viewing/stream")
    Single<LiveViewingResponse> createStream(
            @Body LiveViewingStreamRequest body,
            @Header("X-Pf-JWT") String header
    );

    /**
     * Publishes a live viewing onto a listing; unPublishLiveViewingOnListing, which reverses it,
     * returns the same response type.
     */
    @Headers("Content-Type: application/vnd.api+json")
    @POST("manager/manager-api/live-viewing/publish")
    Single<LiveViewingPublishResponse> publishLiveViewingOnListing(
            @Body LiveViewingPublishRequest body,
            @Header("X-Pf-JWT") String header
    );

    /**
     * Broadcast status and stream status are read from separate paths with separate response
     * types, both keyed by the property id.
     */
    @GET("manager/manager-api/live-viewing/{propertyId}/broadcast/status")
    @Headers("Content-Type: application/vnd.api+json")
    Single<BroadcastStatusResponse> getBroadcastStatus(
            @Header("X-Pf-JWT") String header,
            @Path("propertyId") String propertyId
    );

    @GET("manager/manager-api/live-viewing/{propertyId}/stream/status")
    @Headers("Content-Type: application/vnd.api+json")
    Single<StreamStatusResponse> getStreamStatus(
            @Header("X-Pf-JWT") String header,
            @Path("propertyId") String propertyId
    );

    /**
     * The cancel, testing, live and end calls are PATCHes with no body that differ only in the
     * last path segment. Each returns the updated LiveViewingResponse.
     */
    @Headers("Content-Type: application/vnd.api+json")
    @PATCH("manager/manager-api/live-viewing/{propertyId}/cancel")
    Single<LiveViewingResponse> cancelLiveViewing(
            @Header("X-Pf-JWT") String header,
            @Path("propertyId") String propertyId
    );

    @Headers("Content-Type: application/vnd.api+json")
    @PATCH("manager/manager-api/live-viewing/{propertyId}/testing")
    Single<LiveViewingResponse> updateStreamToTesting(
            @Header("X-Pf-JWT") String header,
            @Path("propertyId") String propertyId
    );

    @Headers("Content-Type: application/vnd.api+json")
    @PATCH("manager/manager-api/live-viewing/{propertyId}/live")
    Single<LiveViewingResponse> updateStreamToLive(
            @Header("X-Pf-JWT") String header,
            @Path("propertyId") String propertyId
    );

    @Headers("Content-Type: application/vnd.api+json")
    @PATCH("manager/manager-api/live-viewing/{propertyId}/end")
    Single<LiveViewingResponse> updateStreamToFinished(
            @Header("X-Pf-JWT") String header,
            @Path("propertyId") String propertyId
    );

    /**
     * This path sits under manager/properties rather than manager/manager-api, and unlike the
     * publish call it reverses, it sends no body.
     */
    @Headers("Content-Type: application/vnd.api+json")
    @POST("manager/properties/{propertyId}/unpublish/video")
    Single<LiveViewingPublishResponse> unPublishLiveViewingOnListing(
            @Header("X-Pf-JWT") String header,
            @Path("propertyId") String propertyId
    );

    /**
     * Sent with no token header, like loginBroker, so it works without a session.
     */
    @Headers("Content-Type: application/vnd.api+json")
    @POST("manager/manager-api/forgot-password")
    Single<ForgotPasswordResponse> forgotPassword(
            @Body ForgotPasswordRequest body
    );
}
