/*
 * Copies five dependencies into a ChannelContainerActivity, taking each from a provider held since
 * construction. injectMembers calls get() once per provider. Three values go to inherited fields
 * through BaseActivity_MembersInjector, and the ActivityObserver and presenter go through the two
 * static inject methods here, which are plain field assignments usable on their own.
 */
package ae.zalbenor.chat.ui.channel.container;

import ae.zalbenor.chat.config.api.ActivityObserver;
import ae.zalbenor.common.ui.base.BaseActivity_MembersInjector;
import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.common.utils.NetworkUtils;
import ae.zalbenor.config.AppConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChannelContainerActivity_MembersInjector implements MembersInjector<ChannelContainerActivity> {
  private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;

  private final Provider<AppConfig> generalConfigProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<ActivityObserver> notificationServiceProvider;

  /**
   * The view type parameter is Object, and generics are invariant, so the provider must supply
   * exactly ChannelContainerMvpPresenter<Object>, not one typed to a narrower view.
   */
  private final Provider<ChannelContainerMvpPresenter<Object>> presenterProvider;

  public ChannelContainerActivity_MembersInjector(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<AppConfig> generalConfigProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<ActivityObserver> notificationServiceProvider,
      Provider<ChannelContainerMvpPresenter<Object>> presenterProvider) {
    this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
    this.generalConfigProvider = generalConfigProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Same as the constructor, but typed as the MembersInjector interface.
   */
  public static MembersInjector<ChannelContainerActivity> create(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<AppConfig> generalConfigProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<ActivityObserver> notificationServiceProvider,
      Provider<ChannelContainerMvpPresenter<Object>> presenterProvider) {
    return new ChannelContainerActivity_MembersInjector(crashlyticsUtilsProvider, generalConfigProvider, networkUtilsProvider, notificationServiceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ChannelContainerActivity instance) {
    BaseActivity_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtilsProvider.get());
    BaseActivity_MembersInjector.injectGeneralConfig(instance, generalConfigProvider.get());
    BaseActivity_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    injectNotificationService(instance, notificationServiceProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The field named notificationService holds an ActivityObserver; only the type is checked.
   */
  public static void injectNotificationService(ChannelContainerActivity instance,
      ActivityObserver notificationService) {
    instance.notificationService = notificationService;
  }

  public static void injectPresenter(ChannelContainerActivity instance,
      ChannelContainerMvpPresenter<Object> presenter) {
    instance.presenter = presenter;
  }
}
