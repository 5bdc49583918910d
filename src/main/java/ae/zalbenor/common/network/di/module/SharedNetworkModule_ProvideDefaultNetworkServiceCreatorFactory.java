/*
 * Supplies CoreServiceProvider through Dagger's Factory interface. get() pulls the session
 * provider, app config, Application, CrashlyticsUtils and NetworkUtils from their providers and
 * hands them to NetworkServicesModule.provideApiClient. The static create builds a factory from a
 * module and five providers. The static provideDefaultNetworkServiceCreator can be called with
 * ready values to skip the providers. A null from the module becomes a NullPointerException
 * instead of being returned.
 */
package ae.zalbenor.common.network.di.module;

import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.common.utils.NetworkUtils;
import ae.zalbenor.config.AppConfig;
import ae.zalbenor.auth.session.SessionProvider;
import ae.zalbenor.network.CoreServiceProvider;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for CoreServiceProvider. It keeps no built instance, so every get()
 * resolves all five providers and asks the module for a new creator.
 */
public final class SharedNetworkModule_ProvideDefaultNetworkServiceCreatorFactory implements Factory<CoreServiceProvider> {
  /**
   * The module whose provideApiClient does the construction; it is held for every get() call.
   */
  private final NetworkServicesModule module;

  /**
   * Yields the SessionProvider that the module receives as its networkConfig argument.
   */
  private final Provider<SessionProvider> networkConfigProvider;

  private final Provider<AppConfig> generalConfigProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  public SharedNetworkModule_ProvideDefaultNetworkServiceCreatorFactory(NetworkServicesModule module,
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
  public CoreServiceProvider get() {
    // Providers are read in argument order, left to right, so a provider that throws stops the
    // call before later ones run.
    return provideDefaultNetworkServiceCreator(module, networkConfigProvider.get(), generalConfigProvider.get(), applicationProvider.get(), crashlyticsUtilsProvider.get(), networkUtilsProvider.get());
  }

  public static SharedNetworkModule_ProvideDefaultNetworkServiceCreatorFactory create(NetworkServicesModule module,
      Provider<SessionProvider> networkConfigProvider,
      Provider<AppConfig> generalConfigProvider, Provider<Application> applicationProvider,
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    return new SharedNetworkModule_ProvideDefaultNetworkServiceCreatorFactory(module, networkConfigProvider, generalConfigProvider, applicationProvider, crashlyticsUtilsProvider, networkUtilsProvider);
  }

  public static CoreServiceProvider provideDefaultNetworkServiceCreator(
      NetworkServicesModule instance, SessionProvider networkConfig, AppConfig generalConfig,
      Application application, CrashlyticsUtils crashlyticsUtils, NetworkUtils networkUtils) {
    // checkNotNull throws NullPointerException with this message if the module returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNull(instance.provideApiClient(networkConfig, generalConfig, application, crashlyticsUtils, networkUtils), "Cannot return null from a non-@Nullable @Provides method");
  }
}
