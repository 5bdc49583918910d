/*
 * A Dagger members injector that fills the fragment's injected fields from two providers.
 * injectMembers first sets the crash-reporting helper through the base fragment's injector, then
 * sets the presenter through the static injectPresenter. Each provider is asked for a value on
 * every injectMembers call, so the provider decides whether instances are shared. The static
 * methods let other generated code inject a single field without building this object.
 */
package ae.zalbenor.ui.learnmore;

import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.ui.base.BaseFragment_MembersInjector;
import ae.zalbenor.ui.performance.PerformanceMvpPresenter;
import ae.zalbenor.ui.performance.PerformanceMvpView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PerformanceLearnMoreFragment_MembersInjector implements MembersInjector<PerformanceLearnMoreFragment> {
  private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;

  private final Provider<PerformanceMvpPresenter<PerformanceMvpView>> presenterProvider;

  public PerformanceLearnMoreFragment_MembersInjector(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<PerformanceMvpPresenter<PerformanceMvpView>> presenterProvider) {
    this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PerformanceLearnMoreFragment> create(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<PerformanceMvpPresenter<PerformanceMvpView>> presenterProvider) {
    return new PerformanceLearnMoreFragment_MembersInjector(crashlyticsUtilsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PerformanceLearnMoreFragment instance) {
    // Base-class fields are filled before this class's own field, following the class hierarchy.
    BaseFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so presenter must stay non-private and in this package.
   */
  public static void injectPresenter(PerformanceLearnMoreFragment instance,
      PerformanceMvpPresenter<PerformanceMvpView> presenter) {
    instance.presenter = presenter;
  }
}
