/*
 * Fills PerformanceFragment's injected fields from two providers. injectMembers first sets the
 * base fragment's CrashlyticsUtils through BaseFragment_MembersInjector, then sets the presenter.
 * Each injection calls get() on its provider, so whether instances are shared depends on how those
 * providers are bound.
 */
package ae.zalbenor.ui.performance;

import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PerformanceFragment_MembersInjector implements MembersInjector<PerformanceFragment> {
  private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;

  private final Provider<PerformanceMvpPresenter<PerformanceMvpView>> presenterProvider;

  public PerformanceFragment_MembersInjector(Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<PerformanceMvpPresenter<PerformanceMvpView>> presenterProvider) {
    this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PerformanceFragment> create(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<PerformanceMvpPresenter<PerformanceMvpView>> presenterProvider) {
    return new PerformanceFragment_MembersInjector(crashlyticsUtilsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PerformanceFragment instance) {
    BaseFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, which needs presenter to be visible within the package.
   */
  public static void injectPresenter(PerformanceFragment instance,
      PerformanceMvpPresenter<PerformanceMvpView> presenter) {
    instance.presenter = presenter;
  }
}
