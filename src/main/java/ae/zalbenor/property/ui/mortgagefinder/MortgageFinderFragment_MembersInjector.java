/*
 * Fills a MortgageFinderFragment from two providers whenever injectMembers runs. The inherited
 * crashlytics field is written through BaseFragment_MembersInjector, and the presenter through
 * this class's static setter, which assigns the field directly.
 */
package ae.zalbenor.property.ui.mortgagefinder;

import ae.zalbenor.common.ui.base.BaseFragment_MembersInjector;
import ae.zalbenor.common.utils.CrashlyticsUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MortgageFinderFragment_MembersInjector implements MembersInjector<MortgageFinderFragment> {
  private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;

  private final Provider<MortgageFinderMvpPresenter<MortgageFinderView>> presenterProvider;

  /**
   * Stores both providers. Neither is called until injection.
   */
  public MortgageFinderFragment_MembersInjector(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<MortgageFinderMvpPresenter<MortgageFinderView>> presenterProvider) {
    this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MortgageFinderFragment> create(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<MortgageFinderMvpPresenter<MortgageFinderView>> presenterProvider) {
    return new MortgageFinderFragment_MembersInjector(crashlyticsUtilsProvider, presenterProvider);
  }

  /**
   * Fetches the crashlytics utils before the presenter. If the first get() throws, the presenter
   * is never set.
   */
  @Override
  public void injectMembers(MortgageFinderFragment instance) {
    BaseFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Needs a non-private presenter field in the fragment. Can be used alone to supply a presenter.
   */
  public static void injectPresenter(MortgageFinderFragment instance,
      MortgageFinderMvpPresenter<MortgageFinderView> presenter) {
    instance.presenter = presenter;
  }
}
