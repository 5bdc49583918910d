/*
 * Fills a LeadsFragment from three providers on each injectMembers call. The inherited crashlytics
 * field goes through BaseFragment_MembersInjector, and the presenter and ChatLauncher go through
 * this class's static setters. The ChatLauncher is stored in the fragment's chatNavigationManager
 * field, so the field name and its type differ.
 */
package ae.zalbenor.property.ui.leads;

import ae.zalbenor.chat.config.tracking.ChatLauncher;
import ae.zalbenor.common.ui.base.BaseFragment_MembersInjector;
import ae.zalbenor.common.utils.CrashlyticsUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeadsFragment_MembersInjector implements MembersInjector<LeadsFragment> {
  private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;

  private final Provider<LeadsMvpPresenter<LeadsView>> presenterProvider;

  private final Provider<ChatLauncher> chatNavigationManagerProvider;

  /**
   * Keeps the providers without calling them.
   */
  public LeadsFragment_MembersInjector(Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<LeadsMvpPresenter<LeadsView>> presenterProvider,
      Provider<ChatLauncher> chatNavigationManagerProvider) {
    this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.chatNavigationManagerProvider = chatNavigationManagerProvider;
  }

  public static MembersInjector<LeadsFragment> create(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<LeadsMvpPresenter<LeadsView>> presenterProvider,
      Provider<ChatLauncher> chatNavigationManagerProvider) {
    return new LeadsFragment_MembersInjector(crashlyticsUtilsProvider, presenterProvider, chatNavigationManagerProvider);
  }

  /**
   * Order of resolution is crashlytics utils, presenter, then chat launcher. A failing get()
   * leaves the later fields unassigned.
   */
  @Override
  public void injectMembers(LeadsFragment instance) {
    BaseFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectChatNavigationManager(instance, chatNavigationManagerProvider.get());
  }

  public static void injectPresenter(LeadsFragment instance,
      LeadsMvpPresenter<LeadsView> presenter) {
    instance.presenter = presenter;
  }

  /**
   * Assigns directly, so the fragment's chatNavigationManager field must not be private.
   */
  public static void injectChatNavigationManager(LeadsFragment instance,
      ChatLauncher chatNavigationManager) {
    instance.chatNavigationManager = chatNavigationManager;
  }
}
