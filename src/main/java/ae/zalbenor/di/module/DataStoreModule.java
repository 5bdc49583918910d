/*
 * Builds the network layer as singletons: a SessionProvider backed by an ApiEndpointProvider, and
 * four service providers that are each constructed from the same Gson, SessionProvider, AppConfig,
 * Application and CrashlyticsUtils. Because the session binding is singleton-scoped, all four
 * providers receive the same SessionProvider instance within a component, so any state held there
 * is shared across core, download, search and upload traffic. Dagger orders creation itself: the
 * first request for any service provider builds the SessionProvider first, which in turn needs
 * CountryRepository2 and SharedPrefsStore.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.data.repositories.CountryRepository2;
import ae.zalbenor.auth.session.SessionProvider;
import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.config.AppConfig;
import ae.zalbenor.network.CoreServiceProvider;
import ae.zalbenor.network.DownloadServiceProvider;
import ae.zalbenor.network.SearchServiceProvider;
import ae.zalbenor.network.UploadServiceProvider;
import ae.zalbenor.network.client.ApiEndpointProvider;
import ae.zalbenor.preferences.SharedPrefsStore;

import android.app.Application;

import com.google.gson.Gson;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class DataStoreModule {

    /**
     * Dagger keys this binding on the SessionProvider return type, so consumers must request
     * SessionProvider to receive this ApiEndpointProvider instance.
     */
    @Singleton
    @Provides
    SessionProvider provideLocalDataStore(CountryRepository2 countryRepository,
                                          SharedPrefsStore preferences) {
        return new ApiEndpointProvider(countryRepository, preferences);
    }

    @Singleton
    @Provides
    CoreServiceProvider provideDefaultNetworkServiceCreator(Gson gson,
                                           SessionProvider sessionProvider,
                                           AppConfig appConfig,
                                           Application application,
                                           CrashlyticsUtils crashlyticsUtils) {
        return new CoreServiceProvider(gson, sessionProvider, appConfig, application, crashlyticsUtils);
    }

    /**
     * The method name plays no part in resolution; Dagger binds by the DownloadServiceProvider
     * return type, as it does for the search and upload providers below.
     */
    @Singleton
    @Provides
    DownloadServiceProvider providePropertyCache(Gson gson,
                                                 SessionProvider sessionProvider,
                                                 AppConfig appConfig,
                                                 Application application,
                                                 CrashlyticsUtils crashlyticsUtils) {
        return new DownloadServiceProvider(gson, sessionProvider, appConfig, application, crashlyticsUtils);
    }

    @Singleton
    @Provides
    SearchServiceProvider provideLeadCache(Gson gson,
                                           SessionProvider sessionProvider,
                                           AppConfig appConfig,
                                           Application application,
                                           CrashlyticsUtils crashlyticsUtils) {
        return new SearchServiceProvider(gson, sessionProvider, appConfig, application, crashlyticsUtils);
    }

    @Singleton
    @Provides
    UploadServiceProvider provideSearchCache(Gson gson,
                                             SessionProvider sessionProvider,
                                             AppConfig appConfig,
                                             Application application,
                                             CrashlyticsUtils crashlyticsUtils) {
        return new UploadServiceProvider(gson, sessionProvider, appConfig, application, crashlyticsUtils);
    }
}
