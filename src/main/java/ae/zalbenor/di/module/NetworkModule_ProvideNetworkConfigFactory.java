/*
 * Produces a SessionProvider from a CountryRepository2 and a SharedPrefsStore through the module's
 * provideLocalDataStore. The get method resolves both providers, and the static
 * provideNetworkConfig makes the call and the null check.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.preferences.SharedPrefsStore;
import ae.zalbenor.data.repositories.CountryRepository2;
import ae.zalbenor.auth.session.SessionProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideNetworkConfigFactory implements Factory<SessionProvider> {
  private final DataStoreModule module;

  private final Provider<CountryRepository2> countryRepositoryProvider;

  private final Provider<SharedPrefsStore> appPrefsProvider;

  public NetworkModule_ProvideNetworkConfigFactory(DataStoreModule module,
      Provider<CountryRepository2> countryRepositoryProvider,
      Provider<SharedPrefsStore> appPrefsProvider) {
    this.module = module;
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.appPrefsProvider = appPrefsProvider;
  }

  public static NetworkModule_ProvideNetworkConfigFactory create(DataStoreModule module,
      Provider<CountryRepository2> countryRepositoryProvider,
      Provider<SharedPrefsStore> appPrefsProvider) {
    return new NetworkModule_ProvideNetworkConfigFactory(module, countryRepositoryProvider, appPrefsProvider);
  }

  public static SessionProvider provideNetworkConfig(DataStoreModule instance,
      CountryRepository2 countryRepository, SharedPrefsStore appPrefs) {
    // A null from provideLocalDataStore surfaces as a NullPointerException with this message
    // instead of a null binding.
    return Preconditions.checkNotNull(instance.provideLocalDataStore(countryRepository, appPrefs), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SessionProvider get() {
    // Both providers are resolved on every call, the country repository first, and the result is
    // not kept, so each call reaches the module again.
    return provideNetworkConfig(module, countryRepositoryProvider.get(), appPrefsProvider.get());
  }
}
