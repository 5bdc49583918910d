/*
 * Sets the CrashlyticsUtils dependency of an ImageViewerActivity from the provider passed at
 * construction, once per injectMembers call.
 */
package ae.zalbenor.common.ui.imageviewer;

import ae.zalbenor.common.utils.CrashlyticsUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageViewerActivity_MembersInjector implements MembersInjector<ImageViewerActivity> {
    private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;

    public ImageViewerActivity_MembersInjector(Provider<CrashlyticsUtils> crashlyticsUtilsProvider) {
        this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
    }

    public static MembersInjector<ImageViewerActivity> create(Provider<CrashlyticsUtils> crashlyticsUtilsProvider) {
        // Equivalent to the constructor; the provider is stored, not read.
        return new ImageViewerActivity_MembersInjector(crashlyticsUtilsProvider);
    }

    public static void injectCrashlyticsUtils(ImageViewerActivity instance, CrashlyticsUtils crashlyticsUtils) {
        // The activity's field for this value is named utils.
        instance.utils = crashlyticsUtils;
    }


    @Override
    public void injectMembers(ImageViewerActivity instance) {
        // A provider that throws leaves utils unassigned.
        injectCrashlyticsUtils(instance, crashlyticsUtilsProvider.get());
    }
}
