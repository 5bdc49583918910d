/*
 * A Dagger members injector for the email login activity. injectMembers fills three fields in a
 * fixed order. The two base-activity fields, the crash-reporting helper and the ActivityObserver
 * held as notificationService, are set through BaseActivity_MembersInjector. The presenter is then
 * set through the static injectPresenter. Each provider is called on every injection, so the
 * providers decide whether instances are shared. The static create and injectPresenter methods let
 * other generated code build the injector or set one field alone.
 */
package ae.zalbenor.ui.loginmail;

import ae.zalbenor.chat.config.api.ActivityObserver;
import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginMailActivity_MembersInjector implements MembersInjector<LoginMailActivity> {
  private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;

  private final Provider<ActivityObserver> notificationServiceProvider;

  private final Provider<LoginMailMvpPresenter<LoginMailView>> presenterProvider;

  public LoginMailActivity_MembersInjector(Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<ActivityObserver> notificationServiceProvider,
      Provider<LoginMailMvpPresenter<LoginMailView>> presenterProvider) {
    this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginMailActivity> create(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<ActivityObserver> notificationServiceProvider,
      Provider<LoginMailMvpPresenter<LoginMailView>> presenterProvider) {
    return new LoginMailActivity_MembersInjector(crashlyticsUtilsProvider, notificationServiceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LoginMailActivity instance) {
    // Base-class fields go first, matching the class hierarchy.
    BaseActivity_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtilsProvider.get());
    BaseActivity_MembersInjector.injectNotificationService(instance, notificationServiceProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LoginMailActivity instance,
      LoginMailMvpPresenter<LoginMailView> presenter) {
    // A direct field write, so presenter must stay non-private and in this package.
    instance.presenter = presenter;
  }
}
