/*
 * Builds a SnowplowTracker for Dagger from three dependencies, each held as a Provider: a Context,
 * an AppConfig and a CountryRepository2. get pulls one value from every provider and passes them
 * to the static provideSnowplowDispatcher. That method forwards them to
 * ThirdPartyModule.provideSessionService and rejects a null result. The factory stores no result,
 * so every get call invokes the module method again.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.analytics.snowplow.SnowplowTracker;
import ae.zalbenor.config.AppConfig;
import ae.zalbenor.data.repositories.CountryRepository2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideSnowplowDispatcherFactory implements Factory<SnowplowTracker> {
    private final ThirdPartyModule module;
    private final Provider<Context> contextProvider;
    private final Provider<AppConfig> configProvider;
    private final Provider<CountryRepository2> countryRepositoryProvider;

    public AnalyticsModule_ProvideSnowplowDispatcherFactory(ThirdPartyModule module,
            Provider<Context> contextProvider, Provider<AppConfig> configProvider, Provider<CountryRepository2> countryRepositoryProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.countryRepositoryProvider = countryRepositoryProvider;
    }

    @Override
    public SnowplowTracker get() {
        // Providers are read in declaration order, so any provider that builds lazily does its
        // work here, when the tracker is requested.
        return provideSnowplowDispatcher(module, contextProvider.get(), configProvider.get(), countryRepositoryProvider.get());
    }

    public static AnalyticsModule_ProvideSnowplowDispatcherFactory create(ThirdPartyModule module,
            Provider<Context> contextProvider, Provider<AppConfig> configProvider, Provider<CountryRepository2> countryRepositoryProvider) {
        return new AnalyticsModule_ProvideSnowplowDispatcherFactory(module, contextProvider, configProvider, countryRepositoryProvider);
    }

    public static SnowplowTracker provideSnowplowDispatcher(ThirdPartyModule instance, Context context, AppConfig generalConfigLibrary, CountryRepository2 countryRepository) {
        // All three values reach the module unchanged, and a null tracker fails here with a
        // NullPointerException.
        return Preconditions.checkNotNull(instance.provideSessionService(context, generalConfigLibrary, countryRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
