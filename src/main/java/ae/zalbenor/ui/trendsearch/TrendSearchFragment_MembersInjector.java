/*
 * Dagger members injector that fills TrendSearchFragment's injected fields from two providers: the
 * base class's CrashlyticsUtils field through the base injector, then the presenter field. Each
 * injectMembers call asks both providers for a value, so the providers' scopes decide whether
 * fragments share instances.
 */
package ae.zalbenor.ui.trendsearch;

import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.ui.base.BaseBottomSheetFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrendSearchFragment_MembersInjector implements MembersInjector<TrendSearchFragment> {
  private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;

  private final Provider<TrendSearchMvpPresenter<TrendSearchMvpView>> presenterProvider;

  public TrendSearchFragment_MembersInjector(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<TrendSearchMvpPresenter<TrendSearchMvpView>> presenterProvider) {
    this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TrendSearchFragment> create(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<TrendSearchMvpPresenter<TrendSearchMvpView>> presenterProvider) {
    return new TrendSearchFragment_MembersInjector(crashlyticsUtilsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TrendSearchFragment instance) {
    BaseBottomSheetFragment_MembersInjector.injectCrashlyticsUtils(
        instance, crashlyticsUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      TrendSearchFragment instance, TrendSearchMvpPresenter<TrendSearchMvpView> presenter) {
    // A direct field write, possible because presenter is package-private and this class sits in
    // the same package.
    instance.presenter = presenter;
  }
}
