/*
 * Supplies a LocationSearchPresenter to Dagger. get() resolves a SearchLocationRepository from its
 * provider and passes it through the static provideLocationsSearchPresenter to
 * ViewModule.provideSearchPresenter. The presenter is null-checked before it is returned.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.data.repositories.SearchLocationRepository;
import ae.zalbenor.ui.search.LocationSearchPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModule_ProvideLocationsSearchPresenterFactory implements Factory<LocationSearchPresenter> {
    private final ViewModule module;

    /**
     * The repository is fetched from this provider on every get(), so the presenter gets whatever
     * instance that provider yields at that moment.
     */
    private final Provider<SearchLocationRepository> searchRepositoryProvider;

    /**
     * Stores the module and provider only. The repository is not requested until get().
     */
    public ViewModule_ProvideLocationsSearchPresenterFactory(ViewModule module,
                                                             Provider<SearchLocationRepository> searchRepositoryProvider) {
        this.module = module;
        this.searchRepositoryProvider = searchRepositoryProvider;
    }

    public static ViewModule_ProvideLocationsSearchPresenterFactory create(ViewModule module,
                                                                           Provider<SearchLocationRepository> searchRepositoryProvider) {
        return new ViewModule_ProvideLocationsSearchPresenterFactory(module,
                searchRepositoryProvider);
    }

    /**
     * Callers holding a repository can build the presenter without a provider through this method.
     * A null presenter from the module raises a NullPointerException with the given message.
     */
    public static LocationSearchPresenter provideLocationsSearchPresenter(ViewModule module,
                                                                           SearchLocationRepository searchRepository) {
        return Preconditions.checkNotNull(
                module.provideSearchPresenter(searchRepository),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LocationSearchPresenter get() {
        // The provider is resolved before the module runs, so a failure there means
        // provideSearchPresenter is never called.
        return provideLocationsSearchPresenter(module, searchRepositoryProvider.get());
    }
}
