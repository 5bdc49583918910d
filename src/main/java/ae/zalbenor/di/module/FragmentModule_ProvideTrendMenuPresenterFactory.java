/*
 * Supplies a TrendMenuMvpPresenter through Dagger's Factory interface by passing three
 * dependencies to the module's provideTrendMenuPresenter. get resolves the TrackingDispatcher,
 * ErrorHandler and SearchLocationRepository Providers in that order, then the static helper calls
 * the module and throws if it returns null. No presenter is kept, so every get reaches the module
 * again.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.data.repositories.SearchLocationRepository;
import ae.zalbenor.tracking.TrackingDispatcher;
import ae.zalbenor.ui.trendmenu.TrendMenuMvpPresenter;
import ae.zalbenor.ui.trendmenu.TrendMenuView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideTrendMenuPresenterFactory
        implements Factory<TrendMenuMvpPresenter<TrendMenuView>> {
    /**
     * Held directly rather than through a Provider, so one module object backs every presenter
     * request from this factory.
     */
    private final FragmentPresenterModule     module;

    private final Provider<TrackingDispatcher>           analyticsManagerProvider;

    private final Provider<ErrorHandler>           errorHandlerProvider;

    private final Provider<SearchLocationRepository>           searchRepositoryProvider;

    public FragmentModule_ProvideTrendMenuPresenterFactory(FragmentPresenterModule module,
            Provider<TrackingDispatcher> analyticsManagerProvider,
            Provider<ErrorHandler> errorHandlerProvider, Provider<SearchLocationRepository> searchRepositoryProvider) {
        // Stored without null checks; a null Provider surfaces only when get runs.
        this.module = module;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.searchRepositoryProvider = searchRepositoryProvider;
    }

    public static FragmentModule_ProvideTrendMenuPresenterFactory create(FragmentPresenterModule module,
            Provider<TrackingDispatcher> analyticsManagerProvider,
                                                                       Provider<ErrorHandler> errorHandlerProvider, Provider<SearchLocationRepository> searchRepositoryProvider) {
        return new FragmentModule_ProvideTrendMenuPresenterFactory(module, analyticsManagerProvider, errorHandlerProvider, searchRepositoryProvider);
    }

    @Override
    public TrendMenuMvpPresenter<TrendMenuView> get() {
        // Resolves the three Providers left to right on each call; if one throws, the later ones
        // and the module are skipped.
        return provideTrendMenuPresenter(module, analyticsManagerProvider.get(), errorHandlerProvider.get(), searchRepositoryProvider.get());
    }

    
    /**
     * Usable without a factory instance, since the module and every dependency arrive as
     * arguments.
     */
    public static TrendMenuMvpPresenter<TrendMenuView> provideTrendMenuPresenter(FragmentPresenterModule instance, TrackingDispatcher trackingDispatcher, ErrorHandler errorHandler, SearchLocationRepository searchRepository) {
        TrendMenuMvpPresenter<TrendMenuView> presenter = instance.provideTrendMenuPresenter(trackingDispatcher, errorHandler, searchRepository);
        // Throws NullPointerException with this message when the module yields null, so get either
        // returns a presenter or fails.
        return Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    }
}
