/*
 * Provides the FirebaseRemoteConfig that AppModule.provideRemoteConfig builds from the app's
 * AppConfig. The AppConfig comes from a provider resolved on each get, so that binding must be
 * resolvable before the remote config can be built. Its type matches what the general config
 * factory produces.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.config.AppConfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFirebaseRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
    private final AppModule module;
    private final Provider<AppConfig> generalConfigProvider;

    public AppModule_ProvideFirebaseRemoteConfigFactory(AppModule module,
        Provider<AppConfig> generalConfigProvider) {
        this.module = module;
        this.generalConfigProvider = generalConfigProvider;
    }

    @Override
    public FirebaseRemoteConfig get() {
        // Resolving generalConfigProvider here runs whatever work that provider does to build the
        // AppConfig.
        return provideFirebaseRemoteConfig(module, generalConfigProvider.get());
    }

    public static AppModule_ProvideFirebaseRemoteConfigFactory create(AppModule module,
        Provider<AppConfig> generalConfigProvider) {
        return new AppModule_ProvideFirebaseRemoteConfigFactory(module, generalConfigProvider);
    }

    public static FirebaseRemoteConfig provideFirebaseRemoteConfig(AppModule instance, AppConfig generalConfig) {
        // The AppConfig is forwarded unchanged, and a null remote config stops here with a
        // NullPointerException.
        return Preconditions.checkNotNull(instance.provideRemoteConfig(generalConfig), "Cannot return null from a non-@Nullable @Provides method");
    }
}
