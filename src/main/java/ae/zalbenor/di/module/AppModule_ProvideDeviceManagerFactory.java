/*
 * Creates the DeviceManager binding by calling AppModule.provideLocaleHelper with a Context and a
 * CrashlyticsUtils. get resolves both providers, context first, and hands them to the static
 * provideDeviceManager. That method returns the module's result once it has passed a null check.
 * Nothing is cached here, so each get call goes back to the module.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.utils.DeviceManager;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDeviceManagerFactory implements Factory<DeviceManager> {
    private final AppModule module;
    private final Provider<Context> contextProvider;
    private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;

    public AppModule_ProvideDeviceManagerFactory(AppModule module,
            Provider<Context> contextProvider, Provider<CrashlyticsUtils> crashlyticsUtilsProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
    }

    @Override
    public DeviceManager get() {
        // The order of the two provider reads matches the parameter order of provideDeviceManager.
        return provideDeviceManager(module, contextProvider.get(), crashlyticsUtilsProvider.get());
    }

    public static AppModule_ProvideDeviceManagerFactory create(AppModule module,
            Provider<Context> contextProvider, Provider<CrashlyticsUtils> crashlyticsUtilsProvider) {
        return new AppModule_ProvideDeviceManagerFactory(module, contextProvider, crashlyticsUtilsProvider);
    }

    public static DeviceManager provideDeviceManager(AppModule instance, Context context, CrashlyticsUtils crashlyticsUtils) {
        // Both values are forwarded unchanged. A null from the module throws a
        // NullPointerException with the message below.
        return Preconditions.checkNotNull(instance.provideLocaleHelper(context, crashlyticsUtils), "Cannot return null from a non-@Nullable @Provides method");
    }
}
