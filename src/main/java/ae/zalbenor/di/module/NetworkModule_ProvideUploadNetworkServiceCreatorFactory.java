/*
 * Supplies an UploadServiceProvider by passing a Gson, SessionProvider, AppConfig, Application and
 * CrashlyticsUtils to the module's provideSearchCache. The get method resolves the five providers
 * and hands them to the static provideUploadNetworkServiceCreator, which makes the call and
 * refuses a null result. The static method also serves callers that already hold the values. No
 * instance is remembered, so each get produces a fresh module call.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.network.UploadServiceProvider;
import ae.zalbenor.config.AppConfig;
import ae.zalbenor.auth.session.SessionProvider;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideUploadNetworkServiceCreatorFactory implements Factory<UploadServiceProvider> {
  /**
   * Module on which provideSearchCache is invoked, shared across all get calls.
   */
  private final DataStoreModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<SessionProvider> networkConfigProvider;

  private final Provider<AppConfig> generalConfigProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;

  public NetworkModule_ProvideUploadNetworkServiceCreatorFactory(DataStoreModule module,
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
   * Equivalent to the constructor; nothing is resolved or validated until get runs.
   */
  public static NetworkModule_ProvideUploadNetworkServiceCreatorFactory create(
      DataStoreModule module, Provider<Gson> gsonProvider,
      Provider<SessionProvider> networkConfigProvider, Provider<AppConfig> generalConfigProvider,
      Provider<Application> applicationProvider,
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider) {
    return new NetworkModule_ProvideUploadNetworkServiceCreatorFactory(module, gsonProvider, networkConfigProvider, generalConfigProvider, applicationProvider, crashlyticsUtilsProvider);
  }

  public static UploadServiceProvider provideUploadNetworkServiceCreator(DataStoreModule instance,
      Gson gson, SessionProvider sessionProvider, AppConfig appConfig, Application application,
      CrashlyticsUtils crashlyticsUtils) {
    // checkNotNull turns a null from provideSearchCache into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideSearchCache(gson, sessionProvider, appConfig, application, crashlyticsUtils), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UploadServiceProvider get() {
    // Each argument's provider is resolved in parameter order; an exception from one leaves the
    // later providers untouched and skips the module.
    return provideUploadNetworkServiceCreator(module, gsonProvider.get(), networkConfigProvider.get(), generalConfigProvider.get(), applicationProvider.get(), crashlyticsUtilsProvider.get());
  }
}
