/*
 * Produces the email-leads presenter from a tracking dispatcher, an error handler, a broker
 * repository and a SharedPrefsStore. The constructor and create only store the module and four
 * Providers. get() resolves each Provider and calls
 * FragmentPresenterModule.provideEmailLeadsPresenter through the static provide method, which
 * rejects a null result. Each get() repeats the whole resolution, because no instance is held
 * here.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.data.repositories.BrokerRepository;
import ae.zalbenor.preferences.SharedPrefsStore;
import ae.zalbenor.tracking.TrackingDispatcher;
import ae.zalbenor.ui.emailleads.EmailLeadsMvpPresenter;
import ae.zalbenor.ui.emailleads.EmailLeadsMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideEmailLeadsPresenterFactory implements Factory<EmailLeadsMvpPresenter<EmailLeadsMvpView>> {
  private final FragmentPresenterModule module;

  private final Provider<TrackingDispatcher> analyticsManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<BrokerRepository> brokerRepositoryProvider;

  /**
   * Yields the SharedPrefsStore that becomes the module method's fourth argument.
   */
  private final Provider<SharedPrefsStore> preferencesProvider;

  public FragmentModule_ProvideEmailLeadsPresenterFactory(FragmentPresenterModule module,
      Provider<TrackingDispatcher> analyticsManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<BrokerRepository> brokerRepositoryProvider,
      Provider<SharedPrefsStore> preferencesProvider) {
    this.module = module;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.brokerRepositoryProvider = brokerRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static FragmentModule_ProvideEmailLeadsPresenterFactory create(
      FragmentPresenterModule module, Provider<TrackingDispatcher> analyticsManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<BrokerRepository> brokerRepositoryProvider,
      Provider<SharedPrefsStore> preferencesProvider) {
    return new FragmentModule_ProvideEmailLeadsPresenterFactory(module, analyticsManagerProvider, errorHandlerProvider, brokerRepositoryProvider, preferencesProvider);
  }

  /**
   * Lets a caller build the presenter from already-resolved values; it takes the module explicitly
   * because it is static and holds no state.
   */
  public static EmailLeadsMvpPresenter<EmailLeadsMvpView> provideEmailLeadsPresenter(
      FragmentPresenterModule instance, TrackingDispatcher analyticsManager,
      ErrorHandler errorHandler, BrokerRepository brokerRepository,
      SharedPrefsStore preferences) {
    // A null presenter from the module raises a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideEmailLeadsPresenter(analyticsManager, errorHandler, brokerRepository, preferences), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EmailLeadsMvpPresenter<EmailLeadsMvpView> get() {
    // Provider.get() is called once per dependency on every invocation, left to right, so any work
    // a Provider does to resolve its value is repeated each time.
    return provideEmailLeadsPresenter(module, analyticsManagerProvider.get(), errorHandlerProvider.get(), brokerRepositoryProvider.get(), preferencesProvider.get());
  }
}
