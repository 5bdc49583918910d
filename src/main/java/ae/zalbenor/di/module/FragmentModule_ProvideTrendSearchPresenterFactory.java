/*
 * Produces a TrendSearchMvpPresenter through Dagger's Factory interface, passing five dependencies
 * to the module's provideTrendSearchPresenter. The constructor or create records the module and
 * one Provider per dependency; get resolves them in order and delegates to the static
 * provideTrendSearchPresenter. That static method calls the module and fails fast with
 * NullPointerException on a null result. The factory holds no presenter, so each get goes back to
 * the module, which decides whether the instance is new or shared.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.data.repositories.BrokerRepository;
import ae.zalbenor.data.repositories.PropertyRepository;
import ae.zalbenor.data.repositories.SearchLocationRepository;
import ae.zalbenor.tracking.TrackingDispatcher;
import ae.zalbenor.ui.trendsearch.TrendSearchMvpPresenter;
import ae.zalbenor.ui.trendsearch.TrendSearchMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideTrendSearchPresenterFactory
        implements Factory<TrendSearchMvpPresenter<TrendSearchMvpView>> {
    /**
     * Plain module instance, not a Provider, reused for every presenter this factory builds.
     */
    private final FragmentPresenterModule     module;

    private final Provider<TrackingDispatcher>           analyticsManagerProvider;

    private final Provider<ErrorHandler>           errorHandlerProvider;

    /**
     * The PropertyRepository and SearchLocationRepository Providers feed the third and fourth
     * module arguments, in that order.
     */
    private final Provider<PropertyRepository>           propertyRepositoryProvider;

    private final Provider<SearchLocationRepository>           searchRepositoryProvider;

    private final Provider<BrokerRepository>           brokerRepositoryProvider;

    public FragmentModule_ProvideTrendSearchPresenterFactory(FragmentPresenterModule module,
            Provider<TrackingDispatcher> analyticsManagerProvider,
                                                             Provider<ErrorHandler> errorHandlerProvider,
                                                             Provider<PropertyRepository> propertyRepositoryProvider, Provider<SearchLocationRepository> searchRepositoryProvider,
                                                             Provider<BrokerRepository> brokerRepositoryProvider) {
        // Assigned with no null checks, so a null Provider is only noticed on the first get.
        this.module = module;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.propertyRepositoryProvider = propertyRepositoryProvider;
        this.searchRepositoryProvider = searchRepositoryProvider;
        this.brokerRepositoryProvider = brokerRepositoryProvider;
    }

    /**
     * Only wraps the constructor; the six arguments go through in the same order.
     */
    public static FragmentModule_ProvideTrendSearchPresenterFactory create(FragmentPresenterModule module,
            Provider<TrackingDispatcher> analyticsManagerProvider,
                                                                              Provider<ErrorHandler> errorHandlerProvider,
                                                                              Provider<PropertyRepository> propertyRepositoryProvider, Provider<SearchLocationRepository> searchRepositoryProvider,
                                                                              Provider<BrokerRepository> brokerRepositoryProvider) {
        return new FragmentModule_ProvideTrendSearchPresenterFactory(module, analyticsManagerProvider, errorHandlerProvider, propertyRepositoryProvider, searchRepositoryProvider, brokerRepositoryProvider);
    }

    @Override
    public TrendSearchMvpPresenter<TrendSearchMvpView> get() {
        // Calls all five Provider.get methods on every invocation, left to right; an exception
        // from one stops the rest and the module call.
        return provideTrendSearchPresenter(module, analyticsManagerProvider.get(), errorHandlerProvider.get(), propertyRepositoryProvider.get(), searchRepositoryProvider.get(), brokerRepositoryProvider.get());
    }

    
    /**
     * Takes resolved values, so a presenter can be built from existing objects without any
     * Providers; get is one caller.
     */
    public static TrendSearchMvpPresenter<TrendSearchMvpView> provideTrendSearchPresenter(FragmentPresenterModule instance, TrackingDispatcher trackingDispatcher, ErrorHandler errorHandler, PropertyRepository propertyRepository, SearchLocationRepository searchRepository, BrokerRepository brokerRepository) {
        TrendSearchMvpPresenter<TrendSearchMvpView> presenter = instance.provideTrendSearchPresenter(trackingDispatcher, errorHandler, propertyRepository, searchRepository, brokerRepository);
        // checkNotNull returns a non-null presenter as is and throws NullPointerException with
        // this message otherwise, so get never returns null.
        return Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    }
}
