/*
 * Sets the single CrashlyticsUtils dependency of a BaseBottomSheet, taking it from the provider
 * given at construction each time injectMembers runs.
 */
package ae.zalbenor.common.ui.base;

import ae.zalbenor.common.utils.CrashlyticsUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseBottomSheetFragment_MembersInjector implements MembersInjector<BaseBottomSheet> {
    private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;

    public BaseBottomSheetFragment_MembersInjector(Provider<CrashlyticsUtils> crashlyticsUtilsProvider) {
        this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
    }

    public static MembersInjector<BaseBottomSheet> create(Provider<CrashlyticsUtils> crashlyticsUtilsProvider) {
        return new BaseBottomSheetFragment_MembersInjector(crashlyticsUtilsProvider);
    }

    public static void injectCrashlyticsUtils(BaseBottomSheet instance, CrashlyticsUtils crashlyticsUtils) {
        // The target field on BaseBottomSheet is named utils, not crashlyticsUtils.
        instance.utils = crashlyticsUtils;
    }


    @Override
    public void injectMembers(BaseBottomSheet instance) {
        // Calls get() once per injection; a provider that throws leaves utils unchanged.
        injectCrashlyticsUtils(instance, crashlyticsUtilsProvider.get());
    }
}
