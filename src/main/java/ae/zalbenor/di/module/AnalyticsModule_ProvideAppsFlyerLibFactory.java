/*
 * Supplies the AppsFlyerLib instance by calling the module's provideAppsFlyer with no inputs, and
 * a null return makes checkNotNull throw a NullPointerException. The factory has no providers, so
 * get depends only on the module.
 */
package ae.zalbenor.di.module;

import com.appsflyer.AppsFlyerLib;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_ProvideAppsFlyerLibFactory implements Factory<AppsFlyerLib> {
  private final ThirdPartyModule module;

  public AnalyticsModule_ProvideAppsFlyerLibFactory(ThirdPartyModule module) {
    this.module = module;
  }

  @Override
  public AppsFlyerLib get() {
    return provideAppsFlyerLib(module);
  }

  public static AnalyticsModule_ProvideAppsFlyerLibFactory create(ThirdPartyModule module) {
    return new AnalyticsModule_ProvideAppsFlyerLibFactory(module);
  }

  public static AppsFlyerLib provideAppsFlyerLib(ThirdPartyModule instance) {
    return Preconditions.checkNotNull(instance.provideAppsFlyer(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
