/*
 * Dagger members injector for PriceFragment that takes one value from each of two providers per
 * injectMembers call. The base fragment's crash-reporting helper is written first, through
 * BaseFragment_MembersInjector, and then the price presenter. The static injectPresenter sets only
 * the presenter field and can be used without building an injector.
 */
package ae.zalbenor.property.ui.price;

import ae.zalbenor.common.ui.base.BaseFragment_MembersInjector;
import ae.zalbenor.common.utils.CrashlyticsUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PriceFragment_MembersInjector implements MembersInjector<PriceFragment> {
  private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;

  private final Provider<PriceMvpPresenter<PriceView>> presenterProvider;

  public PriceFragment_MembersInjector(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<PriceMvpPresenter<PriceView>> presenterProvider) {
    this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PriceFragment> create(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<PriceMvpPresenter<PriceView>> presenterProvider) {
    return new PriceFragment_MembersInjector(crashlyticsUtilsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PriceFragment instance) {
    BaseFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PriceFragment instance,
      PriceMvpPresenter<PriceView> presenter) {
    // Direct field assignment; it neither validates the presenter nor calls it.
    instance.presenter = presenter;
  }
}
