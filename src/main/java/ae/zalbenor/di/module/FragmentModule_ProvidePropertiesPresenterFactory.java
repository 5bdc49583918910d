/*
 * Assembles a PropertiesMvpPresenter from eight dependencies via
 * FragmentPresenterModule.providePropertiesPresenter. They are a tracking dispatcher, an error
 * handler, property, broker, search location, configuration and country repositories, and a
 * DataDogLogger. get() resolves every provider in declaration order and passes the results to the
 * static providePropertiesPresenter, which delegates to the module and rejects null. There is no
 * caching, so each get() resolves all eight providers again and calls the module again.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.data.repositories.BrokerRepository;
import ae.zalbenor.data.repositories.ConfigurationRepository2;
import ae.zalbenor.data.repositories.CountryRepository2;
import ae.zalbenor.data.repositories.PropertyRepository;
import ae.zalbenor.data.repositories.SearchLocationRepository;
import ae.zalbenor.tracking.TrackingDispatcher;
import ae.zalbenor.ui.properties.PropertiesMvpPresenter;
import ae.zalbenor.ui.properties.PropertiesView;
import ae.zalbenor.utils.DataDogLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvidePropertiesPresenterFactory implements Factory<PropertiesMvpPresenter<PropertiesView>> {
  /**
   * The module whose providePropertiesPresenter builds the presenter; this class never constructs
   * one itself.
   */
  private final FragmentPresenterModule module;

  private final Provider<TrackingDispatcher> analyticsManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<PropertyRepository> propertyRepositoryProvider;

  private final Provider<BrokerRepository> brokerRepositoryProvider;

  /**
   * Provides the SearchLocationRepository argument, named searchLocationRepository in the static
   * method although the field says searchRepository.
   */
  private final Provider<SearchLocationRepository> searchRepositoryProvider;

  private final Provider<ConfigurationRepository2> configurationRepositoryProvider;

  /**
   * Provides the DataDogLogger argument, which the static method names dataDogLog.
   */
  private final Provider<DataDogLogger> dogLoggerProvider;

  private final Provider<CountryRepository2> countryRepositoryProvider;

  /**
   * The eight providers must stay in this order, here and in create, providePropertiesPresenter
   * and get(), because arguments reach the module by position. ConfigurationRepository2 and
   * CountryRepository2 are separate types, so mixing them up would be caught at compile time; a
   * reorder among same-typed parameters would not be.
   */
  public FragmentModule_ProvidePropertiesPresenterFactory(FragmentPresenterModule module,
      Provider<TrackingDispatcher> analyticsManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<BrokerRepository> brokerRepositoryProvider,
      Provider<SearchLocationRepository> searchRepositoryProvider,
      Provider<ConfigurationRepository2> configurationRepositoryProvider,
      Provider<DataDogLogger> dogLoggerProvider,
      Provider<CountryRepository2> countryRepositoryProvider) {
    this.module = module;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.brokerRepositoryProvider = brokerRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.dogLoggerProvider = dogLoggerProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
  }

  /**
   * Stores the providers in a new factory; none of them is resolved until get().
   */
  public static FragmentModule_ProvidePropertiesPresenterFactory create(FragmentPresenterModule module, Provider<TrackingDispatcher> analyticsManagerProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<PropertyRepository> propertyRepositoryProvider, Provider<BrokerRepository> brokerRepositoryProvider, Provider<SearchLocationRepository> searchRepositoryProvider, Provider<ConfigurationRepository2> configurationRepositoryProvider, Provider<DataDogLogger> dogLoggerProvider, Provider<CountryRepository2> countryRepositoryProvider) {
    return new FragmentModule_ProvidePropertiesPresenterFactory(module, analyticsManagerProvider, errorHandlerProvider, propertyRepositoryProvider, brokerRepositoryProvider, searchRepositoryProvider, configurationRepositoryProvider, dogLoggerProvider, countryRepositoryProvider);
  }

  /**
   * Usable directly with resolved instances, bypassing the providers; the parameter names differ
   * from the field names but only type and position matter.
   */
  public static PropertiesMvpPresenter<PropertiesView> providePropertiesPresenter(FragmentPresenterModule module, TrackingDispatcher analyticsManager, ErrorHandler errorHandler, PropertyRepository propertyRepository, BrokerRepository brokerRepository, SearchLocationRepository searchLocationRepository, ConfigurationRepository2 configurationRepository2, DataDogLogger dataDogLog, CountryRepository2 countryRepository2) {
    PropertiesMvpPresenter<PropertiesView> presenter = module.providePropertiesPresenter(analyticsManager, errorHandler, propertyRepository, brokerRepository, searchLocationRepository, configurationRepository2, dataDogLog, countryRepository2);
    // A null from the module turns into a NullPointerException with this message, so the method
    // returns a non-null presenter or throws.
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  @Override
  public PropertiesMvpPresenter<PropertiesView> get() {
    // All eight get() calls finish, left to right, before the module is invoked, and a failure in
    // any one of them stops construction.
    return providePropertiesPresenter(module, analyticsManagerProvider.get(), errorHandlerProvider.get(), propertyRepositoryProvider.get(), brokerRepositoryProvider.get(), searchRepositoryProvider.get(), configurationRepositoryProvider.get(), dogLoggerProvider.get(), countryRepositoryProvider.get());
  }
}
