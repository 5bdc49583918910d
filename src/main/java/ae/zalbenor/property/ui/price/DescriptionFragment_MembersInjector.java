/*
 * Dagger members injector that fills a DescriptionFragment's dependency fields from two providers.
 * injectMembers calls get() on each provider once per call. It writes the crash-reporting helper
 * through the base fragment's injector before the presenter, so base-class fields are set first.
 * The static methods let other generated code set one field without an injector instance.
 */
package ae.zalbenor.property.ui.price;

import ae.zalbenor.common.ui.base.BaseFragment_MembersInjector;
import ae.zalbenor.common.utils.CrashlyticsUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DescriptionFragment_MembersInjector implements MembersInjector<DescriptionFragment> {
  private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;

  private final Provider<DescriptionMvpPresenter<DescriptionView>> presenterProvider;

  public DescriptionFragment_MembersInjector(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<DescriptionMvpPresenter<DescriptionView>> presenterProvider) {
    this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DescriptionFragment> create(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<DescriptionMvpPresenter<DescriptionView>> presenterProvider) {
    return new DescriptionFragment_MembersInjector(crashlyticsUtilsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DescriptionFragment instance) {
    BaseFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DescriptionFragment instance,
      DescriptionMvpPresenter<DescriptionView> presenter) {
    // Plain field write with no null check, so the fragment's presenter field must be visible from
    // this package.
    instance.presenter = presenter;
  }
}
