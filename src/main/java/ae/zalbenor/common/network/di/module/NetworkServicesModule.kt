/*
 * Dagger module that builds the app's singleton network helpers: GlideUtils plus the core and
 * search service providers. Both providers are built from the same inputs: a Gson from
 * GsonFactory, the session provider, app config, the Application and crash reporting utilities.
 * With @Singleton, Dagger calls each method at most once per scoped component and hands every
 * later injection the cached instance.
 */
package ae.zalbenor.common.network.di.module

import ae.zalbenor.common.network.utils.GlideUtils
import ae.zalbenor.common.utils.CrashlyticsUtils
import ae.zalbenor.common.utils.NetworkUtils
import ae.zalbenor.config.AppConfig
import ae.zalbenor.auth.session.SessionProvider
import ae.zalbenor.network.CoreServiceProvider
import ae.zalbenor.network.SearchServiceProvider
import ae.zalbenor.network.client.GsonFactory
import android.app.Application
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
open class NetworkServicesModule {

    /**
     * Built from the session provider and app config, so image loading shares one GlideUtils
     * across the graph.
     */
    @Provides
    @Singleton
    fun provideGlideUtils(
        networkConfig: SessionProvider,
        generalConfig: AppConfig
    ) = GlideUtils(networkConfig, generalConfig)

    /**
     * Builds the core provider; networkUtils is requested by the signature but is not passed to
     * the constructor.
     */
    @Provides
    @Singleton
    fun provideApiClient(
        networkConfig: SessionProvider,
        generalConfig: AppConfig,
        application: Application,
        crashlyticsUtils: CrashlyticsUtils,
        networkUtils: NetworkUtils
    ): CoreServiceProvider = CoreServiceProvider(
        GsonFactory.getGson(),
        networkConfig,
        generalConfig,
        application,
        crashlyticsUtils
    )

    /**
     * Takes the same five dependencies as provideApiClient but builds a SearchServiceProvider,
     * which is its own singleton.
     */
    @Provides
    @Singleton
    fun provideApiService(
        networkConfig: SessionProvider,
        generalConfig: AppConfig,
        application: Application,
        crashlyticsUtils: CrashlyticsUtils,
        networkUtils: NetworkUtils
    ): SearchServiceProvider =
        SearchServiceProvider(
            GsonFactory.getGson(),
            networkConfig,
            generalConfig,
            application,
            crashlyticsUtils
        )
}
