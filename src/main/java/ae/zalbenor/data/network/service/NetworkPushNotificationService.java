/*
 * Registers and removes push tokens: a PUT for manager devices, a PATCH keyed by device id for
 * consumer devices, and a DELETE keyed by device id for managers. All three return Completable, so
 * the caller sees only success or failure.
 */
package ae.zalbenor.data.network.service;

import ae.zalbenor.data.network.model.push.RegisterPushTokenRequest;

import io.reactivex.Completable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface NetworkPushNotificationService {
    @Headers("Content-Type: application/vnd.api+json")
    @PUT("manager/manager-api/push-notification-token")
    Completable registerManagerDeviceToken(
            @Header("X-Pf-JWT") String header,
            @Body RegisterPushTokenRequest body
    );

    /**
     * The leading slash makes this path resolve from the host root, unlike the two manager-api
     * paths, which are relative to the base URL.
     */
    @Headers("Content-Type: application/vnd.api+json")
    @PATCH("/mobileapi/v3/push-notification-token/register-for-device/{did}")
    Completable registerConsumerDeviceToken(
            @Header("X-Pf-JWT") String header,
            @Path("did") String deviceId,
            @Body RegisterPushTokenRequest body
    );

    @DELETE("manager/manager-api/push-notification-token/by-device-id/{did}")
    @Headers("Content-Type: application/vnd.api+json")
    Completable deleteManagerDeviceToken(
            @Header("X-Pf-JWT") String header,
            @Path("did") String deviceId
    );
}
