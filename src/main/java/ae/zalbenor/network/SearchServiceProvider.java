/*
 * Supplies the search service from a Retrofit whose client adds a RequestObservingInterceptor
 * after the base interceptors. The service is created on the first getSearchService call and
 * cached for the provider's lifetime.
 */
package ae.zalbenor.network;

import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.data.network.service.NetworkSearchService;
import ae.zalbenor.auth.session.SessionProvider;
import ae.zalbenor.config.AppConfig;
import ae.zalbenor.network.client.interceptor.RequestObservingInterceptor;

import android.app.Application;

import com.google.gson.Gson;

public class SearchServiceProvider extends BaseServiceProvider {
    private NetworkSearchService searchService;

    public SearchServiceProvider(Gson gson,
                                 SessionProvider sessionProvider,
                                 AppConfig appConfig,
                                 Application application,
                                 CrashlyticsUtils crashlyticsUtils) {
        super(gson, sessionProvider, appConfig, application, crashlyticsUtils);
        addInterceptor(new RequestObservingInterceptor());
    }

    /**
     * Nothing here clears the cache, so the service keeps the base URL that was current when it
     * was first created.
     */
    public NetworkSearchService getSearchService() {
        if (searchService == null) {
            searchService = getRetrofit().create(NetworkSearchService.class);
        }

        return searchService;
    }
}
