/*
 * Builds a BottomNavigationProvider from four dependencies. get() requests an AppConfig, a
 * CountryRepository2, a BrokerRepository and a ConfigurationRepository2 from their providers in
 * that order. It then passes them to the static provideUiManager, which forwards them to
 * AppModule.provideSyncManager and rejects a null result. create() and the constructor only store
 * the module and providers, so no dependency is resolved until get() runs.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.config.AppConfig;
import ae.zalbenor.data.repositories.BrokerRepository;
import ae.zalbenor.data.repositories.ConfigurationRepository2;
import ae.zalbenor.data.repositories.CountryRepository2;
import ae.zalbenor.ui.manager.BottomNavigationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUiManagerFactory implements Factory<BottomNavigationProvider> {
  private final AppModule module;

  private final Provider<AppConfig> generalConfigProvider;

  private final Provider<CountryRepository2> countryRepositoryProvider;

  private final Provider<BrokerRepository> brokerRepositoryProvider;

  private final Provider<ConfigurationRepository2> configurationRepositoryProvider;

  public AppModule_ProvideUiManagerFactory(AppModule module,
      Provider<AppConfig> generalConfigProvider,
      Provider<CountryRepository2> countryRepositoryProvider,
      Provider<BrokerRepository> brokerRepositoryProvider,
      Provider<ConfigurationRepository2> configurationRepositoryProvider) {
    this.module = module;
    this.generalConfigProvider = generalConfigProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.brokerRepositoryProvider = brokerRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public BottomNavigationProvider get() {
    // The four providers are queried left to right on every call; if one throws, the providers
    // after it are not asked and nothing is built.
    return provideUiManager(module, generalConfigProvider.get(), countryRepositoryProvider.get(), brokerRepositoryProvider.get(), configurationRepositoryProvider.get());
  }

  public static AppModule_ProvideUiManagerFactory create(AppModule module,
      Provider<AppConfig> generalConfigProvider,
      Provider<CountryRepository2> countryRepositoryProvider,
      Provider<BrokerRepository> brokerRepositoryProvider,
      Provider<ConfigurationRepository2> configurationRepositoryProvider) {
    return new AppModule_ProvideUiManagerFactory(module, generalConfigProvider, countryRepositoryProvider, brokerRepositoryProvider, configurationRepositoryProvider);
  }

  /**
   * Static entry point that takes already-resolved values, so a caller can build the object
   * without providers; the arguments go to provideSyncManager in the same order they arrive.
   */
  public static BottomNavigationProvider provideUiManager(AppModule instance,
      AppConfig generalConfig, CountryRepository2 countryRepository,
      BrokerRepository brokerRepository, ConfigurationRepository2 configurationRepository) {
    return Preconditions.checkNotNull(instance.provideSyncManager(generalConfig, countryRepository, brokerRepository, configurationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
