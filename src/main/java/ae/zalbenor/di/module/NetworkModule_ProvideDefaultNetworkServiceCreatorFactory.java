/*
 * Creates a CoreServiceProvider through Dagger's Factory interface by passing a Gson instance, a
 * SessionProvider, the AppConfig, the Android Application and a CrashlyticsUtils to a
 * DataStoreModule's provideDefaultNetworkServiceCreator. The constructor or create stores the
 * module and one Provider per dependency; get resolves them in order and delegates to the static
 * provideDefaultNetworkServiceCreator. That static method calls the module and throws
 * NullPointerException on a null result. No instance is cached here, so each get goes back to the
 * module.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.auth.session.SessionProvider;
import ae.zalbenor.config.AppConfig;
import ae.zalbenor.network.CoreServiceProvider;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideDefaultNetworkServiceCreatorFactory
        implements Factory<CoreServiceProvider> {
    /**
     * A DataStoreModule instance, held directly, whose provideDefaultNetworkServiceCreator does
     * the construction for every get.
     */
    private final DataStoreModule     module;

    private final Provider<Gson>           gsonProvider;

    /**
     * Supplies the SessionProvider, passed to the module second, right after Gson.
     */
    private final Provider<SessionProvider>           networkConfigProvider;

    private final Provider<AppConfig>           generalConfigProvider;

    /**
     * Supplies the Android Application object, passed fourth, before the CrashlyticsUtils.
     */
    private final Provider<Application>           applicationProvider;

    private final Provider<CrashlyticsUtils>           crashlyticsUtilsProvider;

    public NetworkModule_ProvideDefaultNetworkServiceCreatorFactory(DataStoreModule module,
                                                                    Provider<Gson> gsonProvider,
                                                                    Provider<SessionProvider> networkConfigProvider, Provider<AppConfig> generalConfigProvider,
                                                                    Provider<Application> applicationProvider, Provider<CrashlyticsUtils> crashlyticsUtilsProvider) {
        // Stored with no null checks; a null Provider is only noticed when get calls it.
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.networkConfigProvider = networkConfigProvider;
        this.generalConfigProvider = generalConfigProvider;
        this.applicationProvider = applicationProvider;
        this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
    }

    /**
     * Only forwards to the constructor with the same six arguments in the same order.
     */
    public static NetworkModule_ProvideDefaultNetworkServiceCreatorFactory create(DataStoreModule module, Provider<Gson> gsonProvider,
                                                      Provider<SessionProvider> networkConfigProvider,
                                                      Provider<AppConfig> generalConfigProvider, Provider<Application> applicationProvider,
                                                      Provider<CrashlyticsUtils> crashlyticsUtilsProvider) {
        return new NetworkModule_ProvideDefaultNetworkServiceCreatorFactory(module, gsonProvider, networkConfigProvider, generalConfigProvider, applicationProvider, crashlyticsUtilsProvider);
    }

    @Override
    public CoreServiceProvider get() {
        // Resolves all five Providers left to right on each call; if one throws, the rest and the
        // module call are skipped.
        return provideDefaultNetworkServiceCreator(module, gsonProvider.get(), networkConfigProvider.get(), generalConfigProvider.get(), applicationProvider.get(), crashlyticsUtilsProvider.get());
    }

    
    /**
     * Accepts resolved dependencies directly, so a CoreServiceProvider can be built without this
     * factory or any Providers.
     */
    public static CoreServiceProvider provideDefaultNetworkServiceCreator(DataStoreModule instance, Gson gson, SessionProvider networkConfig, AppConfig generalConfig, Application application, CrashlyticsUtils crashlyticsUtils) {
        CoreServiceProvider serviceCreator = instance.provideDefaultNetworkServiceCreator(gson, networkConfig, generalConfig, application, crashlyticsUtils);
        // checkNotNull throws NullPointerException with this message when the module returns null,
        // so get never yields a null CoreServiceProvider.
        return Preconditions.checkNotNull(serviceCreator, "Cannot return null from a non-@Nullable @Provides method");
    }
}
