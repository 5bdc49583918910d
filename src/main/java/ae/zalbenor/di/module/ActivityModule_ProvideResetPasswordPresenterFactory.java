/*
 * Supplies the reset-password presenter. get resolves six dependencies, including a broker
 * repository and a validator, and passes them with the module to the static
 * provideResetPasswordPresenter. That method delegates to the module's method of the same name and
 * refuses a null result. The constructor and create only store references, so no dependency is
 * built when the factory is made. Every get makes a new module call, because the factory holds no
 * result of its own.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.tracking.TrackingDispatcher;
import ae.zalbenor.config.AppConfig;
import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.data.repositories.BrokerRepository;
import ae.zalbenor.data.repositories.ConfigurationRepository2;
import ae.zalbenor.ui.resetpassword.ResetPasswordMvpPresenter;
import ae.zalbenor.ui.resetpassword.ResetPasswordMvpView;
import ae.zalbenor.utils.Validator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideResetPasswordPresenterFactory implements Factory<ResetPasswordMvpPresenter<ResetPasswordMvpView>> {
  /**
   * Module that owns presenter construction; each provider field below feeds exactly one parameter
   * of its provideResetPasswordPresenter.
   */
  private final PresenterModule module;
  private final Provider<AppConfig> generalConfigProvider;
  private final Provider<BrokerRepository> brokerRepositoryProvider;
  private final Provider<TrackingDispatcher> analyticsManagerProvider;
  private final Provider<ErrorHandler> errorHandlerProvider;
  private final Provider<Validator> validationUtilsProvider;
  private final Provider<ConfigurationRepository2> configurationRepositoryProvider;

  public ActivityModule_ProvideResetPasswordPresenterFactory(PresenterModule module,
      Provider<AppConfig> generalConfigProvider, Provider<BrokerRepository> brokerRepositoryProvider,
      Provider<TrackingDispatcher> analyticsManagerProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<Validator> validationUtilsProvider,
      Provider<ConfigurationRepository2> configurationRepositoryProvider) {
    this.module = module;
    this.generalConfigProvider = generalConfigProvider;
    this.brokerRepositoryProvider = brokerRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.validationUtilsProvider = validationUtilsProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public ResetPasswordMvpPresenter<ResetPasswordMvpView> get() {
    // Argument order follows the module method, with generalConfig first and
    // configurationRepository last, not the order used by the register-user factory. The six
    // distinct types make a wrong order a compile error rather than a silent mix-up.
    return provideResetPasswordPresenter(module, generalConfigProvider.get(),
        brokerRepositoryProvider.get(), analyticsManagerProvider.get(), errorHandlerProvider.get(),
        validationUtilsProvider.get(), configurationRepositoryProvider.get());
  }

  public static ActivityModule_ProvideResetPasswordPresenterFactory create(PresenterModule module,
      Provider<AppConfig> generalConfigProvider, Provider<BrokerRepository> brokerRepositoryProvider,
      Provider<TrackingDispatcher> analyticsManagerProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<Validator> validationUtilsProvider,
      Provider<ConfigurationRepository2> configurationRepositoryProvider) {
    return new ActivityModule_ProvideResetPasswordPresenterFactory(module, generalConfigProvider, brokerRepositoryProvider,
        analyticsManagerProvider, errorHandlerProvider, validationUtilsProvider, configurationRepositoryProvider);
  }

  public static ResetPasswordMvpPresenter<ResetPasswordMvpView> provideResetPasswordPresenter(
      PresenterModule instance, AppConfig generalConfig, BrokerRepository brokerRepository,
      TrackingDispatcher analyticsManager, ErrorHandler errorHandler, Validator validationUtils,
      ConfigurationRepository2 configurationRepository) {
    // If the module returns null, Preconditions.checkNotNull throws a NullPointerException with
    // this message instead of passing null on.
    return Preconditions.checkNotNull(instance
            .provideResetPasswordPresenter(generalConfig, brokerRepository, analyticsManager, errorHandler,
                validationUtils, configurationRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
