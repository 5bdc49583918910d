/*
 * Fills a PropertySearchFragment's injected fields from two providers: the crash reporting helper
 * declared on the base bottom sheet class, and the screen presenter. Each injectMembers call asks
 * both providers again, so whether instances are shared depends on the providers' scope.
 */
package ae.zalbenor.ui.propertysearch;

import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.ui.base.BaseBottomSheetFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PropertySearchFragment_MembersInjector implements MembersInjector<PropertySearchFragment> {
    private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;

    private final Provider<PropertySearchMvpPresenter<PropertySearchView>> presenterProvider;

    public PropertySearchFragment_MembersInjector(
            Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
            Provider<PropertySearchMvpPresenter<PropertySearchView>> presenterProvider) {
        this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PropertySearchFragment> create(
            Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
            Provider<PropertySearchMvpPresenter<PropertySearchView>> presenterProvider) {
        return new PropertySearchFragment_MembersInjector(crashlyticsUtilsProvider, presenterProvider);
    }

    /**
     * Writes the package-visible field directly, which is why this class must sit in the
     * fragment's package.
     */
    public static void injectPresenter(
            PropertySearchFragment instance, PropertySearchMvpPresenter<PropertySearchView> presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(PropertySearchFragment instance) {
        // The base class field is filled through the base class's own injector, so this class
        // repeats none of that logic.
        BaseBottomSheetFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtilsProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }
}
