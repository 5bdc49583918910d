/*
 * Fills the injected fields of the registration screen. Each injectMembers call takes one instance
 * from each of the three providers, sets the two fields inherited from the base activity through
 * the base injector, then sets the presenter. The static injectPresenter writes the presenter
 * field directly, which works because that field is package-private in the same package.
 */
package ae.zalbenor.ui.registeruser;

import ae.zalbenor.chat.config.api.ActivityObserver;
import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterUserActivity_MembersInjector implements MembersInjector<RegisterUserActivity> {
  private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;

  private final Provider<ActivityObserver> notificationServiceProvider;

  private final Provider<RegisterUserMvpPresenter<RegisterUserMvpView>> presenterProvider;

  /**
   * Only stores the providers; no dependency is obtained until injectMembers runs.
   */
  public RegisterUserActivity_MembersInjector(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<ActivityObserver> notificationServiceProvider,
      Provider<RegisterUserMvpPresenter<RegisterUserMvpView>> presenterProvider) {
    this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegisterUserActivity> create(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<ActivityObserver> notificationServiceProvider,
      Provider<RegisterUserMvpPresenter<RegisterUserMvpView>> presenterProvider) {
    return new RegisterUserActivity_MembersInjector(crashlyticsUtilsProvider, notificationServiceProvider, presenterProvider);
  }

  public static void injectPresenter(RegisterUserActivity instance,
      RegisterUserMvpPresenter<RegisterUserMvpView> presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(RegisterUserActivity instance) {
    // The providers are queried on every call, so whether two activities share an instance depends
    // on how each provider is scoped.
    BaseActivity_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtilsProvider.get());
    BaseActivity_MembersInjector.injectNotificationService(instance, notificationServiceProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }
}
