/*
 * Supplies AppsFlyerUserProperties. get resolves the Application, the AppsFlyerLib instance and
 * AppConfig, passes them to the module's provideAnalyticsTracker, and rejects a null result. The
 * AppsFlyerLib input also has its own factory in this package,
 * AnalyticsModule_ProvideAppsFlyerLibFactory, which builds it from the module alone.
 */
package ae.zalbenor.di.module;

import android.app.Application;

import ae.zalbenor.appsflyer.AppsFlyerUserProperties;
import ae.zalbenor.config.AppConfig;

import com.appsflyer.AppsFlyerLib;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideAppsFlyerDispatcherFactory implements Factory<AppsFlyerUserProperties> {
  private final ThirdPartyModule module;
  /**
   * Typed as Application rather than Context, so it resolves a binding of the Application type and
   * not just any Context.
   */
  private final Provider<Application> applicationProvider;
  private final Provider<AppsFlyerLib> appsFlyerLibProvider;
  private final Provider<AppConfig> generalConfigProvider;

  public AnalyticsModule_ProvideAppsFlyerDispatcherFactory(ThirdPartyModule module,
      Provider<Application> applicationProvider, Provider<AppsFlyerLib> appsFlyerLibProvider,
      Provider<AppConfig> generalConfigProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.appsFlyerLibProvider = appsFlyerLibProvider;
    this.generalConfigProvider = generalConfigProvider;
  }

  @Override
  public AppsFlyerUserProperties get() {
    return provideAppsFlyerDispatcher(module, applicationProvider.get(), appsFlyerLibProvider.get(),
        generalConfigProvider.get());
  }

  public static AnalyticsModule_ProvideAppsFlyerDispatcherFactory create(ThirdPartyModule module,
      Provider<Application> applicationProvider, Provider<AppsFlyerLib> appsFlyerLibProvider,
      Provider<AppConfig> generalConfigProvider) {
    return new AnalyticsModule_ProvideAppsFlyerDispatcherFactory(module, applicationProvider, appsFlyerLibProvider,
        generalConfigProvider);
  }

  public static AppsFlyerUserProperties provideAppsFlyerDispatcher(ThirdPartyModule instance,
      Application application, AppsFlyerLib appsFlyerLib, AppConfig generalConfig) {
    // The module method called is provideAnalyticsTracker, whose name differs from this static
    // method's. A null return causes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAnalyticsTracker(application, appsFlyerLib, generalConfig),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
