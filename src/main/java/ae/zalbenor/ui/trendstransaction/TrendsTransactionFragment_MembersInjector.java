/*
 * Sets the fragment's injected fields for Dagger: first the base fragment's crashlytics helper,
 * then the presenter. Each injection asks the providers for values through get. injectPresenter
 * writes the package-private field directly, so that field must stay visible to this package.
 */
package ae.zalbenor.ui.trendstransaction;

import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrendsTransactionFragment_MembersInjector implements MembersInjector<TrendsTransactionFragment> {
  private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;

  private final Provider<TrendsTransactionMvpPresenter<TrendsTransactionView>> presenterProvider;

  public TrendsTransactionFragment_MembersInjector(Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<TrendsTransactionMvpPresenter<TrendsTransactionView>> presenterProvider) {
    this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TrendsTransactionFragment> create(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<TrendsTransactionMvpPresenter<TrendsTransactionView>> presenterProvider) {
    return new TrendsTransactionFragment_MembersInjector(crashlyticsUtilsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TrendsTransactionFragment instance) {
    BaseFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtilsProvider.get());
    // The provider is asked again on each call, so whether fragments share one presenter depends
    // on the provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TrendsTransactionFragment instance,
      TrendsTransactionMvpPresenter<TrendsTransactionView> presenter) {
    instance.presenter = presenter;
  }
}
