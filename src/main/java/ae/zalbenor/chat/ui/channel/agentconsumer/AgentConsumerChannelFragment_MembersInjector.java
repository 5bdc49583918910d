/*
 * Copies five dependencies into an AgentConsumerChannelFragment, taking each from a provider held
 * since construction. create builds the injector, and injectMembers then calls get() once on every
 * provider and hands the values on. CrashlyticsUtils goes through BaseFragment_MembersInjector,
 * and the rest go through the static inject methods here. Those static methods are plain field
 * assignments and work on their own with any instance and value.
 */
package ae.zalbenor.chat.ui.channel.agentconsumer;

import ae.zalbenor.chat.config.api.SessionApi;
import ae.zalbenor.chat.config.tracking.ChatLauncher;
import ae.zalbenor.common.network.utils.GlideUtils;
import ae.zalbenor.common.ui.base.BaseFragment_MembersInjector;
import ae.zalbenor.common.utils.CrashlyticsUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AgentConsumerChannelFragment_MembersInjector implements MembersInjector<AgentConsumerChannelFragment> {
  /**
   * Providers are stored rather than values, so each injectMembers call gets new get() results;
   * whether those are new or shared objects depends on each provider's binding.
   */
  private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;

  private final Provider<AgentConsumerChannelMvpPresenter<AgentConsumerChannelMvpView>> presenterProvider;

  private final Provider<GlideUtils> glideUtilsProvider;

  private final Provider<ChatLauncher> chatNavigationManagerProvider;

  private final Provider<SessionApi> sessionServiceProvider;

  public AgentConsumerChannelFragment_MembersInjector(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<AgentConsumerChannelMvpPresenter<AgentConsumerChannelMvpView>> presenterProvider,
      Provider<GlideUtils> glideUtilsProvider, Provider<ChatLauncher> chatNavigationManagerProvider,
      Provider<SessionApi> sessionServiceProvider) {
    this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.glideUtilsProvider = glideUtilsProvider;
    this.chatNavigationManagerProvider = chatNavigationManagerProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  /**
   * Same as calling the constructor, but returns the injector typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<AgentConsumerChannelFragment> create(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<AgentConsumerChannelMvpPresenter<AgentConsumerChannelMvpView>> presenterProvider,
      Provider<GlideUtils> glideUtilsProvider, Provider<ChatLauncher> chatNavigationManagerProvider,
      Provider<SessionApi> sessionServiceProvider) {
    return new AgentConsumerChannelFragment_MembersInjector(crashlyticsUtilsProvider, presenterProvider, glideUtilsProvider, chatNavigationManagerProvider, sessionServiceProvider);
  }

  @Override
  public void injectMembers(AgentConsumerChannelFragment instance) {
    BaseFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectGlideUtils(instance, glideUtilsProvider.get());
    injectChatNavigationManager(instance, chatNavigationManagerProvider.get());
    injectSessionService(instance, sessionServiceProvider.get());
  }

  public static void injectPresenter(AgentConsumerChannelFragment instance,
      AgentConsumerChannelMvpPresenter<AgentConsumerChannelMvpView> presenter) {
    instance.presenter = presenter;
  }

  public static void injectGlideUtils(AgentConsumerChannelFragment instance, GlideUtils glideUtils) {
    instance.glideUtils = glideUtils;
  }

  /**
   * The field named chatNavigationManager holds a ChatLauncher; only the type is checked, so the
   * provider must supply that type.
   */
  public static void injectChatNavigationManager(AgentConsumerChannelFragment instance,
      ChatLauncher chatNavigationManager) {
    instance.chatNavigationManager = chatNavigationManager;
  }

  public static void injectSessionService(AgentConsumerChannelFragment instance,
      SessionApi sessionService) {
    instance.sessionService = sessionService;
  }
}
