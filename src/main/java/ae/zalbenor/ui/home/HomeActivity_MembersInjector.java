/*
 * Dagger members injector for HomeActivity. It holds one provider per injected field and, in
 * injectMembers, takes a value from each and writes it into the activity. The two base-class
 * fields go through BaseActivity's injector, while the five fields declared on HomeActivity are
 * set by the static inject methods here.
 */
package ae.zalbenor.ui.home;

import ae.zalbenor.chat.config.api.ActivityObserver;
import ae.zalbenor.chat.config.tracking.ChatLauncher;
import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.preferences.SharedPrefsStore;
import ae.zalbenor.player.PlayerController;
import ae.zalbenor.ui.manager.BottomNavigationProvider;
import ae.zalbenor.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;

  /**
   * Supplies the base activity's notification service field, typed as an ActivityObserver.
   */
  private final Provider<ActivityObserver> notificationServiceProvider;

  private final Provider<BottomNavigationProvider> uiManagerProvider;

  private final Provider<HomeMvpPresenter<HomeView>> presenterProvider;

  private final Provider<SharedPrefsStore> preferencesProvider;

  private final Provider<PlayerController> playerManagerProvider;

  private final Provider<ChatLauncher> navigationManagerProvider;

  public HomeActivity_MembersInjector(Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<ActivityObserver> notificationServiceProvider,
      Provider<BottomNavigationProvider> uiManagerProvider,
      Provider<HomeMvpPresenter<HomeView>> presenterProvider,
      Provider<SharedPrefsStore> preferencesProvider,
      Provider<PlayerController> playerManagerProvider,
      Provider<ChatLauncher> navigationManagerProvider) {
    this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.uiManagerProvider = uiManagerProvider;
    this.presenterProvider = presenterProvider;
    this.preferencesProvider = preferencesProvider;
    this.playerManagerProvider = playerManagerProvider;
    this.navigationManagerProvider = navigationManagerProvider;
  }

  /**
   * Static factory equivalent to the constructor; its parameters are passed on in the same order.
   */
  public static MembersInjector<HomeActivity> create(Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<ActivityObserver> notificationServiceProvider,
      Provider<BottomNavigationProvider> uiManagerProvider,
      Provider<HomeMvpPresenter<HomeView>> presenterProvider,
      Provider<SharedPrefsStore> preferencesProvider,
      Provider<PlayerController> playerManagerProvider,
      Provider<ChatLauncher> navigationManagerProvider) {
    return new HomeActivity_MembersInjector(crashlyticsUtilsProvider, notificationServiceProvider, uiManagerProvider, presenterProvider, preferencesProvider, playerManagerProvider, navigationManagerProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // Base-class fields are injected first, then HomeActivity's own. Each Provider.get returns a
    // new or shared instance depending on the binding's scope.
    BaseActivity_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtilsProvider.get());
    BaseActivity_MembersInjector.injectNotificationService(instance, notificationServiceProvider.get());
    injectUiManager(instance, uiManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectPlayerManager(instance, playerManagerProvider.get());
    injectNavigationManager(instance, navigationManagerProvider.get());
  }

  /**
   * Each static injector assigns one field directly, which needs the field to be visible in this
   * package.
   */
  public static void injectPresenter(HomeActivity instance,
      HomeMvpPresenter<HomeView> presenter) {
    instance.presenter = presenter;
  }

  public static void injectPreferences(HomeActivity instance, SharedPrefsStore preferences) {
    instance.preferences = preferences;
  }

  public static void injectPlayerManager(HomeActivity instance, PlayerController playerManager) {
    instance.playerManager = playerManager;
  }

  public static void injectNavigationManager(HomeActivity instance,
      ChatLauncher navigationManager) {
    instance.navigationManager = navigationManager;
  }

  public static void injectUiManager(HomeActivity instance, BottomNavigationProvider uiManager) {
    instance.uiManager = uiManager;
  }
}
