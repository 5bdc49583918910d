/*
 * Produces the FirebaseRemoteConfig by passing an AppConfig from its provider to
 * SharedApplicationModule.firebaseRemoteConfig. A null result from that method throws
 * NullPointerException.
 */
package ae.zalbenor.common.di.module;

import ae.zalbenor.config.AppConfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedApplicationModule_ProvideFirebaseRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  private final SharedApplicationModule module;

  private final Provider<AppConfig> generalConfigProvider;

  public SharedApplicationModule_ProvideFirebaseRemoteConfigFactory(
      SharedApplicationModule module, Provider<AppConfig> generalConfigProvider) {
    this.module = module;
    this.generalConfigProvider = generalConfigProvider;
  }

  public static SharedApplicationModule_ProvideFirebaseRemoteConfigFactory create(
      SharedApplicationModule module, Provider<AppConfig> generalConfigProvider) {
    return new SharedApplicationModule_ProvideFirebaseRemoteConfigFactory(module, generalConfigProvider);
  }

  public static FirebaseRemoteConfig provideFirebaseRemoteConfig(SharedApplicationModule instance,
      AppConfig generalConfig) {
    return Preconditions.checkNotNull(instance.firebaseRemoteConfig(generalConfig), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FirebaseRemoteConfig get() {
    // Each call runs the module method again. That method fetches the shared getInstance() object
    // and reapplies the 4200-second interval and the AppConfig defaults to it.
    return provideFirebaseRemoteConfig(module, generalConfigProvider.get());
  }
}
