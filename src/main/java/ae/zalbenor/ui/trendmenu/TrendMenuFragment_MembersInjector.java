/*
 * Dagger members injector that fills a TrendMenuFragment's injected fields from two providers. The
 * base fragment's Crashlytics helper goes through BaseFragment_MembersInjector, then the presenter
 * is set directly. Each injectMembers call fetches a fresh value from each provider, and the
 * injector keeps no other state.
 */
package ae.zalbenor.ui.trendmenu;

import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrendMenuFragment_MembersInjector implements MembersInjector<TrendMenuFragment> {

	private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;
	private final Provider<TrendMenuMvpPresenter<TrendMenuView>> presenterProvider;

	public TrendMenuFragment_MembersInjector(Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
	                                         Provider<TrendMenuMvpPresenter<TrendMenuView>> presenterProvider) {
		this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<TrendMenuFragment> create(Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
	                                                        Provider<TrendMenuMvpPresenter<TrendMenuView>> presenterProvider) {
		return new TrendMenuFragment_MembersInjector(crashlyticsUtilsProvider, presenterProvider);
	}

	@Override
	public void injectMembers(TrendMenuFragment instance) {
		// Base class fields are injected before the subclass's own field.
		BaseFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtilsProvider.get());
		injectPresenter(instance, presenterProvider.get());
	}

	/**
	 * Writes the package-private field directly, which requires this class to sit in the
	 * fragment's package.
	 */
	public static void injectPresenter(TrendMenuFragment instance, TrendMenuMvpPresenter<TrendMenuView> presenter) {
		instance.presenter = presenter;
	}
}
