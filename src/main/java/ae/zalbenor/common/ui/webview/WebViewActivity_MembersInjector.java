/*
 * Sets the CrashlyticsUtils field of a WebViewActivity from a stored provider whenever
 * injectMembers is called.
 */
package ae.zalbenor.common.ui.webview;

import ae.zalbenor.common.utils.CrashlyticsUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
    private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;

    public WebViewActivity_MembersInjector(Provider<CrashlyticsUtils> crashlyticsUtilsProvider) {
        this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
    }

    public static MembersInjector<WebViewActivity> create(Provider<CrashlyticsUtils> crashlyticsUtilsProvider) {
        // Equivalent to the constructor; nothing is fetched until injectMembers.
        return new WebViewActivity_MembersInjector(crashlyticsUtilsProvider);
    }

    public static void injectCrashlyticsUtils(WebViewActivity instance, CrashlyticsUtils crashlyticsUtils) {
        // This is a direct assignment, so crashlyticsUtils must be visible within this package.
        instance.crashlyticsUtils = crashlyticsUtils;
    }


    @Override
    public void injectMembers(WebViewActivity instance) {
        // Exactly one get() per injection; a throwing provider propagates and leaves the field
        // unset.
        injectCrashlyticsUtils(instance, crashlyticsUtilsProvider.get());
    }
}
