/*
 * Sets the CrashlyticsUtils field of a BaseFragment from a stored provider when injectMembers
 * runs.
 */
package ae.zalbenor.common.ui.base;

import ae.zalbenor.common.utils.CrashlyticsUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
    private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;

    public BaseFragment_MembersInjector(Provider<CrashlyticsUtils> crashlyticsUtilsProvider) {
        this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
    }

    public static MembersInjector<BaseFragment> create(Provider<CrashlyticsUtils> crashlyticsUtilsProvider) {
        return new BaseFragment_MembersInjector(crashlyticsUtilsProvider);
    }

    /**
     * PropertiesListFragment_MembersInjector calls this directly to set the inherited field on a
     * PropertiesListFragment, without creating this injector.
     */
    public static void injectCrashlyticsUtils(BaseFragment instance, CrashlyticsUtils crashlyticsUtils) {
        instance.crashlyticsUtils = crashlyticsUtils;
    }


    @Override
    public void injectMembers(BaseFragment instance) {
        // One get() per call; the provider is not read before this point.
        injectCrashlyticsUtils(instance, crashlyticsUtilsProvider.get());
    }
}
