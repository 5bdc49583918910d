/*
 * Builds a ConfigurationRepository2 from nine collaborators: SharedPrefsStore,
 * CoreServiceProvider, CountryRepository2, GsonWrapper, ErrorHandler, Gson, BrokerLoginRepository,
 * Context and RemoteConfigManager, by way of the module's provideDataRepository. The get method
 * resolves each provider and passes the values to the static provideConfigurationRepository, which
 * calls the module and rejects null. No result is stored, so repeated get calls each run
 * provideDataRepository.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.common.manager.RemoteConfigManager;
import ae.zalbenor.preferences.SharedPrefsStore;
import ae.zalbenor.network.CoreServiceProvider;
import ae.zalbenor.data.repositories.BrokerLoginRepository;
import ae.zalbenor.data.repositories.ConfigurationRepository2;
import ae.zalbenor.data.repositories.CountryRepository2;
import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.utils.GsonWrapper;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideConfigurationRepositoryFactory implements Factory<ConfigurationRepository2> {
  /**
   * Module whose provideDataRepository creates the repository, kept for every get call.
   */
  private final RepositoryModule module;

  private final Provider<SharedPrefsStore> appPrefsProvider;

  /**
   * Yields the CoreServiceProvider passed as the second argument to the module.
   */
  private final Provider<CoreServiceProvider> networkServiceProvider;

  private final Provider<CountryRepository2> countryRepositoryProvider;

  /**
   * Yields a GsonWrapper, passed fourth; the field name does not match that type.
   */
  private final Provider<GsonWrapper> jwtUtilsProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Yields the BrokerLoginRepository passed as the seventh argument.
   */
  private final Provider<BrokerLoginRepository> loginRepositoryProvider;

  /**
   * Yields the Android Context passed as the eighth argument.
   */
  private final Provider<Context> contextProvider;

  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  /**
   * The nine providers all have different element types, so passing two of them in swapped
   * positions fails to compile.
   */
  public RepositoryModule_ProvideConfigurationRepositoryFactory(RepositoryModule module,
      Provider<SharedPrefsStore> appPrefsProvider,
      Provider<CoreServiceProvider> networkServiceProvider,
      Provider<CountryRepository2> countryRepositoryProvider,
      Provider<GsonWrapper> jwtUtilsProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<Gson> gsonProvider, Provider<BrokerLoginRepository> loginRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    this.module = module;
    this.appPrefsProvider = appPrefsProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.jwtUtilsProvider = jwtUtilsProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.gsonProvider = gsonProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.contextProvider = contextProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
  }

  /**
   * Same as calling the constructor; no provider is called or validated at this point.
   */
  public static RepositoryModule_ProvideConfigurationRepositoryFactory create(
      RepositoryModule module, Provider<SharedPrefsStore> appPrefsProvider,
      Provider<CoreServiceProvider> networkServiceProvider,
      Provider<CountryRepository2> countryRepositoryProvider,
      Provider<GsonWrapper> jwtUtilsProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<Gson> gsonProvider, Provider<BrokerLoginRepository> loginRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    return new RepositoryModule_ProvideConfigurationRepositoryFactory(module, appPrefsProvider, networkServiceProvider, countryRepositoryProvider, jwtUtilsProvider, errorHandlerProvider, gsonProvider, loginRepositoryProvider, contextProvider, remoteConfigManagerProvider);
  }

  public static ConfigurationRepository2 provideConfigurationRepository(RepositoryModule instance,
      SharedPrefsStore appPrefs, CoreServiceProvider coreServiceProvider,
      CountryRepository2 countryRepository, GsonWrapper gsonWrapper, ErrorHandler errorHandler,
      Gson gson, BrokerLoginRepository loginRepository, Context context,
      RemoteConfigManager remoteConfigManager) {
    // checkNotNull throws a NullPointerException with this message if provideDataRepository
    // returns null.
    return Preconditions.checkNotNull(instance.provideDataRepository(appPrefs, coreServiceProvider, countryRepository, gsonWrapper, errorHandler, gson, loginRepository, context, remoteConfigManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ConfigurationRepository2 get() {
    // Providers are resolved in parameter order, from prefs through to the remote config manager.
    // The first one that throws stops the rest and the module call.
    return provideConfigurationRepository(module, appPrefsProvider.get(), networkServiceProvider.get(), countryRepositoryProvider.get(), jwtUtilsProvider.get(), errorHandlerProvider.get(), gsonProvider.get(), loginRepositoryProvider.get(), contextProvider.get(), remoteConfigManagerProvider.get());
  }
}
