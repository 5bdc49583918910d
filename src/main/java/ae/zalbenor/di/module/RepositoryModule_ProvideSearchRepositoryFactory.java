/*
 * Supplies a SearchLocationRepository to Dagger. It combines preferences, a search service
 * creator, a BrokerLoginRepository and AppConfig. get() fetches one value from each provider and
 * passes them through the static provideSearchRepository to RepositoryModule.provideAlertStore.
 * That result is null-checked before it is returned. Every get() calls the module again, because
 * only providers are kept.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.network.SearchServiceProvider;
import ae.zalbenor.preferences.SharedPrefsStore;
import ae.zalbenor.data.repositories.BrokerLoginRepository;
import ae.zalbenor.data.repositories.SearchLocationRepository;
import ae.zalbenor.config.AppConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideSearchRepositoryFactory implements Factory<SearchLocationRepository> {
    /**
     * Module whose provideAlertStore method builds the search repository.
     */
    private final RepositoryModule module;

    private final Provider<SharedPrefsStore> appPrefsProvider;

    /**
     * The search service creator is a dedicated provider type, separate from the core service
     * creator used by other repositories.
     */
    private final Provider<SearchServiceProvider> searchNetworkServiceCreatorProvider;

    /**
     * The login repository is a dependency of search and is resolved on each get().
     */
    private final Provider<BrokerLoginRepository> loginRepositoryProvider;

    private final Provider<AppConfig> generalConfigProvider;

    /**
     * Keeps the four providers untouched until get(). No dependency is created during
     * construction.
     */
    public RepositoryModule_ProvideSearchRepositoryFactory(RepositoryModule module,
                                                           Provider<SharedPrefsStore> appPrefsProvider,
                                                           Provider<SearchServiceProvider> searchNetworkServiceCreatorProvider,
                                                           Provider<BrokerLoginRepository> loginRepositoryProvider,
                                                           Provider<AppConfig> generalConfigProvider) {
        this.module = module;
        this.appPrefsProvider = appPrefsProvider;
        this.searchNetworkServiceCreatorProvider = searchNetworkServiceCreatorProvider;
        this.loginRepositoryProvider = loginRepositoryProvider;
        this.generalConfigProvider = generalConfigProvider;
    }

    /**
     * Static factory matching the constructor's argument order.
     */
    public static RepositoryModule_ProvideSearchRepositoryFactory create(RepositoryModule module,
                                                                         Provider<SharedPrefsStore> appPrefsProvider,
                                                                         Provider<SearchServiceProvider> searchNetworkServiceCreatorProvider,
                                                                         Provider<BrokerLoginRepository> loginRepositoryProvider,
                                                                         Provider<AppConfig> generalConfigProvider) {
        return new RepositoryModule_ProvideSearchRepositoryFactory(module,
                appPrefsProvider, searchNetworkServiceCreatorProvider,
                loginRepositoryProvider, generalConfigProvider);
    }

    /**
     * Callers holding the four dependencies can build the repository through this method directly.
     * Argument order must match provideAlertStore: prefs, search creator, login repository,
     * config.
     */
    public static SearchLocationRepository provideSearchRepository(RepositoryModule module,
                                                                   SharedPrefsStore appPrefs,
                                                                   SearchServiceProvider searchNetworkServiceCreator,
                                                                   BrokerLoginRepository loginRepository, AppConfig generalConfig) {
        // A null from provideAlertStore is converted into a NullPointerException with the
        // non-@Nullable message.
        return Preconditions.checkNotNull(module.provideAlertStore(appPrefs, searchNetworkServiceCreator, loginRepository, generalConfig), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SearchLocationRepository get() {
        // Providers are called left to right, so prefs are fetched first and AppConfig last. An
        // exception from one stops the rest.
        return provideSearchRepository(module, appPrefsProvider.get(), searchNetworkServiceCreatorProvider.get(),
                loginRepositoryProvider.get(), generalConfigProvider.get());
    }
}
