/*
 * Fills the leads fragment's dependencies from providers: first the crashlyticsUtils field
 * inherited from BaseFragment, then the presenter, preferences, chat repository and uiManager.
 * Each injectMembers call asks every provider for get(), so whether instances are shared is
 * decided by the providers, not here. The static inject methods assign fields directly, which
 * needs those fields to be visible from this package.
 */
package ae.zalbenor.ui.leads;

import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.data.repositories.ChatRepository;
import ae.zalbenor.ui.manager.BottomNavigationProvider;
import ae.zalbenor.preferences.SharedPrefsStore;
import ae.zalbenor.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeadsFragment_MembersInjector implements MembersInjector<LeadsFragment> {
  /**
   * Providers are held rather than instances, and are resolved only when injectMembers runs.
   */
  private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;

  private final Provider<LeadsMvpPresenter<LeadsView>> presenterProvider;

  private final Provider<SharedPrefsStore> preferencesProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<BottomNavigationProvider> uiManagerProvider;

  public LeadsFragment_MembersInjector(Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<LeadsMvpPresenter<LeadsView>> presenterProvider,
      Provider<SharedPrefsStore> preferencesProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<BottomNavigationProvider> uiManagerProvider) {
    this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.preferencesProvider = preferencesProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.uiManagerProvider = uiManagerProvider;
  }

  /**
   * Static factory equal to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<LeadsFragment> create(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<LeadsMvpPresenter<LeadsView>> presenterProvider,
      Provider<SharedPrefsStore> preferencesProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<BottomNavigationProvider> uiManagerProvider) {
    return new LeadsFragment_MembersInjector(crashlyticsUtilsProvider, presenterProvider, preferencesProvider, chatRepositoryProvider, uiManagerProvider);
  }

  @Override
  public void injectMembers(LeadsFragment instance) {
    // The inherited field goes through BaseFragment's own injector helper; the subclass fields
    // follow in declaration order.
    BaseFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectChatRepository(instance, chatRepositoryProvider.get());
    injectUiManager(instance, uiManagerProvider.get());
  }

  /**
   * Sets one field without touching the others; it works because the field is package-visible in
   * LeadsFragment.
   */
  public static void injectPresenter(LeadsFragment instance,
      LeadsMvpPresenter<LeadsView> presenter) {
    instance.presenter = presenter;
  }

  public static void injectPreferences(LeadsFragment instance,
      SharedPrefsStore preferences) {
    instance.preferences = preferences;
  }

  public static void injectChatRepository(LeadsFragment instance,
      ChatRepository chatRepository) {
    instance.chatRepository = chatRepository;
  }

  public static void injectUiManager(LeadsFragment instance,
      BottomNavigationProvider uiManager) {
    instance.uiManager = uiManager;
  }
}
