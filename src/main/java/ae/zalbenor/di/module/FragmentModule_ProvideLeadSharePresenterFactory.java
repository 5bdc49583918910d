/*
 * Supplies the lead-share presenter from five dependencies: tracking, error handling, the broker
 * repository, a DeviceManager and CountryRepository2. Construction stores the module and Providers
 * unchanged. On each get(), the Providers are resolved in order and passed to
 * FragmentPresenterModule.provideLeadSharePresenter, and checkNotNull ensures the result is not
 * null. No instance is cached, so each call asks the module again.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.data.repositories.BrokerRepository;
import ae.zalbenor.data.repositories.CountryRepository2;
import ae.zalbenor.tracking.TrackingDispatcher;
import ae.zalbenor.ui.leadshare.LeadShareMvpPresenter;
import ae.zalbenor.ui.leadshare.LeadShareView;
import ae.zalbenor.utils.DeviceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideLeadSharePresenterFactory implements Factory<LeadShareMvpPresenter<LeadShareView>> {
  private final FragmentPresenterModule module;

  private final Provider<TrackingDispatcher> analyticsManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<BrokerRepository> brokerRepositoryProvider;

  /**
   * Yields the DeviceManager passed as the fourth dependency argument.
   */
  private final Provider<DeviceManager> deviceManagerProvider;

  /**
   * Yields the CountryRepository2 passed as the last argument.
   */
  private final Provider<CountryRepository2> countryRepositoryProvider;

  /**
   * Stores the arguments without checking for null; a missing Provider fails only when get() uses
   * it.
   */
  public FragmentModule_ProvideLeadSharePresenterFactory(FragmentPresenterModule module,
      Provider<TrackingDispatcher> analyticsManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<BrokerRepository> brokerRepositoryProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<CountryRepository2> countryRepositoryProvider) {
    this.module = module;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.brokerRepositoryProvider = brokerRepositoryProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
  }

  public static FragmentModule_ProvideLeadSharePresenterFactory create(
      FragmentPresenterModule module, Provider<TrackingDispatcher> analyticsManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<BrokerRepository> brokerRepositoryProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<CountryRepository2> countryRepositoryProvider) {
    return new FragmentModule_ProvideLeadSharePresenterFactory(module, analyticsManagerProvider, errorHandlerProvider, brokerRepositoryProvider, deviceManagerProvider, countryRepositoryProvider);
  }

  /**
   * Static and stateless, so it can build the presenter from plain values without Providers; the
   * order of its parameters follows the module method's signature.
   */
  public static LeadShareMvpPresenter<LeadShareView> provideLeadSharePresenter(
      FragmentPresenterModule instance, TrackingDispatcher analyticsManager,
      ErrorHandler errorHandler, BrokerRepository brokerRepository, DeviceManager deviceManager,
      CountryRepository2 countryRepository) {
    // The module must not return null; if it does, a NullPointerException with this message is
    // thrown.
    return Preconditions.checkNotNull(instance.provideLeadSharePresenter(analyticsManager, errorHandler, brokerRepository, deviceManager, countryRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LeadShareMvpPresenter<LeadShareView> get() {
    // Resolves the five Providers left to right, once each per call, then delegates to the static
    // method above.
    return provideLeadSharePresenter(module, analyticsManagerProvider.get(), errorHandlerProvider.get(), brokerRepositoryProvider.get(), deviceManagerProvider.get(), countryRepositoryProvider.get());
  }
}
