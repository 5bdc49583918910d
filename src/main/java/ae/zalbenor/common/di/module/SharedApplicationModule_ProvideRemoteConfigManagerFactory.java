/*
 * Produces a RemoteConfigManager by gathering a FirebaseRemoteConfig, an AppConfig and Preferences
 * from three providers and passing them to SharedApplicationModule.remoteConfigManager. The static
 * provideRemoteConfigManager takes the same values directly and turns a null result into a
 * NullPointerException. get() just resolves the providers and delegates to it.
 */
package ae.zalbenor.common.di.module;

import ae.zalbenor.common.manager.RemoteConfigManager;
import ae.zalbenor.config.AppConfig;
import ae.zalbenor.library.common.prefs.Preferences;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedApplicationModule_ProvideRemoteConfigManagerFactory implements Factory<RemoteConfigManager> {
  private final SharedApplicationModule module;

  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private final Provider<AppConfig> generalConfigProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * Only stores references. The providers are not called here, so building this factory does not
   * yet create the remote config or the preferences.
   */
  public SharedApplicationModule_ProvideRemoteConfigManagerFactory(
      SharedApplicationModule module, Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<AppConfig> generalConfigProvider, Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.generalConfigProvider = generalConfigProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static SharedApplicationModule_ProvideRemoteConfigManagerFactory create(
      SharedApplicationModule module, Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<AppConfig> generalConfigProvider, Provider<Preferences> preferencesProvider) {
    return new SharedApplicationModule_ProvideRemoteConfigManagerFactory(module, firebaseRemoteConfigProvider, generalConfigProvider, preferencesProvider);
  }

  public static RemoteConfigManager provideRemoteConfigManager(SharedApplicationModule instance,
      FirebaseRemoteConfig firebaseRemoteConfig, AppConfig generalConfig, Preferences preferences) {
    return Preconditions.checkNotNull(instance.remoteConfigManager(firebaseRemoteConfig, generalConfig, preferences), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RemoteConfigManager get() {
    // The three providers are read left to right on every call. Whether they return shared
    // instances depends on how they were bound, since this class caches nothing.
    return provideRemoteConfigManager(module, firebaseRemoteConfigProvider.get(), generalConfigProvider.get(), preferencesProvider.get());
  }
}
