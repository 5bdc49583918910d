/*
 * Produces a PropertyDetailsMvpPresenter by resolving nine dependencies and forwarding them to
 * FragmentPresenterModule.providePropertyDetailsPresenter. Besides the tracking dispatcher, error
 * handler and repositories, it also supplies an AppConfig, a DataDogLogger and a SharedPrefsStore.
 * get() resolves every provider and calls the static providePropertyDetailsPresenter, which
 * delegates to the module and throws on a null result. Nothing is kept between calls, so each
 * get() repeats the resolution and the module call.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.config.AppConfig;
import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.data.repositories.BrokerRepository;
import ae.zalbenor.data.repositories.ConfigurationRepository2;
import ae.zalbenor.data.repositories.CountryRepository2;
import ae.zalbenor.data.repositories.PropertyRepository;
import ae.zalbenor.preferences.SharedPrefsStore;
import ae.zalbenor.tracking.TrackingDispatcher;
import ae.zalbenor.ui.propertydetails.PropertyDetailsMvpPresenter;
import ae.zalbenor.ui.propertydetails.PropertyDetailsView;
import ae.zalbenor.utils.DataDogLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvidePropertyDetailsPresenterFactory implements Factory<PropertyDetailsMvpPresenter<PropertyDetailsView>> {
  /**
   * Holds the module that owns the construction logic; the factory only collects arguments for it.
   */
  private final FragmentPresenterModule module;

  private final Provider<TrackingDispatcher> analyticsManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<PropertyRepository> propertyRepositoryProvider;

  private final Provider<BrokerRepository> brokerRepositoryProvider;

  /**
   * The only provider in these factories that carries an AppConfig.
   */
  private final Provider<AppConfig> generalConfigProvider;

  private final Provider<DataDogLogger> dogLoggerProvider;

  private final Provider<ConfigurationRepository2> configurationRepositoryProvider;

  private final Provider<CountryRepository2> countryRepositoryProvider;

  /**
   * Supplies the SharedPrefsStore, which is the last argument everywhere in this class; keeping it
   * last in get() matches the static method's signature.
   */
  private final Provider<SharedPrefsStore> zalbeNorPreferencesProvider;

  /**
   * The constructor order, with generalConfigProvider before dogLoggerProvider and
   * zalbeNorPreferencesProvider last, must match create, get() and the static method, because
   * every call passes arguments by position. Because all nine types are distinct, a misplaced
   * argument shows up as a compile error rather than a silent swap.
   */
  public FragmentModule_ProvidePropertyDetailsPresenterFactory(FragmentPresenterModule module,
      Provider<TrackingDispatcher> analyticsManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<BrokerRepository> brokerRepositoryProvider,
      Provider<AppConfig> generalConfigProvider, Provider<DataDogLogger> dogLoggerProvider,
      Provider<ConfigurationRepository2> configurationRepositoryProvider,
      Provider<CountryRepository2> countryRepositoryProvider,
      Provider<SharedPrefsStore> zalbeNorPreferencesProvider) {
    this.module = module;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.brokerRepositoryProvider = brokerRepositoryProvider;
    this.generalConfigProvider = generalConfigProvider;
    this.dogLoggerProvider = dogLoggerProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.zalbeNorPreferencesProvider = zalbeNorPreferencesProvider;
  }

  /**
   * Factory method that only stores the ten arguments; no dependency is resolved and the module is
   * not touched here.
   */
  public static FragmentModule_ProvidePropertyDetailsPresenterFactory create(FragmentPresenterModule module, Provider<TrackingDispatcher> analyticsManagerProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<PropertyRepository> propertyRepositoryProvider, Provider<BrokerRepository> brokerRepositoryProvider, Provider<AppConfig> generalConfigProvider, Provider<DataDogLogger> dogLoggerProvider, Provider<ConfigurationRepository2> configurationRepositoryProvider, Provider<CountryRepository2> countryRepositoryProvider, Provider<SharedPrefsStore> zalbeNorPreferencesProvider) {
    return new FragmentModule_ProvidePropertyDetailsPresenterFactory(module, analyticsManagerProvider, errorHandlerProvider, propertyRepositoryProvider, brokerRepositoryProvider, generalConfigProvider, dogLoggerProvider, configurationRepositoryProvider, countryRepositoryProvider, zalbeNorPreferencesProvider);
  }

  /**
   * The order must match module.providePropertyDetailsPresenter. generalConfigProvider supplies
   * the AppConfig argument and zalbeNorPreferencesProvider supplies the SharedPrefsStore
   * one. The names differ, but only position and type count.
   */
  public static PropertyDetailsMvpPresenter<PropertyDetailsView> providePropertyDetailsPresenter(
      FragmentPresenterModule module, TrackingDispatcher analyticsManager,
      ErrorHandler errorHandler, PropertyRepository propertyRepository,
      BrokerRepository brokerRepository, AppConfig generalConfig, DataDogLogger dataDogLog,
      ConfigurationRepository2 configurationRepository2, CountryRepository2 countryRepository2,
      SharedPrefsStore zalbeNorPreferences) {
    // The nine dependencies are forwarded unchanged; any defaults or wiring between them happen
    // inside the module method.
    PropertyDetailsMvpPresenter<PropertyDetailsView> presenter = module.providePropertyDetailsPresenter(analyticsManager, errorHandler, propertyRepository, brokerRepository, generalConfig, dataDogLog, configurationRepository2, countryRepository2, zalbeNorPreferences);
    // A null from the module raises a NullPointerException with this message, so the injection
    // site always receives a presenter or sees the failure.
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  @Override
  public PropertyDetailsMvpPresenter<PropertyDetailsView> get() {
    // The nine get() calls are evaluated left to right, from analyticsManagerProvider to
    // zalbeNorPreferencesProvider, and all of them complete before the module runs. An exception
    // from any provider skips the module call entirely.
    return providePropertyDetailsPresenter(module, analyticsManagerProvider.get(), errorHandlerProvider.get(), propertyRepositoryProvider.get(), brokerRepositoryProvider.get(), generalConfigProvider.get(), dogLoggerProvider.get(), configurationRepositoryProvider.get(), countryRepositoryProvider.get(), zalbeNorPreferencesProvider.get());
  }
}
