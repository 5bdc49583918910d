/*
 * Dagger factory for the area specialist presenter: it keeps the module plus one Provider per
 * dependency, and get() resolves the four providers in order and passes the values to
 * FragmentPresenterModule.provideAreaPresenter through a static method that rejects a null result.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.data.repositories.BrokerRepository;
import ae.zalbenor.data.repositories.ConfigurationRepository2;
import ae.zalbenor.tracking.TrackingDispatcher;
import ae.zalbenor.ui.agentspecialist.AreaMvpPresenter;
import ae.zalbenor.ui.agentspecialist.AreaSpecialistMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideAreaSpecialistPresenterFactory implements Factory<AreaMvpPresenter<AreaSpecialistMvpView>> {
  /**
   * Module whose provideAreaPresenter does the real construction; the same instance serves every
   * get() call.
   */
  private final FragmentPresenterModule module;

  private final Provider<TrackingDispatcher> analyticsManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<BrokerRepository> brokerRepositoryProvider;

  private final Provider<ConfigurationRepository2> configurationRepositoryProvider;

  public FragmentModule_ProvideAreaSpecialistPresenterFactory(FragmentPresenterModule module,
      Provider<TrackingDispatcher> analyticsManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<BrokerRepository> brokerRepositoryProvider,
      Provider<ConfigurationRepository2> configurationRepositoryProvider) {
    this.module = module;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.brokerRepositoryProvider = brokerRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  /**
   * Same as the constructor; the providers are only stored here, so no dependency is resolved
   * until get().
   */
  public static FragmentModule_ProvideAreaSpecialistPresenterFactory create(
      FragmentPresenterModule module, Provider<TrackingDispatcher> analyticsManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<BrokerRepository> brokerRepositoryProvider,
      Provider<ConfigurationRepository2> configurationRepositoryProvider) {
    return new FragmentModule_ProvideAreaSpecialistPresenterFactory(module, analyticsManagerProvider, errorHandlerProvider, brokerRepositoryProvider, configurationRepositoryProvider);
  }

  public static AreaMvpPresenter<AreaSpecialistMvpView> provideAreaSpecialistPresenter(
      FragmentPresenterModule instance, TrackingDispatcher analyticsManager,
      ErrorHandler errorHandler, BrokerRepository brokerRepository,
      ConfigurationRepository2 configurationRepository) {
    // The binding is not @Nullable, so a null from the module throws NullPointerException with
    // this message rather than reaching the fragment.
    return Preconditions.checkNotNull(instance.provideAreaPresenter(analyticsManager, errorHandler, brokerRepository, configurationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AreaMvpPresenter<AreaSpecialistMvpView> get() {
    // Each call asks every provider again and calls the module again; whether the result is a new
    // presenter depends on their own scoping.
    return provideAreaSpecialistPresenter(module, analyticsManagerProvider.get(), errorHandlerProvider.get(), brokerRepositoryProvider.get(), configurationRepositoryProvider.get());
  }
}
