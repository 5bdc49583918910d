/*
 * Builds the register-user presenter by pulling six dependencies from their providers and handing
 * them to the module's provideRegisterUserPresenter method, then rejecting a null result. The
 * constructor and create only store the module and providers, so nothing is resolved until get is
 * called. Each get call asks every provider again and calls the module method again, and the
 * factory keeps no presenter of its own between calls. The static provideRegisterUserPresenter
 * lets a caller that already holds the dependency objects skip the providers and still get the
 * null check.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.tracking.TrackingDispatcher;
import ae.zalbenor.config.AppConfig;
import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.data.repositories.ConfigurationRepository2;
import ae.zalbenor.data.repositories.UserRepository2;
import ae.zalbenor.ui.registeruser.RegisterUserMvpPresenter;
import ae.zalbenor.ui.registeruser.RegisterUserMvpView;
import ae.zalbenor.utils.Validator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideRegisterUserPresenterFactory implements Factory<RegisterUserMvpPresenter<RegisterUserMvpView>> {
  /**
   * The module instance whose provideRegisterUserPresenter builds the presenter; this class adds
   * only the provider lookups and the null check.
   */
  private final PresenterModule module;
  private final Provider<TrackingDispatcher> analyticsManagerProvider;
  private final Provider<ErrorHandler> errorHandlerProvider;
  private final Provider<UserRepository2> userRepositoryProvider;
  private final Provider<Validator> validationUtilsProvider;
  private final Provider<AppConfig> generalConfigProvider;
  private final Provider<ConfigurationRepository2> configurationRepositoryProvider;

  public ActivityModule_ProvideRegisterUserPresenterFactory(PresenterModule module,
      Provider<TrackingDispatcher> analyticsManagerProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<UserRepository2> userRepositoryProvider, Provider<Validator> validationUtilsProvider,
      Provider<AppConfig> generalConfigProvider,
      Provider<ConfigurationRepository2> configurationRepositoryProvider) {
    this.module = module;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.validationUtilsProvider = validationUtilsProvider;
    this.generalConfigProvider = generalConfigProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public RegisterUserMvpPresenter<RegisterUserMvpView> get() {
    // Providers are resolved in the order of the module method's parameters. Each of the six types
    // differs, so a swapped argument fails to compile instead of passing the wrong object.
    return provideRegisterUserPresenter(module, analyticsManagerProvider.get(),
        errorHandlerProvider.get(), userRepositoryProvider.get(), validationUtilsProvider.get(),
        generalConfigProvider.get(), configurationRepositoryProvider.get());
  }

  public static ActivityModule_ProvideRegisterUserPresenterFactory create(PresenterModule module,
      Provider<TrackingDispatcher> analyticsManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<UserRepository2> userRepositoryProvider,
      Provider<Validator> validationUtilsProvider, Provider<AppConfig> generalConfigProvider,
      Provider<ConfigurationRepository2> configurationRepositoryProvider) {
    return new ActivityModule_ProvideRegisterUserPresenterFactory(module, analyticsManagerProvider, errorHandlerProvider,
        userRepositoryProvider, validationUtilsProvider, generalConfigProvider,
        configurationRepositoryProvider);
  }

  public static RegisterUserMvpPresenter<RegisterUserMvpView> provideRegisterUserPresenter(PresenterModule instance,
      TrackingDispatcher analyticsManager, ErrorHandler errorHandler, UserRepository2 userRepository,
      Validator validationUtils, AppConfig generalConfig, ConfigurationRepository2 configurationRepository) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // get never hands a null presenter to whoever injects it.
    return Preconditions.checkNotNull(instance
            .provideRegisterUserPresenter(analyticsManager, errorHandler, userRepository, validationUtils,
                generalConfig, configurationRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
