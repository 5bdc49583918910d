/*
 * Supplies a SearchServiceProvider by passing a Gson, SessionProvider, AppConfig, Application and
 * CrashlyticsUtils to the module's provideLeadCache. The get method resolves the five providers
 * and delegates to the static provideSearchServiceCreator, which performs the call and rejects
 * null. Callers holding resolved values can use the static method directly. The factory keeps no
 * result, so repeated get calls each invoke the module.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.network.SearchServiceProvider;
import ae.zalbenor.config.AppConfig;
import ae.zalbenor.auth.session.SessionProvider;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideSearchServiceCreatorFactory implements Factory<SearchServiceProvider> {
  /**
   * Instance on which provideLeadCache is called; it is fixed at construction and used by every
   * get.
   */
  private final DataStoreModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<SessionProvider> networkConfigProvider;

  private final Provider<AppConfig> generalConfigProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;

  public NetworkModule_ProvideSearchServiceCreatorFactory(DataStoreModule module,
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
   * Static shortcut for the constructor; providers are stored unchecked and first called inside
   * get.
   */
  public static NetworkModule_ProvideSearchServiceCreatorFactory create(DataStoreModule module,
      Provider<Gson> gsonProvider, Provider<SessionProvider> networkConfigProvider,
      Provider<AppConfig> generalConfigProvider, Provider<Application> applicationProvider,
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider) {
    return new NetworkModule_ProvideSearchServiceCreatorFactory(module, gsonProvider, networkConfigProvider, generalConfigProvider, applicationProvider, crashlyticsUtilsProvider);
  }

  public static SearchServiceProvider provideSearchServiceCreator(DataStoreModule instance,
      Gson gson, SessionProvider sessionProvider, AppConfig appConfig, Application application,
      CrashlyticsUtils crashlyticsUtils) {
    // A null from provideLeadCache becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideLeadCache(gson, sessionProvider, appConfig, application, crashlyticsUtils), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SearchServiceProvider get() {
    // Providers are queried left to right in parameter order, and a throw from any of them stops
    // the module call.
    return provideSearchServiceCreator(module, gsonProvider.get(), networkConfigProvider.get(), generalConfigProvider.get(), applicationProvider.get(), crashlyticsUtilsProvider.get());
  }
}
