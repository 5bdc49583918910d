/*
 * Fills the injected fields of the password-reset screen. injectMembers takes one instance from
 * each of the three providers per call, sets the two base-activity fields through the base
 * injector, and then sets the presenter. The static injectPresenter assigns the package-private
 * presenter field directly and can be used alone when only that field is needed.
 */
package ae.zalbenor.ui.resetpassword;

import ae.zalbenor.chat.config.api.ActivityObserver;
import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordActivity_MembersInjector implements MembersInjector<ResetPasswordActivity> {
  private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;

  private final Provider<ActivityObserver> notificationServiceProvider;

  private final Provider<ResetPasswordMvpPresenter<ResetPasswordMvpView>> presenterProvider;

  /**
   * Keeps the providers without calling them; instances are requested only in injectMembers.
   */
  public ResetPasswordActivity_MembersInjector(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<ActivityObserver> notificationServiceProvider,
      Provider<ResetPasswordMvpPresenter<ResetPasswordMvpView>> presenterProvider) {
    this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ResetPasswordActivity> create(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<ActivityObserver> notificationServiceProvider,
      Provider<ResetPasswordMvpPresenter<ResetPasswordMvpView>> presenterProvider) {
    return new ResetPasswordActivity_MembersInjector(crashlyticsUtilsProvider, notificationServiceProvider, presenterProvider);
  }

  public static void injectPresenter(ResetPasswordActivity instance,
      ResetPasswordMvpPresenter<ResetPasswordMvpView> presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(ResetPasswordActivity instance) {
    BaseActivity_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtilsProvider.get());
    BaseActivity_MembersInjector.injectNotificationService(instance, notificationServiceProvider.get());
    // The presenter is the last field set, after both base-class fields.
    injectPresenter(instance, presenterProvider.get());
  }
}
