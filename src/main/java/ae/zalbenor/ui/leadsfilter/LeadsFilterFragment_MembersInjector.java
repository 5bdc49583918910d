/*
 * Fills a LeadsFilterFragment's injected fields from three providers: the crash-reporting helper
 * declared by the base bottom-sheet fragment, the chat repository and the presenter. injectMembers
 * calls get on each provider in that order and assigns the results directly, so these fields
 * cannot be private.
 */
package ae.zalbenor.ui.leadsfilter;

import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.data.repositories.ChatRepository;
import ae.zalbenor.ui.base.BaseBottomSheetFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeadsFilterFragment_MembersInjector implements MembersInjector<LeadsFilterFragment> {
  private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<LeadsFilterMvpPresenter<LeadsFilterView>> presenterProvider;

  /**
   * Providers are only stored here; nothing is fetched until injectMembers runs.
   */
  public LeadsFilterFragment_MembersInjector(Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<LeadsFilterMvpPresenter<LeadsFilterView>> presenterProvider) {
    this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LeadsFilterFragment> create(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<LeadsFilterMvpPresenter<LeadsFilterView>> presenterProvider) {
    return new LeadsFilterFragment_MembersInjector(
        crashlyticsUtilsProvider, chatRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LeadsFilterFragment instance) {
    // The inherited field is set through the base class's own injector.
    BaseBottomSheetFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtilsProvider.get());
    injectChatRepository(instance, chatRepositoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Each static setter can fill a single field on its own, without any provider.
   */
  public static void injectChatRepository(LeadsFilterFragment instance,
      ChatRepository chatRepository) {
    instance.chatRepository = chatRepository;
  }

  public static void injectPresenter(LeadsFilterFragment instance,
      LeadsFilterMvpPresenter<LeadsFilterView> presenter) {
    instance.presenter = presenter;
  }
}
