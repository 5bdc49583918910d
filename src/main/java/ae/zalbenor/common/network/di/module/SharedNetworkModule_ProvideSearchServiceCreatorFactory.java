/*
 * Supplies SearchServiceProvider through Dagger's Factory interface by resolving five injected
 * providers and passing their values to NetworkServicesModule.provideApiService. The static create
 * only wraps the constructor. The static provideSearchServiceCreator takes ready values, so it can
 * be called without any providers. The structure matches the default-creator factory; only the
 * module method called and the returned type differ.
 */
package ae.zalbenor.common.network.di.module;

import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.common.utils.NetworkUtils;
import ae.zalbenor.config.AppConfig;
import ae.zalbenor.auth.session.SessionProvider;
import ae.zalbenor.network.SearchServiceProvider;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for SearchServiceProvider. It takes the same five dependencies as the default
 * creator factory and caches nothing, so every get() calls the module again.
 */
public final class SharedNetworkModule_ProvideSearchServiceCreatorFactory implements Factory<SearchServiceProvider> {
  /**
   * The module whose provideApiService builds the result; the factory holds it for every get().
   */
  private final NetworkServicesModule module;

  /**
   * Yields the SessionProvider that reaches the module as networkConfig.
   */
  private final Provider<SessionProvider> networkConfigProvider;

  private final Provider<AppConfig> generalConfigProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  public SharedNetworkModule_ProvideSearchServiceCreatorFactory(NetworkServicesModule module,
      Provider<SessionProvider> networkConfigProvider,
      Provider<AppConfig> generalConfigProvider, Provider<Application> applicationProvider,
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    this.module = module;
    this.networkConfigProvider = networkConfigProvider;
    this.generalConfigProvider = generalConfigProvider;
    this.applicationProvider = applicationProvider;
    this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  @Override
  public SearchServiceProvider get() {
    // Each provider is read in parameter order on every call. An exception from one stops the call
    // before the remaining providers run.
    return provideSearchServiceCreator(module, networkConfigProvider.get(), generalConfigProvider.get(), applicationProvider.get(), crashlyticsUtilsProvider.get(), networkUtilsProvider.get());
  }

  public static SharedNetworkModule_ProvideSearchServiceCreatorFactory create(
      NetworkServicesModule module, Provider<SessionProvider> networkConfigProvider,
      Provider<AppConfig> generalConfigProvider, Provider<Application> applicationProvider,
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    // Only forwards to the constructor, which stores the given references as they are and checks
    // none of them.
    return new SharedNetworkModule_ProvideSearchServiceCreatorFactory(module, networkConfigProvider, generalConfigProvider, applicationProvider, crashlyticsUtilsProvider, networkUtilsProvider);
  }

  public static SearchServiceProvider provideSearchServiceCreator(NetworkServicesModule instance,
      SessionProvider networkConfig, AppConfig generalConfig, Application application,
      CrashlyticsUtils crashlyticsUtils, NetworkUtils networkUtils) {
    // The result comes from the module's provideApiService. A null from it becomes a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideApiService(networkConfig, generalConfig, application, crashlyticsUtils, networkUtils), "Cannot return null from a non-@Nullable @Provides method");
  }
}
