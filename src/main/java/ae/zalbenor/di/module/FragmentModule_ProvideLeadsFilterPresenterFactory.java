/*
 * Provides the leads-filter presenter by storing the module and four Providers, then on each get()
 * resolving them and calling FragmentPresenterModule.provideLeadsFilterPresenter. The broker and
 * chat repositories reach the module as the third and fourth arguments. The static provide method
 * adds a non-null check on the module's result. Nothing is kept between calls.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.data.repositories.BrokerRepository;
import ae.zalbenor.data.repositories.ChatRepository;
import ae.zalbenor.tracking.TrackingDispatcher;
import ae.zalbenor.ui.leadsfilter.LeadsFilterMvpPresenter;
import ae.zalbenor.ui.leadsfilter.LeadsFilterView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideLeadsFilterPresenterFactory implements Factory<LeadsFilterMvpPresenter<LeadsFilterView>> {
  private final FragmentPresenterModule module;

  private final Provider<TrackingDispatcher> analyticsManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<BrokerRepository> brokerRepositoryProvider;

  /**
   * Yields the ChatRepository passed as the module method's fourth argument.
   */
  private final Provider<ChatRepository> chatRepositoryProvider;

  /**
   * Assigns the fields without null checks; a null argument surfaces as a NullPointerException on
   * the first get().
   */
  public FragmentModule_ProvideLeadsFilterPresenterFactory(FragmentPresenterModule module,
      Provider<TrackingDispatcher> analyticsManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<BrokerRepository> brokerRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    this.module = module;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.brokerRepositoryProvider = brokerRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  public static FragmentModule_ProvideLeadsFilterPresenterFactory create(
      FragmentPresenterModule module, Provider<TrackingDispatcher> analyticsManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<BrokerRepository> brokerRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    return new FragmentModule_ProvideLeadsFilterPresenterFactory(module, analyticsManagerProvider, errorHandlerProvider, brokerRepositoryProvider, chatRepositoryProvider);
  }

  /**
   * Works without a factory instance, so callers holding resolved values can use it directly; each
   * parameter type is distinct, which makes a wrong order a compile error.
   */
  public static LeadsFilterMvpPresenter<LeadsFilterView> provideLeadsFilterPresenter(
      FragmentPresenterModule instance, TrackingDispatcher analyticsManager,
      ErrorHandler errorHandler, BrokerRepository brokerRepository,
      ChatRepository chatRepository) {
    // A null result from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLeadsFilterPresenter(analyticsManager, errorHandler, brokerRepository, chatRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LeadsFilterMvpPresenter<LeadsFilterView> get() {
    // Each call resolves all four Providers in order and runs the module method again.
    return provideLeadsFilterPresenter(module, analyticsManagerProvider.get(), errorHandlerProvider.get(), brokerRepositoryProvider.get(), chatRepositoryProvider.get());
  }
}
