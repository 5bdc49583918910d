/*
 * Produces a CountryRepository2 by passing a SharedPrefsStore to the module's provideStore. The
 * get method resolves the prefs provider and the static provideCountryRepository makes the call.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.preferences.SharedPrefsStore;
import ae.zalbenor.data.repositories.CountryRepository2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideCountryRepositoryFactory implements Factory<CountryRepository2> {
  private final RepositoryModule module;

  private final Provider<SharedPrefsStore> appPrefsProvider;

  public RepositoryModule_ProvideCountryRepositoryFactory(RepositoryModule module,
      Provider<SharedPrefsStore> appPrefsProvider) {
    this.module = module;
    this.appPrefsProvider = appPrefsProvider;
  }

  public static RepositoryModule_ProvideCountryRepositoryFactory create(RepositoryModule module,
      Provider<SharedPrefsStore> appPrefsProvider) {
    return new RepositoryModule_ProvideCountryRepositoryFactory(module, appPrefsProvider);
  }

  public static CountryRepository2 provideCountryRepository(RepositoryModule instance,
      SharedPrefsStore appPrefs) {
    // A null from provideStore is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideStore(appPrefs), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CountryRepository2 get() {
    // The prefs provider is resolved each time, and no repository is kept between calls.
    return provideCountryRepository(module, appPrefsProvider.get());
  }
}
