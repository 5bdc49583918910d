/*
 * Sets the CrashlyticsUtils, AppConfig and NetworkUtils fields of a BaseActivity from three
 * Providers held since construction. The providers are queried only inside injectMembers.
 * injectMembers passes each result to a static setter that assigns the field directly, so those
 * fields must be visible to this package.
 */
package ae.zalbenor.common.ui.base;

import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.common.utils.NetworkUtils;
import ae.zalbenor.config.AppConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
    private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;

    private final Provider<AppConfig> generalConfigProvider;

    private final Provider<NetworkUtils> networkUtilsProvider;

    public BaseActivity_MembersInjector(Provider<CrashlyticsUtils> crashlyticsUtilsProvider, Provider<AppConfig> generalConfigProvider, Provider<NetworkUtils> networkUtilsProvider) {
        this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
        this.generalConfigProvider = generalConfigProvider;
        this.networkUtilsProvider = networkUtilsProvider;
    }

    /**
     * Same as calling the constructor; no provider is queried here.
     */
    public static MembersInjector<BaseActivity> create(Provider<CrashlyticsUtils> crashlyticsUtilsProvider, Provider<AppConfig> generalConfigProvider, Provider<NetworkUtils> networkUtilsProvider) {
        return new BaseActivity_MembersInjector(crashlyticsUtilsProvider, generalConfigProvider, networkUtilsProvider);
    }

    public static void injectCrashlyticsUtils(BaseActivity instance, CrashlyticsUtils crashlyticsUtils) {
        instance.crashlyticsUtils = crashlyticsUtils;
    }

    /**
     * The AppConfig value is stored in the field generalConfig.
     */
    public static void injectGeneralConfig(BaseActivity instance, AppConfig generalConfig) {
        instance.generalConfig = generalConfig;
    }

    public static void injectNetworkUtils(BaseActivity instance, NetworkUtils networkUtils) {
        instance.networkUtils = networkUtils;
    }


    @Override
    public void injectMembers(BaseActivity instance) {
        // Fields are filled in this order, with one get() per provider per call; if a get()
        // throws, the fields after it keep their previous values.
        injectCrashlyticsUtils(instance, crashlyticsUtilsProvider.get());
        injectGeneralConfig(instance, generalConfigProvider.get());
        injectNetworkUtils(instance, networkUtilsProvider.get());
    }
}
