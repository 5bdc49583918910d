/*
 * Supplies the core API service interfaces, each created lazily from the base class's shared
 * Retrofit and then cached. The constructor appends a LanguageInterceptor after the base chain,
 * before any client is built. reset drops every cached service along with the Retrofit, so the
 * next getter rebuilds them with whatever base URL the SessionProvider returns then.
 */
package ae.zalbenor.network;

import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.data.network.service.NetworkBrokerService;
import ae.zalbenor.data.network.service.NetworkConfigurationService;
import ae.zalbenor.data.network.service.NetworkPushNotificationService;
import ae.zalbenor.data.network.service.NetworkUserService;
import ae.zalbenor.auth.session.SessionProvider;
import ae.zalbenor.config.AppConfig;
import ae.zalbenor.platform.network.client.interceptor.LanguageInterceptor;

import android.app.Application;

import com.google.gson.Gson;

public class CoreServiceProvider extends BaseServiceProvider {
    private NetworkBrokerService brokerService;
    private NetworkConfigurationService configurationService;
    private NetworkPushNotificationService pushNotificationService;
    private NetworkUserService userService;

    public CoreServiceProvider(Gson gson, SessionProvider sessionProvider, AppConfig appConfig,
                               Application application, CrashlyticsUtils crashlyticsUtils) {
        super(gson, sessionProvider, appConfig, application, crashlyticsUtils);
        addInterceptor(new LanguageInterceptor("Language", appConfig));
    }

    /**
     * Services must be cleared together with Retrofit, because a service created earlier stays
     * bound to the old Retrofit and its base URL.
     */
    public void reset() {
        configurationService = null;
        brokerService = null;
        pushNotificationService = null;
        userService = null;
        clearRetrofit();
    }


    /**
     * Each getter follows the same pattern: the first call, or the first after reset, creates the
     * proxy through getRetrofit, which may build the client; later calls return the same object.
     */
    public NetworkBrokerService getBrokerService() {
        if (brokerService == null) {
            brokerService = getRetrofit().create(NetworkBrokerService.class);
        }

        return brokerService;
    }

    public NetworkConfigurationService getConfigurationService() {
        if (configurationService == null) {
            configurationService = getRetrofit().create(NetworkConfigurationService.class);
        }

        return configurationService;
    }

    public NetworkPushNotificationService getPushNotificationService() {
        if (pushNotificationService == null) {
            pushNotificationService = getRetrofit().create(NetworkPushNotificationService.class);
        }

        return pushNotificationService;
    }

    public NetworkUserService getUserService() {
        if (userService == null) {
            userService = getRetrofit().create(NetworkUserService.class);
        }

        return userService;
    }
}
