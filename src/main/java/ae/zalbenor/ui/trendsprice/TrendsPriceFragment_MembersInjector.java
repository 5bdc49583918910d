/*
 * Fills the injected fields of TrendsPriceFragment from three providers: CrashlyticsUtils through
 * the base fragment's injector, then the number formatter and the presenter through the static
 * setters below. Each injectMembers call asks every provider for an instance at that moment, so
 * whether fragments share these objects depends on how the providers are scoped.
 */
package ae.zalbenor.ui.trendsprice;

import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.ui.base.BaseFragment_MembersInjector;
import ae.zalbenor.utils.NumberFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrendsPriceFragment_MembersInjector
        implements
                MembersInjector<TrendsPriceFragment> {
    private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;

    private final Provider<NumberFormatter> numberUtilsProvider;

    private final Provider<TrendsPriceMvpPresenter<TrendsPriceMvpView>> presenterProvider;

    public TrendsPriceFragment_MembersInjector(
            Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
            Provider<NumberFormatter> numberUtilsProvider,
            Provider<TrendsPriceMvpPresenter<TrendsPriceMvpView>> presenterProvider) {
        this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
        this.numberUtilsProvider = numberUtilsProvider;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Factory that does the same as the constructor and only stores the providers.
     */
    public static MembersInjector<TrendsPriceFragment>
            create(
                    Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
                    Provider<NumberFormatter> numberUtilsProvider,
                    Provider<TrendsPriceMvpPresenter<TrendsPriceMvpView>> presenterProvider) {
        return new TrendsPriceFragment_MembersInjector(
                crashlyticsUtilsProvider, numberUtilsProvider, presenterProvider);
    }

    @Override
    public void injectMembers(TrendsPriceFragment instance) {
        BaseFragment_MembersInjector.injectCrashlyticsUtils(
                instance, crashlyticsUtilsProvider.get());
        // The base class's field is filled first, then this class's own two fields.
        injectNumberUtils(instance, numberUtilsProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Writes the field directly, which works because numberUtils and presenter are package-private
     * and this class is in the same package.
     */
    public static void injectNumberUtils(
            TrendsPriceFragment instance, NumberFormatter numberUtils) {
        instance.numberUtils = numberUtils;
    }

    public static void injectPresenter(
            TrendsPriceFragment instance,
            TrendsPriceMvpPresenter<TrendsPriceMvpView> presenter) {
        instance.presenter = presenter;
    }
}
