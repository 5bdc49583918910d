/*
 * Dagger factory for the call leads details presenter. It keeps the module and seven dependency
 * providers, covering tracking, error handling, broker data, phone formatting, countries, app
 * config and logging. get() resolves each provider in constructor order and passes the values to
 * the static provideCallLeadsDetailsPresenter. That method forwards them in the same order to the
 * module's method of the same name and rejects a null result. Provider order matters: every
 * argument list here must line up with the module method's parameters, which sit in the same
 * order.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.config.AppConfig;
import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.data.repositories.BrokerRepository;
import ae.zalbenor.data.repositories.CountryRepository2;
import ae.zalbenor.tracking.TrackingDispatcher;
import ae.zalbenor.ui.callleadsdetails.CallLeadsDetailsMvpPresenter;
import ae.zalbenor.ui.callleadsdetails.CallLeadsDetailsMvpView;
import ae.zalbenor.utils.DataDogLogger;
import ae.zalbenor.utils.PhoneNumberFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideCallLeadsDetailsPresenterFactory implements Factory<CallLeadsDetailsMvpPresenter<CallLeadsDetailsMvpView>> {
  /**
   * Module that builds the presenter; every get() call reuses this one instance.
   */
  private final FragmentPresenterModule module;

  private final Provider<TrackingDispatcher> analyticsManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<BrokerRepository> brokerRepositoryProvider;

  /**
   * Supplies the PhoneNumberFormatter, passed to the module as its fourth dependency argument.
   */
  private final Provider<PhoneNumberFormatter> phoneUtilsProvider;

  private final Provider<CountryRepository2> countryRepositoryProvider;

  /**
   * Supplies AppConfig, passed to the module as the sixth dependency argument, before the logger.
   */
  private final Provider<AppConfig> generalConfigProvider;

  private final Provider<DataDogLogger> loggerProvider;

  public FragmentModule_ProvideCallLeadsDetailsPresenterFactory(FragmentPresenterModule module,
      Provider<TrackingDispatcher> analyticsManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<BrokerRepository> brokerRepositoryProvider,
      Provider<PhoneNumberFormatter> phoneUtilsProvider, Provider<CountryRepository2> countryRepositoryProvider,
      Provider<AppConfig> generalConfigProvider, Provider<DataDogLogger> loggerProvider) {
    this.module = module;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.brokerRepositoryProvider = brokerRepositoryProvider;
    this.phoneUtilsProvider = phoneUtilsProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.generalConfigProvider = generalConfigProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Equivalent to the constructor; the seven providers are stored untouched, so none is resolved
   * here.
   */
  public static FragmentModule_ProvideCallLeadsDetailsPresenterFactory create(
      FragmentPresenterModule module, Provider<TrackingDispatcher> analyticsManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<BrokerRepository> brokerRepositoryProvider,
      Provider<PhoneNumberFormatter> phoneUtilsProvider,
      Provider<CountryRepository2> countryRepositoryProvider,
      Provider<AppConfig> generalConfigProvider, Provider<DataDogLogger> loggerProvider) {
    return new FragmentModule_ProvideCallLeadsDetailsPresenterFactory(module, analyticsManagerProvider, errorHandlerProvider, brokerRepositoryProvider, phoneUtilsProvider, countryRepositoryProvider, generalConfigProvider, loggerProvider);
  }

  public static CallLeadsDetailsMvpPresenter<CallLeadsDetailsMvpView> provideCallLeadsDetailsPresenter(
      FragmentPresenterModule instance, TrackingDispatcher analyticsManager,
      ErrorHandler errorHandler, BrokerRepository brokerRepository,
      PhoneNumberFormatter phoneUtils, CountryRepository2 countryRepository,
      AppConfig generalConfig, DataDogLogger logger) {
    // Because the binding is not @Nullable, checkNotNull throws NullPointerException with this
    // message if the module returns null.
    return Preconditions.checkNotNull(instance.provideCallLeadsDetailsPresenter(analyticsManager, errorHandler, brokerRepository, phoneUtils, countryRepository, generalConfig, logger), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CallLeadsDetailsMvpPresenter<CallLeadsDetailsMvpView> get() {
    // Seven provider lookups plus one module call per invocation; no value is cached in this class
    // between calls.
    return provideCallLeadsDetailsPresenter(module, analyticsManagerProvider.get(), errorHandlerProvider.get(), brokerRepositoryProvider.get(), phoneUtilsProvider.get(), countryRepositoryProvider.get(), generalConfigProvider.get(), loggerProvider.get());
  }
}
