/*
 * Dagger member injector for SplashActivity. It holds six providers: two for BaseActivity fields,
 * set through BaseActivity_MembersInjector, and four for fields the activity declares itself. Each
 * injectMembers call takes one fresh value from every provider in a fixed order: the base fields
 * first, then device manager, presenter, app config and preferences. The static inject methods set
 * one field each and are reused by injectMembers.
 */
package ae.zalbenor.ui.splash;

import ae.zalbenor.chat.config.api.ActivityObserver;
import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.config.AppConfig;
import ae.zalbenor.preferences.SharedPrefsStore;
import ae.zalbenor.ui.base.BaseActivity_MembersInjector;
import ae.zalbenor.utils.DeviceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  /**
   * Supplies BaseActivity's CrashlyticsUtils field rather than one of SplashActivity's own.
   */
  private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;

  /**
   * Despite its name, this provider supplies an ActivityObserver, which goes into BaseActivity's
   * notification service field.
   */
  private final Provider<ActivityObserver> notificationServiceProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<SplashMvpPresenter<SplashMvpView>> presenterProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<SharedPrefsStore> preferencesProvider;

  /**
   * Only stores the providers; nothing is requested from them until injectMembers runs.
   */
  public SplashActivity_MembersInjector(Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<ActivityObserver> notificationServiceProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<SplashMvpPresenter<SplashMvpView>> presenterProvider,
      Provider<AppConfig> appConfigProvider, Provider<SharedPrefsStore> preferencesProvider) {
    this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.presenterProvider = presenterProvider;
    this.appConfigProvider = appConfigProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Static factory that builds an injector from the same six providers as the constructor.
   */
  public static MembersInjector<SplashActivity> create(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<ActivityObserver> notificationServiceProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<SplashMvpPresenter<SplashMvpView>> presenterProvider,
      Provider<AppConfig> appConfigProvider, Provider<SharedPrefsStore> preferencesProvider) {
    return new SplashActivity_MembersInjector(crashlyticsUtilsProvider, notificationServiceProvider, deviceManagerProvider, presenterProvider, appConfigProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Base class fields are set before the subclass fields, through the base injector's static
    // methods.
    BaseActivity_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtilsProvider.get());
    BaseActivity_MembersInjector.injectNotificationService(instance, notificationServiceProvider.get());
    injectDeviceManager(instance, deviceManagerProvider.get());
    // A presenter is requested on every injection, so scoping in the provider decides whether
    // activities share one.
    injectPresenter(instance, presenterProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Assigns the package-private field directly, which needs this class and SplashActivity to share
   * a package.
   */
  public static void injectPresenter(SplashActivity instance,
      SplashMvpPresenter<SplashMvpView> presenter) {
    instance.presenter = presenter;
  }

  public static void injectAppConfig(SplashActivity instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectPreferences(SplashActivity instance, SharedPrefsStore preferences) {
    instance.preferences = preferences;
  }

  public static void injectDeviceManager(SplashActivity instance, DeviceManager deviceManager) {
    instance.deviceManager = deviceManager;
  }
}
