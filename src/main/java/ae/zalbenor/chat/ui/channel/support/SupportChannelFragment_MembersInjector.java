/*
 * Fills the injectable fields of a SupportChannelFragment from five Dagger providers. The
 * base-class CrashlyticsUtils field is set through BaseFragment_MembersInjector, and the
 * presenter, GlideUtils, ChatLauncher and SessionApi fields are set by this class's own static
 * methods. The providers are held from construction, and each injectMembers call asks every
 * provider for a fresh value. Whether the fragment receives shared or new instances is therefore
 * decided by the providers, not here.
 */
package ae.zalbenor.chat.ui.channel.support;

import ae.zalbenor.chat.config.api.SessionApi;
import ae.zalbenor.chat.config.tracking.ChatLauncher;
import ae.zalbenor.common.network.utils.GlideUtils;
import ae.zalbenor.common.ui.base.BaseFragment_MembersInjector;
import ae.zalbenor.common.utils.CrashlyticsUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupportChannelFragment_MembersInjector implements MembersInjector<SupportChannelFragment> {
  private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;

  private final Provider<SupportChannelMvpPresenter<SupportChannelView>> presenterProvider;

  private final Provider<GlideUtils> glideUtilsProvider;

  /**
   * Supplies a ChatLauncher, which is stored in the fragment's field named chatNavigationManager.
   */
  private final Provider<ChatLauncher> chatNavigationManagerProvider;

  private final Provider<SessionApi> sessionServiceProvider;

  public SupportChannelFragment_MembersInjector(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<SupportChannelMvpPresenter<SupportChannelView>> presenterProvider,
      Provider<GlideUtils> glideUtilsProvider,
      Provider<ChatLauncher> chatNavigationManagerProvider,
      Provider<SessionApi> sessionServiceProvider) {
    this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.glideUtilsProvider = glideUtilsProvider;
    this.chatNavigationManagerProvider = chatNavigationManagerProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  /**
   * Same as calling the constructor, and its parameters match the constructor's one for one.
   */
  public static MembersInjector<SupportChannelFragment> create(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<SupportChannelMvpPresenter<SupportChannelView>> presenterProvider,
      Provider<GlideUtils> glideUtilsProvider,
      Provider<ChatLauncher> chatNavigationManagerProvider,
      Provider<SessionApi> sessionServiceProvider) {
    return new SupportChannelFragment_MembersInjector(crashlyticsUtilsProvider, presenterProvider, glideUtilsProvider, chatNavigationManagerProvider, sessionServiceProvider);
  }

  /**
   * Sets the base-class field first and then the fragment's own fields. Each assignment writes the
   * field directly, so those fields in SupportChannelFragment must be non-private and non-final.
   */
  @Override
  public void injectMembers(SupportChannelFragment instance) {
    BaseFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectGlideUtils(instance, glideUtilsProvider.get());
    injectChatNavigationManager(instance, chatNavigationManagerProvider.get());
    injectSessionService(instance, sessionServiceProvider.get());
  }

  /**
   * Stores the presenter as given, with no null check; it is typed to SupportChannelView so the
   * fragment can act as its view.
   */
  public static void injectPresenter(SupportChannelFragment instance,
      SupportChannelMvpPresenter<SupportChannelView> presenter) {
    instance.presenter = presenter;
  }

  public static void injectGlideUtils(SupportChannelFragment instance, GlideUtils glideUtils) {
    instance.glideUtils = glideUtils;
  }

  public static void injectChatNavigationManager(SupportChannelFragment instance,
      ChatLauncher chatNavigationManager) {
    instance.chatNavigationManager = chatNavigationManager;
  }

  public static void injectSessionService(SupportChannelFragment instance,
      SessionApi sessionService) {
    instance.sessionService = sessionService;
  }
}
