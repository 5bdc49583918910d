/*
 * Fills a LeadShareFragment's injected fields from two providers. injectMembers first sets the
 * crashlytics helper through the base fragment's injector, then sets the presenter. Each
 * injectMembers call asks both providers again, so whether instances are shared depends on how
 * those providers are bound.
 */
package ae.zalbenor.ui.leadshare;

import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.ui.base.BaseBottomSheetFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeadShareFragment_MembersInjector implements MembersInjector<LeadShareFragment> {
  private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;

  private final Provider<LeadShareMvpPresenter<LeadShareView>> presenterProvider;

  public LeadShareFragment_MembersInjector(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<LeadShareMvpPresenter<LeadShareView>> presenterProvider) {
    this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LeadShareFragment> create(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<LeadShareMvpPresenter<LeadShareView>> presenterProvider) {
    return new LeadShareFragment_MembersInjector(crashlyticsUtilsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LeadShareFragment instance) {
    BaseBottomSheetFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, which works only because the fragment's presenter field is not
   * private.
   */
  public static void injectPresenter(LeadShareFragment instance,
      LeadShareMvpPresenter<LeadShareView> presenter) {
    instance.presenter = presenter;
  }
}
