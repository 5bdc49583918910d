/*
 * Dagger members injector for PriceTrendsFragment. Each injectMembers call takes one value from
 * each provider, sets the base fragment's crash-reporting helper through the base injector, and
 * then sets the price-trends presenter. The static create builds an injector from the providers,
 * and injectPresenter writes the presenter field on its own.
 */
package ae.zalbenor.property.ui.trends;

import ae.zalbenor.common.ui.base.BaseFragment_MembersInjector;
import ae.zalbenor.common.utils.CrashlyticsUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PriceTrendsFragment_MembersInjector implements MembersInjector<PriceTrendsFragment> {
  private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;

  private final Provider<PriceTrendsMvpPresenter<PriceTrendsView>> presenterProvider;

  public PriceTrendsFragment_MembersInjector(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<PriceTrendsMvpPresenter<PriceTrendsView>> presenterProvider) {
    this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PriceTrendsFragment> create(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<PriceTrendsMvpPresenter<PriceTrendsView>> presenterProvider) {
    return new PriceTrendsFragment_MembersInjector(crashlyticsUtilsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PriceTrendsFragment instance) {
    BaseFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PriceTrendsFragment instance,
      PriceTrendsMvpPresenter<PriceTrendsView> presenter) {
    // Single field write, visible to this class because it shares the fragment's package.
    instance.presenter = presenter;
  }
}
