/*
 * Dagger members injector for TrendTabsFragment. It holds providers for the crash-reporting helper
 * and the tabs presenter, and on injectMembers it takes one instance from each and assigns it. The
 * crash helper is assigned through BaseFragment's injector, since that field belongs to the base
 * class. The presenter is written straight into the fragment's package-visible presenter field.
 */
package ae.zalbenor.ui.trendstab;

import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrendTabsFragment_MembersInjector implements MembersInjector<TrendTabsFragment> {
  private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;

  private final Provider<TrendTabsMvpPresenter<TrendTabsMvpView>> presenterProvider;

  public TrendTabsFragment_MembersInjector(Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<TrendTabsMvpPresenter<TrendTabsMvpView>> presenterProvider) {
    this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TrendTabsFragment> create(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<TrendTabsMvpPresenter<TrendTabsMvpView>> presenterProvider) {
    return new TrendTabsFragment_MembersInjector(crashlyticsUtilsProvider, presenterProvider);
  }

  public static void injectPresenter(TrendTabsFragment instance,
      TrendTabsMvpPresenter<TrendTabsMvpView> presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(TrendTabsFragment instance) {
    // The base-class field is filled first, then this class's presenter.
    BaseFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }
}
