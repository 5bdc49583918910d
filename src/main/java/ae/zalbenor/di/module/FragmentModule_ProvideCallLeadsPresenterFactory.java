/*
 * Dagger factory for the call leads presenter. It holds the module and providers for tracking,
 * error handling, broker data and SharedPrefsStore. get() resolves them in constructor order and
 * passes them to the static provideCallLeadsPresenter. That method forwards them to the module and
 * turns a null result into a NullPointerException.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.data.repositories.BrokerRepository;
import ae.zalbenor.preferences.SharedPrefsStore;
import ae.zalbenor.tracking.TrackingDispatcher;
import ae.zalbenor.ui.callleads.CallLeadsMvpPresenter;
import ae.zalbenor.ui.callleads.CallLeadsMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideCallLeadsPresenterFactory implements Factory<CallLeadsMvpPresenter<CallLeadsMvpView>> {
  /**
   * Module instance that builds the presenter, shared by all get() calls.
   */
  private final FragmentPresenterModule module;

  private final Provider<TrackingDispatcher> analyticsManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<BrokerRepository> brokerRepositoryProvider;

  /**
   * Supplies the SharedPrefsStore, passed to the module as the last argument.
   */
  private final Provider<SharedPrefsStore> preferencesProvider;

  public FragmentModule_ProvideCallLeadsPresenterFactory(FragmentPresenterModule module,
      Provider<TrackingDispatcher> analyticsManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<BrokerRepository> brokerRepositoryProvider,
      Provider<SharedPrefsStore> preferencesProvider) {
    this.module = module;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.brokerRepositoryProvider = brokerRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Same as the constructor; the providers are stored without calling them.
   */
  public static FragmentModule_ProvideCallLeadsPresenterFactory create(
      FragmentPresenterModule module, Provider<TrackingDispatcher> analyticsManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<BrokerRepository> brokerRepositoryProvider,
      Provider<SharedPrefsStore> preferencesProvider) {
    return new FragmentModule_ProvideCallLeadsPresenterFactory(module, analyticsManagerProvider, errorHandlerProvider, brokerRepositoryProvider, preferencesProvider);
  }

  public static CallLeadsMvpPresenter<CallLeadsMvpView> provideCallLeadsPresenter(
      FragmentPresenterModule instance, TrackingDispatcher analyticsManager,
      ErrorHandler errorHandler, BrokerRepository brokerRepository, SharedPrefsStore preferences) {
    // A null from the non-@Nullable binding fails here with this message.
    return Preconditions.checkNotNull(instance.provideCallLeadsPresenter(analyticsManager, errorHandler, brokerRepository, preferences), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CallLeadsMvpPresenter<CallLeadsMvpView> get() {
    // Calls each provider and the module again on every invocation, with nothing cached in
    // between.
    return provideCallLeadsPresenter(module, analyticsManagerProvider.get(), errorHandlerProvider.get(), brokerRepositoryProvider.get(), preferencesProvider.get());
  }
}
