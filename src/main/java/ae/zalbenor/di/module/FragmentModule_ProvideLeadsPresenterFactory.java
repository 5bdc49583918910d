/*
 * Creates the leads presenter from a tracking dispatcher, an error handler and a broker
 * repository. Construction stores the module and three Providers. Each get() resolves them and
 * calls FragmentPresenterModule.provideLeadsPresenter through the static provide method, which
 * throws on a null result. No presenter is cached here.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.data.repositories.BrokerRepository;
import ae.zalbenor.tracking.TrackingDispatcher;
import ae.zalbenor.ui.leads.LeadsMvpPresenter;
import ae.zalbenor.ui.leads.LeadsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideLeadsPresenterFactory implements Factory<LeadsMvpPresenter<LeadsView>> {
  private final FragmentPresenterModule module;

  private final Provider<TrackingDispatcher> analyticsManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<BrokerRepository> brokerRepositoryProvider;

  public FragmentModule_ProvideLeadsPresenterFactory(FragmentPresenterModule module,
      Provider<TrackingDispatcher> analyticsManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<BrokerRepository> brokerRepositoryProvider) {
    this.module = module;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.brokerRepositoryProvider = brokerRepositoryProvider;
  }

  /**
   * Only forwards to the constructor; it adds no checks or caching.
   */
  public static FragmentModule_ProvideLeadsPresenterFactory create(FragmentPresenterModule module,
      Provider<TrackingDispatcher> analyticsManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<BrokerRepository> brokerRepositoryProvider) {
    return new FragmentModule_ProvideLeadsPresenterFactory(module, analyticsManagerProvider, errorHandlerProvider, brokerRepositoryProvider);
  }

  public static LeadsMvpPresenter<LeadsView> provideLeadsPresenter(
      FragmentPresenterModule instance, TrackingDispatcher analyticsManager,
      ErrorHandler errorHandler, BrokerRepository brokerRepository) {
    // A null presenter from the module results in a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLeadsPresenter(analyticsManager, errorHandler, brokerRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LeadsMvpPresenter<LeadsView> get() {
    // Resolves the three Providers left to right on every call before invoking the module.
    return provideLeadsPresenter(module, analyticsManagerProvider.get(), errorHandlerProvider.get(), brokerRepositoryProvider.get());
  }
}
