/*
 * Creates a ProfileMvpPresenter by resolving seven dependencies and passing them to
 * FragmentPresenterModule.provideProfilePresenter. They are a notification repository, a tracking
 * dispatcher, an error handler, broker, broker login and chat repositories, and a CrashlyticsUtils
 * helper. get() resolves all seven providers and calls the static provideProfilePresenter, which
 * delegates to the module and refuses a null result. The factory holds no presenter, so each get()
 * repeats the whole resolution.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.data.repositories.BrokerLoginRepository;
import ae.zalbenor.data.repositories.BrokerRepository;
import ae.zalbenor.data.repositories.ChatRepository;
import ae.zalbenor.data.repositories.NotificationRepository;
import ae.zalbenor.tracking.TrackingDispatcher;
import ae.zalbenor.ui.profile.ProfileMvpPresenter;
import ae.zalbenor.ui.profile.ProfileMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideProfilePresenterFactory implements Factory<ProfileMvpPresenter<ProfileMvpView>> {
  /**
   * The module that does the construction; it is held here and called only from
   * provideProfilePresenter.
   */
  private final FragmentPresenterModule module;

  /**
   * Supplies the NotificationRepository argument, which provideProfilePresenter names
   * notificationRepository; the names differ but the type and position match.
   */
  private final Provider<NotificationRepository> pushNotificationRepositoryProvider;

  private final Provider<TrackingDispatcher> analyticsManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<BrokerRepository> brokerRepositoryProvider;

  /**
   * Supplies the BrokerLoginRepository argument, named loginRepository in provideProfilePresenter.
   */
  private final Provider<BrokerLoginRepository> loginRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;

  /**
   * Unlike the other presenter factories here, the notification repository comes first, ahead of
   * the tracking dispatcher. The order must stay the same in the constructor, create,
   * provideProfilePresenter and get(), because every hand-off is by position.
   */
  public FragmentModule_ProvideProfilePresenterFactory(FragmentPresenterModule module,
      Provider<NotificationRepository> pushNotificationRepositoryProvider,
      Provider<TrackingDispatcher> analyticsManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<BrokerRepository> brokerRepositoryProvider,
      Provider<BrokerLoginRepository> loginRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider) {
    this.module = module;
    this.pushNotificationRepositoryProvider = pushNotificationRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.brokerRepositoryProvider = brokerRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
  }

  /**
   * Static counterpart of the constructor; it only stores the providers and resolves none of them.
   */
  public static FragmentModule_ProvideProfilePresenterFactory create(FragmentPresenterModule module, Provider<NotificationRepository> pushNotificationRepositoryProvider, Provider<TrackingDispatcher> analyticsManagerProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<BrokerRepository> brokerRepositoryProvider, Provider<BrokerLoginRepository> loginRepositoryProvider, Provider<ChatRepository> chatRepositoryProvider, Provider<CrashlyticsUtils> crashlyticsUtilsProvider) {
    return new FragmentModule_ProvideProfilePresenterFactory(module, pushNotificationRepositoryProvider, analyticsManagerProvider, errorHandlerProvider, brokerRepositoryProvider, loginRepositoryProvider, chatRepositoryProvider, crashlyticsUtilsProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a caller can build a presenter without
   * provider wrappers.
   */
  public static ProfileMvpPresenter<ProfileMvpView> provideProfilePresenter(FragmentPresenterModule module, NotificationRepository notificationRepository, TrackingDispatcher analyticsManager, ErrorHandler errorHandler, BrokerRepository brokerRepository, BrokerLoginRepository loginRepository, ChatRepository chatRepository, CrashlyticsUtils crashlyticsUtils) {
    ProfileMvpPresenter<ProfileMvpView> presenter = module.provideProfilePresenter(notificationRepository, analyticsManager, errorHandler, brokerRepository, loginRepository, chatRepository, crashlyticsUtils);
    // A null returned by the module throws a NullPointerException with this message instead of
    // letting null reach the injection site.
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  @Override
  public ProfileMvpPresenter<ProfileMvpView> get() {
    // Evaluation runs left to right, so pushNotificationRepositoryProvider is resolved first and
    // crashlyticsUtilsProvider last. An exception from any provider stops the chain before the
    // module is called.
    return provideProfilePresenter(module, pushNotificationRepositoryProvider.get(), analyticsManagerProvider.get(), errorHandlerProvider.get(), brokerRepositoryProvider.get(), loginRepositoryProvider.get(), chatRepositoryProvider.get(), crashlyticsUtilsProvider.get());
  }
}
