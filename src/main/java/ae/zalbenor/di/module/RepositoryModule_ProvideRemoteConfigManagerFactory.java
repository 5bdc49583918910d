/*
 * Supplies a RemoteConfigManager to Dagger. It passes a FirebaseRemoteConfig, AppConfig and
 * Preferences, each taken from a provider, to RepositoryModule.provideRemoteConfigManager. get()
 * resolves the three providers in order and routes through the static method of the same name,
 * which turns a null result into an exception.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.common.manager.RemoteConfigManager;
import ae.zalbenor.config.AppConfig;
import ae.zalbenor.library.common.prefs.Preferences;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideRemoteConfigManagerFactory implements Factory<RemoteConfigManager> {
    private final RepositoryModule module;

    /**
     * Firebase Remote Config client, resolved only when get() runs.
     */
    private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

    private final Provider<AppConfig> generalConfigProvider;

    /**
     * Preferences are handed to the manager together with the Firebase client and AppConfig.
     */
    private final Provider<Preferences> zalbeNorPreferencesProvider;

    /**
     * Stores references only. No Firebase or preference object is requested at construction time.
     */
    public RepositoryModule_ProvideRemoteConfigManagerFactory(RepositoryModule module,
                                                              Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
                                                              Provider<AppConfig> generalConfigProvider,
                                                              Provider<Preferences> zalbeNorPreferencesProvider) {
        this.module = module;
        this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
        this.generalConfigProvider = generalConfigProvider;
        this.zalbeNorPreferencesProvider = zalbeNorPreferencesProvider;
    }

    /**
     * Static equivalent of the constructor.
     */
    public static RepositoryModule_ProvideRemoteConfigManagerFactory create(RepositoryModule module,
                                                                            Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
                                                                            Provider<AppConfig> generalConfigProvider,
                                                                            Provider<Preferences> zalbeNorPreferencesProvider) {
        return new RepositoryModule_ProvideRemoteConfigManagerFactory(module,
                firebaseRemoteConfigProvider, generalConfigProvider,
                zalbeNorPreferencesProvider);
    }

    public static RemoteConfigManager provideRemoteConfigManager(RepositoryModule module,
                                                                 FirebaseRemoteConfig firebaseRemoteConfig,
                                                                 AppConfig generalConfig,
                                                                 Preferences zalbeNorPreferences) {
        // The module method shares this method's name but is an instance call on the module. A
        // null return raises a NullPointerException rather than propagating.
        return Preconditions.checkNotNull(module.provideRemoteConfigManager(firebaseRemoteConfig, generalConfig, zalbeNorPreferences), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RemoteConfigManager get() {
        // Order of resolution is Firebase client, then AppConfig, then preferences. If an earlier
        // provider throws, the later ones are not called.
        return provideRemoteConfigManager(module, firebaseRemoteConfigProvider.get(), generalConfigProvider.get(), zalbeNorPreferencesProvider.get());
    }
}
