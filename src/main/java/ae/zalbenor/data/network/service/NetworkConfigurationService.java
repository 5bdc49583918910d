/*
 * Declares configuration endpoints: device registration, property and local settings, and reading
 * and writing device settings. Under Retrofit, paths that start with a slash resolve from the host
 * root and skip any path in the base URL, while the manager-api paths are relative to that base
 * URL.
 */
package ae.zalbenor.data.network.service;

import ae.zalbenor.data.network.model.devicesettings.DeviceSettingsResponse;
import ae.zalbenor.data.network.model.localsettings.LocalSettingsResponse;
import ae.zalbenor.data.network.model.propertiesSettings.PropertiesSettingsResponse;
import ae.zalbenor.data.network.model.registerdevice.RegisterDeviceRequest;
import ae.zalbenor.data.network.model.registerdevice.RegisterDeviceResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface NetworkConfigurationService {
    /**
     * The only method in this interface that sends no token header.
     */
    @Headers("Content-Type: application/vnd.api+json")
    @POST("/mobileapi/v3/authenticate/register-device")
    Single<RegisterDeviceResponse> registerDevice(
            @Body RegisterDeviceRequest body
    );

    /**
     * The fixed include list returns property types with their amenities and category-type prices
     * in a single response.
     */
    @GET("manager/manager-api/settings/property-settings?include=propertyTypes,propertyTypes.amenities,categoryTypePrice")
    @Headers("Content-Type: application/vnd.api+json")
    Single<PropertiesSettingsResponse> getPropertiesSettings(
            @Header("X-Pf-JWT") String header
    );

    @GET("manager/manager-api/settings/local-settings")
    @Headers("Content-Type: application/vnd.api+json")
    Single<LocalSettingsResponse> getLocalSettings(
                                                   @Header("X-Pf-JWT") String header
    );

    @GET("/mobileapi/v3/device-settings")
    @Headers("Content-Type: application/vnd.api+json")
    Single<DeviceSettingsResponse> getDeviceSettings(
            @Header("X-Pf-JWT") String token
    );

    /**
     * Sends back the same DeviceSettingsResponse type that getDeviceSettings reads, so a fetched
     * object can be changed and returned. The Completable reports only success or failure.
     */
    @PUT("/mobileapi/v3/device-settings")
    @Headers("Content-Type: application/vnd.api+json")
    Completable setDeviceSettings(
            @Header("X-Pf-JWT") String token,
            @Body DeviceSettingsResponse body
    );
}
