/*
 * Builds a TrendsTransactionMvpPresenter through Dagger's Factory interface by passing five
 * dependencies to the module's provideTrendsTransactionPresenter. The constructor or create stores
 * the module plus one Provider per dependency; get resolves those Providers in order and delegates
 * to the static provideTrendsTransactionPresenter. The static method calls the module and throws
 * NullPointerException when it gets null back. No presenter is cached here, so each get reaches
 * the module, which alone decides whether a new or shared instance is returned.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.data.repositories.BrokerRepository;
import ae.zalbenor.data.repositories.ConfigurationRepository2;
import ae.zalbenor.data.repositories.SearchLocationRepository;
import ae.zalbenor.tracking.TrackingDispatcher;
import ae.zalbenor.ui.trendstransaction.TrendsTransactionMvpPresenter;
import ae.zalbenor.ui.trendstransaction.TrendsTransactionView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideTrendsTransactionPresenterFactory
        implements Factory<TrendsTransactionMvpPresenter<TrendsTransactionView>> {
    /**
     * Plain module instance, not wrapped in a Provider, reused for every presenter this factory
     * creates.
     */
    private final FragmentPresenterModule     module;

    private final Provider<TrackingDispatcher>           analyticsManagerProvider;

    private final Provider<ErrorHandler>           errorHandlerProvider;

    /**
     * The configuration repository is third in the module call and the broker repository fourth,
     * the reverse of their order in the price factory.
     */
    private final Provider<ConfigurationRepository2>           configurationRepositoryProvider;

    private final Provider<BrokerRepository>           brokerRepositoryProvider;

    private final Provider<SearchLocationRepository>           searchRepositoryProvider;

    public FragmentModule_ProvideTrendsTransactionPresenterFactory(FragmentPresenterModule module,
            Provider<TrackingDispatcher> analyticsManagerProvider,
                                                                   Provider<ErrorHandler> errorHandlerProvider,
                                                                   Provider<ConfigurationRepository2> configurationRepositoryProvider, Provider<BrokerRepository> brokerRepositoryProvider,
                                                                   Provider<SearchLocationRepository> searchRepositoryProvider) {
        // No null checks; a null Provider is only detected when get calls it.
        this.module = module;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.configurationRepositoryProvider = configurationRepositoryProvider;
        this.brokerRepositoryProvider = brokerRepositoryProvider;
        this.searchRepositoryProvider = searchRepositoryProvider;
    }

    /**
     * Only forwards to the constructor, keeping the six arguments in the same order.
     */
    public static FragmentModule_ProvideTrendsTransactionPresenterFactory create(FragmentPresenterModule module,
            Provider<TrackingDispatcher> analyticsManagerProvider,
                                                                                      Provider<ErrorHandler> errorHandlerProvider,
                                                                                      Provider<ConfigurationRepository2> configurationRepositoryProvider, Provider<BrokerRepository> brokerRepositoryProvider,
                                                                                      Provider<SearchLocationRepository> searchRepositoryProvider) {
        return new FragmentModule_ProvideTrendsTransactionPresenterFactory(module, analyticsManagerProvider, errorHandlerProvider, configurationRepositoryProvider, brokerRepositoryProvider, searchRepositoryProvider);
    }

    @Override
    public TrendsTransactionMvpPresenter<TrendsTransactionView> get() {
        // Resolves five Providers left to right per call; an exception from one halts the rest and
        // the module call.
        return provideTrendsTransactionPresenter(module, analyticsManagerProvider.get(), errorHandlerProvider.get(), configurationRepositoryProvider.get(), brokerRepositoryProvider.get(), searchRepositoryProvider.get());
    }

    
    /**
     * Accepts resolved dependencies directly, so a presenter can be built without a factory
     * instance; get is one caller.
     */
    public static TrendsTransactionMvpPresenter<TrendsTransactionView> provideTrendsTransactionPresenter(FragmentPresenterModule instance, TrackingDispatcher trackingDispatcher, ErrorHandler errorHandler, ConfigurationRepository2 configurationRepository, BrokerRepository brokerRepository, SearchLocationRepository searchRepository) {
        TrendsTransactionMvpPresenter<TrendsTransactionView> presenter = instance.provideTrendsTransactionPresenter(trackingDispatcher, errorHandler, configurationRepository, brokerRepository, searchRepository);
        // Throws NullPointerException with this message on a null module result; any non-null
        // presenter passes through unchanged, so get never returns null.
        return Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    }
}
