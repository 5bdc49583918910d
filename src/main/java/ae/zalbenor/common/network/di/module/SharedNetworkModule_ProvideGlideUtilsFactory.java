/*
 * Supplies GlideUtils through Dagger's Factory. get() reads a SessionProvider and an AppConfig
 * from their providers and passes them to NetworkServicesModule.provideGlideUtils. The factory
 * stores no result, so each get() calls the module again.
 */
package ae.zalbenor.common.network.di.module;

import ae.zalbenor.common.network.utils.GlideUtils;
import ae.zalbenor.config.AppConfig;
import ae.zalbenor.auth.session.SessionProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedNetworkModule_ProvideGlideUtilsFactory implements Factory<GlideUtils> {
  private final NetworkServicesModule module;

  private final Provider<SessionProvider> networkConfigProvider;

  private final Provider<AppConfig> generalConfigProvider;

  public SharedNetworkModule_ProvideGlideUtilsFactory(NetworkServicesModule module,
      Provider<SessionProvider> networkConfigProvider,
      Provider<AppConfig> generalConfigProvider) {
    this.module = module;
    this.networkConfigProvider = networkConfigProvider;
    this.generalConfigProvider = generalConfigProvider;
  }

  @Override
  public GlideUtils get() {
    // Reads both providers on each call rather than in the constructor, so nothing is resolved
    // until get() runs.
    return provideGlideUtils(module, networkConfigProvider.get(), generalConfigProvider.get());
  }

  public static SharedNetworkModule_ProvideGlideUtilsFactory create(NetworkServicesModule module,
      Provider<SessionProvider> networkConfigProvider,
      Provider<AppConfig> generalConfigProvider) {
    return new SharedNetworkModule_ProvideGlideUtilsFactory(module, networkConfigProvider, generalConfigProvider);
  }

  public static GlideUtils provideGlideUtils(NetworkServicesModule instance,
      SessionProvider networkConfig, AppConfig generalConfig) {
    // A null from the module raises NullPointerException with the given message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provideGlideUtils(networkConfig, generalConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
