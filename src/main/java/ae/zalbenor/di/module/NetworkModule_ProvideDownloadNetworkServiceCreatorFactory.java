/*
 * Supplies a DownloadServiceProvider by pulling a Gson, SessionProvider, AppConfig, Application
 * and CrashlyticsUtils from injected providers and passing them to the module's
 * providePropertyCache. The get method resolves the providers and forwards to the static
 * provideDownloadNetworkServiceCreator, which makes the module call and rejects a null result.
 * That static method can also be called directly with values that are already resolved. Nothing is
 * cached here, so every get runs the module method again.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.network.DownloadServiceProvider;
import ae.zalbenor.config.AppConfig;
import ae.zalbenor.auth.session.SessionProvider;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideDownloadNetworkServiceCreatorFactory implements Factory<DownloadServiceProvider> {
  /**
   * Module whose providePropertyCache builds the result; every get call shares this one instance.
   */
  private final DataStoreModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<SessionProvider> networkConfigProvider;

  private final Provider<AppConfig> generalConfigProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;

  public NetworkModule_ProvideDownloadNetworkServiceCreatorFactory(DataStoreModule module,
      Provider<Gson> gsonProvider, Provider<SessionProvider> networkConfigProvider,
      Provider<AppConfig> generalConfigProvider, Provider<Application> applicationProvider,
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.networkConfigProvider = networkConfigProvider;
    this.generalConfigProvider = generalConfigProvider;
    this.applicationProvider = applicationProvider;
    this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
  }

  /**
   * Does the same as the constructor and adds no checks, so a null provider only fails later, when
   * get calls it.
   */
  public static NetworkModule_ProvideDownloadNetworkServiceCreatorFactory create(DataStoreModule module,
      Provider<Gson> gsonProvider, Provider<SessionProvider> networkConfigProvider,
      Provider<AppConfig> generalConfigProvider, Provider<Application> applicationProvider,
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider) {
    return new NetworkModule_ProvideDownloadNetworkServiceCreatorFactory(module, gsonProvider, networkConfigProvider, generalConfigProvider, applicationProvider, crashlyticsUtilsProvider);
  }

  public static DownloadServiceProvider provideDownloadNetworkServiceCreator(
      DataStoreModule instance, Gson gson, SessionProvider sessionProvider, AppConfig appConfig,
      Application application, CrashlyticsUtils crashlyticsUtils) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // callers never receive null.
    return Preconditions.checkNotNull(instance.providePropertyCache(gson, sessionProvider, appConfig, application, crashlyticsUtils), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DownloadServiceProvider get() {
    // Java evaluates arguments left to right, so providers are queried in parameter order; if one
    // throws, the rest are skipped and the module is not called.
    return provideDownloadNetworkServiceCreator(module, gsonProvider.get(), networkConfigProvider.get(), generalConfigProvider.get(), applicationProvider.get(), crashlyticsUtilsProvider.get());
  }
}
