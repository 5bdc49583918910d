/*
 * Supplies a TrendTabsMvpPresenter through Dagger's Factory interface by giving three dependencies
 * to the module's provideTrendTabsPresenter. get resolves the TrackingDispatcher, ErrorHandler and
 * SearchLocationRepository Providers in that order, and the static helper calls the module and
 * throws on a null result. No presenter is kept, so every get goes back to the module.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.data.repositories.SearchLocationRepository;
import ae.zalbenor.tracking.TrackingDispatcher;
import ae.zalbenor.ui.trendstab.TrendTabsMvpPresenter;
import ae.zalbenor.ui.trendstab.TrendTabsMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideTrendTabsPresenterFactory
        implements Factory<TrendTabsMvpPresenter<TrendTabsMvpView>> {
    /**
     * Kept directly instead of through a Provider, so the same module handles every request from
     * this factory.
     */
    private final FragmentPresenterModule     module;

    private final Provider<TrackingDispatcher>           analyticsManagerProvider;

    private final Provider<ErrorHandler>           errorHandlerProvider;

    private final Provider<SearchLocationRepository>           searchRepositoryProvider;

    public FragmentModule_ProvideTrendTabsPresenterFactory(FragmentPresenterModule module,
            Provider<TrackingDispatcher> analyticsManagerProvider,
            Provider<ErrorHandler> errorHandlerProvider, Provider<SearchLocationRepository> searchRepositoryProvider) {
        // No null checks happen here; a null Provider fails only when get calls it.
        this.module = module;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.searchRepositoryProvider = searchRepositoryProvider;
    }

    public static FragmentModule_ProvideTrendTabsPresenterFactory create(FragmentPresenterModule module,
            Provider<TrackingDispatcher> analyticsManagerProvider,
                                                                          Provider<ErrorHandler> errorHandlerProvider, Provider<SearchLocationRepository> searchRepositoryProvider) {
        return new FragmentModule_ProvideTrendTabsPresenterFactory(module, analyticsManagerProvider, errorHandlerProvider, searchRepositoryProvider);
    }

    @Override
    public TrendTabsMvpPresenter<TrendTabsMvpView> get() {
        // Resolves three Providers left to right each time; if one throws, later ones and the
        // module are not reached.
        return provideTrendTabsPresenter(module, analyticsManagerProvider.get(), errorHandlerProvider.get(), searchRepositoryProvider.get());
    }

    
    /**
     * Needs no factory object, since it receives the module and all three resolved dependencies as
     * parameters.
     */
    public static TrendTabsMvpPresenter<TrendTabsMvpView> provideTrendTabsPresenter(FragmentPresenterModule instance, TrackingDispatcher trackingDispatcher, ErrorHandler errorHandler, SearchLocationRepository searchRepository) {
        TrendTabsMvpPresenter<TrendTabsMvpView> presenter = instance.provideTrendTabsPresenter(trackingDispatcher, errorHandler, searchRepository);
        // A null from the module raises NullPointerException with this message; any other
        // presenter is returned unchanged.
        return Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    }
}
