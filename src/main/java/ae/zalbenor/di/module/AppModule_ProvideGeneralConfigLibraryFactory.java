/*
 * Creates the AppConfig binding by calling AppModule.provideAppSettings with the Context from its
 * provider. The Snowplow tracker and Firebase Remote Config factories both take this AppConfig
 * type as input, so a change to how it is built reaches both.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.config.AppConfig;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideGeneralConfigLibraryFactory implements Factory<AppConfig> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public AppModule_ProvideGeneralConfigLibraryFactory(AppModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public AppConfig get() {
        return provideGeneralConfigLibrary(module, contextProvider.get());
    }

    public static AppModule_ProvideGeneralConfigLibraryFactory create(AppModule module,
            Provider<Context> contextProvider) {
        return new AppModule_ProvideGeneralConfigLibraryFactory(module, contextProvider);
    }

    public static AppConfig provideGeneralConfigLibrary(AppModule instance, Context context) {
        // A null AppConfig from the module throws a NullPointerException with the message below.
        return Preconditions.checkNotNull(instance.provideAppSettings(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
