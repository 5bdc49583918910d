/*
 * Builds the email-leads-details presenter from nine dependencies. The module and the Providers
 * are stored unchanged at construction. On each get(), every Provider is resolved and the results
 * are passed in a fixed order to FragmentPresenterModule.provideEmailLeadsDetailsPresenter, whose
 * return value must be non-null. The static create and the static provide method split
 * construction from the actual call, so the provide method can also be used with values already in
 * hand, without Providers. No presenter is kept between calls.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.config.AppConfig;
import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.auth.session.SessionProvider;
import ae.zalbenor.data.repositories.BrokerRepository;
import ae.zalbenor.data.repositories.CountryRepository2;
import ae.zalbenor.data.repositories.PropertyRepository;
import ae.zalbenor.tracking.TrackingDispatcher;
import ae.zalbenor.ui.emailleadsdetails.EmailLeadsDetailsMvpPresenter;
import ae.zalbenor.ui.emailleadsdetails.EmailLeadsDetailsMvpView;
import ae.zalbenor.utils.DataDogLogger;
import ae.zalbenor.utils.PhoneNumberFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideEmailLeadsDetailsPresenterFactory implements Factory<EmailLeadsDetailsMvpPresenter<EmailLeadsDetailsMvpView>> {
  private final FragmentPresenterModule module;

  private final Provider<TrackingDispatcher> analyticsManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<BrokerRepository> brokerRepositoryProvider;

  private final Provider<PropertyRepository> propertyRepositoryProvider;

  /**
   * Yields the SessionProvider passed as the fifth dependency argument; the field name does not
   * match its type, so go by the type when wiring.
   */
  private final Provider<SessionProvider> networkConfigProvider;

  /**
   * Yields the PhoneNumberFormatter passed as the sixth dependency argument.
   */
  private final Provider<PhoneNumberFormatter> phoneUtilsProvider;

  /**
   * Yields the AppConfig passed as the seventh dependency argument.
   */
  private final Provider<AppConfig> generalConfigProvider;

  private final Provider<CountryRepository2> countryRepositoryProvider;

  private final Provider<DataDogLogger> loggerProvider;

  /**
   * No argument is checked for null here; a null module or Provider only fails later, with a
   * NullPointerException, when get() dereferences it.
   */
  public FragmentModule_ProvideEmailLeadsDetailsPresenterFactory(FragmentPresenterModule module,
      Provider<TrackingDispatcher> analyticsManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<BrokerRepository> brokerRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<SessionProvider> networkConfigProvider,
      Provider<PhoneNumberFormatter> phoneUtilsProvider,
      Provider<AppConfig> generalConfigProvider,
      Provider<CountryRepository2> countryRepositoryProvider,
      Provider<DataDogLogger> loggerProvider) {
    this.module = module;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.brokerRepositoryProvider = brokerRepositoryProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.networkConfigProvider = networkConfigProvider;
    this.phoneUtilsProvider = phoneUtilsProvider;
    this.generalConfigProvider = generalConfigProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  public static FragmentModule_ProvideEmailLeadsDetailsPresenterFactory create(
      FragmentPresenterModule module, Provider<TrackingDispatcher> analyticsManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<BrokerRepository> brokerRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<SessionProvider> networkConfigProvider,
      Provider<PhoneNumberFormatter> phoneUtilsProvider,
      Provider<AppConfig> generalConfigProvider,
      Provider<CountryRepository2> countryRepositoryProvider,
      Provider<DataDogLogger> loggerProvider) {
    return new FragmentModule_ProvideEmailLeadsDetailsPresenterFactory(module, analyticsManagerProvider, errorHandlerProvider, brokerRepositoryProvider, propertyRepositoryProvider, networkConfigProvider, phoneUtilsProvider, generalConfigProvider, countryRepositoryProvider, loggerProvider);
  }

  /**
   * Every parameter after the module has a distinct type, so the order here must match the module
   * method's signature exactly or the call below will not compile.
   */
  public static EmailLeadsDetailsMvpPresenter<EmailLeadsDetailsMvpView> provideEmailLeadsDetailsPresenter(
      FragmentPresenterModule instance, TrackingDispatcher analyticsManager,
      ErrorHandler errorHandler, BrokerRepository brokerRepository,
      PropertyRepository propertyRepository, SessionProvider networkConfig,
      PhoneNumberFormatter phoneNumberFormatter, AppConfig generalConfig,
      CountryRepository2 countryRepository, DataDogLogger logger) {
    // checkNotNull passes a non-null presenter straight through and throws a NullPointerException
    // with this message otherwise.
    return Preconditions.checkNotNull(instance.provideEmailLeadsDetailsPresenter(analyticsManager, errorHandler, brokerRepository, propertyRepository, networkConfig, phoneNumberFormatter, generalConfig, countryRepository, logger), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EmailLeadsDetailsMvpPresenter<EmailLeadsDetailsMvpView> get() {
    // All nine Providers are queried on every call, in argument order, even if the module does not
    // end up using a dependency.
    return provideEmailLeadsDetailsPresenter(module, analyticsManagerProvider.get(), errorHandlerProvider.get(), brokerRepositoryProvider.get(), propertyRepositoryProvider.get(), networkConfigProvider.get(), phoneUtilsProvider.get(), generalConfigProvider.get(), countryRepositoryProvider.get(), loggerProvider.get());
  }
}
