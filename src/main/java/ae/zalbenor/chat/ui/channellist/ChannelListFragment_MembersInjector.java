/*
 * Fills the injectable fields of a ChannelListFragment from six Dagger providers. The base-class
 * CrashlyticsUtils field is set through BaseFragment_MembersInjector, and the presenter,
 * GlideUtils, ChatLauncher, SessionApi and ChatConfiguration fields are set by this class's own
 * static methods. Every provider is held from construction and queried again on each injectMembers
 * call, so one provider's scope decides whether fragments share an instance. The set differs from
 * the support-channel fragment's only by the added configuration field.
 */
package ae.zalbenor.chat.ui.channellist;

import ae.zalbenor.chat.core.ChatConfiguration;
import ae.zalbenor.chat.config.api.SessionApi;
import ae.zalbenor.chat.config.tracking.ChatLauncher;
import ae.zalbenor.common.network.utils.GlideUtils;
import ae.zalbenor.common.ui.base.BaseFragment_MembersInjector;
import ae.zalbenor.common.utils.CrashlyticsUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChannelListFragment_MembersInjector implements MembersInjector<ChannelListFragment> {
  private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;

  private final Provider<ChannelListMvpPresenter<ChannelListView>> presenterProvider;

  private final Provider<GlideUtils> glideUtilsProvider;

  /**
   * Supplies a ChatLauncher, stored in the fragment's field named chatNavigationManager.
   */
  private final Provider<ChatLauncher> chatNavigationManagerProvider;

  private final Provider<SessionApi> sessionServiceProvider;

  /**
   * Provider of the ChatConfiguration injected last into the fragment.
   */
  private final Provider<ChatConfiguration> configurationProvider;

  public ChannelListFragment_MembersInjector(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<ChannelListMvpPresenter<ChannelListView>> presenterProvider,
      Provider<GlideUtils> glideUtilsProvider,
      Provider<ChatLauncher> chatNavigationManagerProvider,
      Provider<SessionApi> sessionServiceProvider,
      Provider<ChatConfiguration> configurationProvider) {
    this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.glideUtilsProvider = glideUtilsProvider;
    this.chatNavigationManagerProvider = chatNavigationManagerProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.configurationProvider = configurationProvider;
  }

  /**
   * Same as calling the constructor, and its parameters match the constructor's one for one.
   */
  public static MembersInjector<ChannelListFragment> create(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<ChannelListMvpPresenter<ChannelListView>> presenterProvider,
      Provider<GlideUtils> glideUtilsProvider,
      Provider<ChatLauncher> chatNavigationManagerProvider,
      Provider<SessionApi> sessionServiceProvider,
      Provider<ChatConfiguration> configurationProvider) {
    return new ChannelListFragment_MembersInjector(crashlyticsUtilsProvider, presenterProvider, glideUtilsProvider, chatNavigationManagerProvider, sessionServiceProvider, configurationProvider);
  }

  /**
   * Sets the base-class field first and then the fragment's own fields in declaration order. Each
   * field is written directly, so each must be non-private and non-final in ChannelListFragment.
   */
  @Override
  public void injectMembers(ChannelListFragment instance) {
    BaseFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectGlideUtils(instance, glideUtilsProvider.get());
    injectChatNavigationManager(instance, chatNavigationManagerProvider.get());
    injectSessionService(instance, sessionServiceProvider.get());
    injectConfiguration(instance, configurationProvider.get());
  }

  /**
   * Stores the presenter as given, with no null check; it is typed to ChannelListView so the
   * fragment can act as its view.
   */
  public static void injectPresenter(ChannelListFragment instance,
      ChannelListMvpPresenter<ChannelListView> presenter) {
    instance.presenter = presenter;
  }

  public static void injectGlideUtils(ChannelListFragment instance, GlideUtils glideUtils) {
    instance.glideUtils = glideUtils;
  }

  public static void injectChatNavigationManager(ChannelListFragment instance,
      ChatLauncher chatNavigationManager) {
    instance.chatNavigationManager = chatNavigationManager;
  }

  public static void injectSessionService(ChannelListFragment instance, SessionApi sessionService) {
    instance.sessionService = sessionService;
  }

  /**
   * Assigns the configuration field, the one dependency this fragment has beyond the
   * support-channel fragment's set.
   */
  public static void injectConfiguration(ChannelListFragment instance,
      ChatConfiguration configuration) {
    instance.configuration = configuration;
  }
}
