/*
 * Supplies a PerformanceMvpPresenter by resolving six dependencies and handing them to
 * FragmentPresenterModule.providePerformancePresenter. Those dependencies are a tracking
 * dispatcher, an error handler, and broker, user, property and configuration repositories.
 * Construction goes from get() through the static providePerformancePresenter, which delegates to
 * the module and checks the result for null. Nothing is cached between calls, so each get()
 * re-resolves every provider and calls the module again.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.data.repositories.BrokerRepository;
import ae.zalbenor.data.repositories.ConfigurationRepository2;
import ae.zalbenor.data.repositories.PropertyRepository;
import ae.zalbenor.data.repositories.UserRepository2;
import ae.zalbenor.tracking.TrackingDispatcher;
import ae.zalbenor.ui.performance.PerformanceMvpPresenter;
import ae.zalbenor.ui.performance.PerformanceMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvidePerformancePresenterFactory implements Factory<PerformanceMvpPresenter<PerformanceMvpView>> {
  /**
   * Owner of the real provider method; this class only gathers arguments for it.
   */
  private final FragmentPresenterModule module;

  private final Provider<TrackingDispatcher> analyticsManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<BrokerRepository> brokerRepositoryProvider;

  private final Provider<UserRepository2> userRepositoryProvider;

  private final Provider<PropertyRepository> propertyRepositoryProvider;

  private final Provider<ConfigurationRepository2> configurationRepositoryProvider;

  /**
   * The parameter order here, in create and in providePerformancePresenter has to line up with the
   * module method's parameters, because the arguments are passed by position. UserRepository2 and
   * ConfigurationRepository2 are distinct types from any similarly named repositories, so swapping
   * them would fail to compile, but two providers of the same type would not.
   */
  public FragmentModule_ProvidePerformancePresenterFactory(FragmentPresenterModule module,
      Provider<TrackingDispatcher> analyticsManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<BrokerRepository> brokerRepositoryProvider,
      Provider<UserRepository2> userRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<ConfigurationRepository2> configurationRepositoryProvider) {
    this.module = module;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.brokerRepositoryProvider = brokerRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  /**
   * Builds the factory without touching the providers; no dependency is resolved until get() runs.
   */
  public static FragmentModule_ProvidePerformancePresenterFactory create(FragmentPresenterModule module, Provider<TrackingDispatcher> analyticsManagerProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<BrokerRepository> brokerRepositoryProvider, Provider<UserRepository2> userRepositoryProvider, Provider<PropertyRepository> propertyRepositoryProvider, Provider<ConfigurationRepository2> configurationRepositoryProvider) {
    return new FragmentModule_ProvidePerformancePresenterFactory(module, analyticsManagerProvider, errorHandlerProvider, brokerRepositoryProvider, userRepositoryProvider, propertyRepositoryProvider, configurationRepositoryProvider);
  }

  /**
   * Can be called directly with already-resolved dependencies when no factory instance is wanted;
   * it skips the providers entirely.
   */
  public static PerformanceMvpPresenter<PerformanceMvpView> providePerformancePresenter(FragmentPresenterModule module, TrackingDispatcher analyticsManager, ErrorHandler errorHandler, BrokerRepository brokerRepository, UserRepository2 userRepository, PropertyRepository propertyRepository, ConfigurationRepository2 configurationRepository) {
    PerformanceMvpPresenter<PerformanceMvpView> presenter = module.providePerformancePresenter(analyticsManager, errorHandler, brokerRepository, userRepository, propertyRepository, configurationRepository);
    // A null from the module becomes a NullPointerException carrying this message, so a non-null
    // presenter is the only possible return.
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  @Override
  public PerformanceMvpPresenter<PerformanceMvpView> get() {
    // The six get() calls run left to right before the module is called; if any provider throws,
    // the module method is never reached.
    return providePerformancePresenter(module, analyticsManagerProvider.get(), errorHandlerProvider.get(), brokerRepositoryProvider.get(), userRepositoryProvider.get(), propertyRepositoryProvider.get(), configurationRepositoryProvider.get());
  }
}
