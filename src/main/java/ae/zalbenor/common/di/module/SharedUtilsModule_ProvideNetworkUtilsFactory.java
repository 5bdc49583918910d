/*
 * Produces NetworkUtils by calling provideDeviceUtils on an AppModule and needs no other
 * dependency. A null from that method throws NullPointerException.
 */
package ae.zalbenor.common.di.module;

import ae.zalbenor.common.utils.NetworkUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedUtilsModule_ProvideNetworkUtilsFactory implements Factory<NetworkUtils> {
  private final AppModule module;

  public SharedUtilsModule_ProvideNetworkUtilsFactory(AppModule module) {
    this.module = module;
  }

  public static SharedUtilsModule_ProvideNetworkUtilsFactory create(AppModule module) {
    return new SharedUtilsModule_ProvideNetworkUtilsFactory(module);
  }

  public static NetworkUtils provideNetworkUtils(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideDeviceUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NetworkUtils get() {
    // Each get() calls provideDeviceUtils afresh, since no result is kept.
    return provideNetworkUtils(module);
  }
}
