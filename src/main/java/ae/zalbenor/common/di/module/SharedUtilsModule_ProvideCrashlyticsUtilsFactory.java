/*
 * Produces CrashlyticsUtils by calling provideCoreUtils on an AppModule and needs no other
 * dependency. A null from that method throws NullPointerException.
 */
package ae.zalbenor.common.di.module;

import ae.zalbenor.common.utils.CrashlyticsUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedUtilsModule_ProvideCrashlyticsUtilsFactory implements Factory<CrashlyticsUtils> {
  private final AppModule module;

  public SharedUtilsModule_ProvideCrashlyticsUtilsFactory(AppModule module) {
    this.module = module;
  }

  public static SharedUtilsModule_ProvideCrashlyticsUtilsFactory create(AppModule module) {
    return new SharedUtilsModule_ProvideCrashlyticsUtilsFactory(module);
  }

  public static CrashlyticsUtils provideCrashlyticsUtils(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideCoreUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CrashlyticsUtils get() {
    // Nothing is cached, so every get() calls provideCoreUtils again.
    return provideCrashlyticsUtils(module);
  }
}
