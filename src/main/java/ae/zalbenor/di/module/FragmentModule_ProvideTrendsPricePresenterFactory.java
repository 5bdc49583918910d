/*
 * Creates a TrendsPriceMvpPresenter through Dagger's Factory interface, forwarding six
 * dependencies, among them a SharedPrefsStore, to the module's provideTrendsPricePresenter. The
 * constructor or create keeps the module and one Provider per dependency; get resolves each
 * Provider in turn and delegates to the static provideTrendsPricePresenter. That static method
 * invokes the module and throws NullPointerException if it returned null. No presenter is cached,
 * so each get asks the module again.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.data.repositories.BrokerRepository;
import ae.zalbenor.data.repositories.ConfigurationRepository2;
import ae.zalbenor.data.repositories.SearchLocationRepository;
import ae.zalbenor.preferences.SharedPrefsStore;
import ae.zalbenor.tracking.TrackingDispatcher;
import ae.zalbenor.ui.trendsprice.TrendsPriceMvpPresenter;
import ae.zalbenor.ui.trendsprice.TrendsPriceMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideTrendsPricePresenterFactory
        implements Factory<TrendsPriceMvpPresenter<TrendsPriceMvpView>> {
    /**
     * Held as a plain instance, so one module object serves every presenter request from this
     * factory.
     */
    private final FragmentPresenterModule     module;

    private final Provider<TrackingDispatcher>           analyticsManagerProvider;

    private final Provider<ErrorHandler>           errorHandlerProvider;

    /**
     * Broker and configuration repositories come third and fourth in the module call, ahead of the
     * preferences store.
     */
    private final Provider<BrokerRepository>           brokerRepositoryProvider;

    private final Provider<ConfigurationRepository2>           configurationRepositoryProvider;

    /**
     * Supplies the SharedPrefsStore, passed to the module as appPrefs just before the
     * SearchLocationRepository.
     */
    private final Provider<SharedPrefsStore>           appPrefsProvider;

    private final Provider<SearchLocationRepository>           searchRepositoryProvider;

    public FragmentModule_ProvideTrendsPricePresenterFactory(FragmentPresenterModule module,
            Provider<TrackingDispatcher> analyticsManagerProvider,
                                                             Provider<ErrorHandler> errorHandlerProvider,
                                                             Provider<BrokerRepository> brokerRepositoryProvider, Provider<ConfigurationRepository2> configurationRepositoryProvider,
                                                             Provider<SharedPrefsStore> appPrefsProvider, Provider<SearchLocationRepository> searchRepositoryProvider) {
        // Stored as given; nothing here rejects a null Provider, which fails only when get uses
        // it.
        this.module = module;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.brokerRepositoryProvider = brokerRepositoryProvider;
        this.configurationRepositoryProvider = configurationRepositoryProvider;
        this.appPrefsProvider = appPrefsProvider;
        this.searchRepositoryProvider = searchRepositoryProvider;
    }

    /**
     * Only wraps the constructor, passing the seven arguments in the same order.
     */
    public static FragmentModule_ProvideTrendsPricePresenterFactory create(FragmentPresenterModule module,
            Provider<TrackingDispatcher> analyticsManagerProvider,
                                                                              Provider<ErrorHandler> errorHandlerProvider,
                                                                              Provider<BrokerRepository> brokerRepositoryProvider, Provider<ConfigurationRepository2> configurationRepositoryProvider,
                                                                              Provider<SharedPrefsStore> appPrefsProvider, Provider<SearchLocationRepository> searchRepositoryProvider) {
        return new FragmentModule_ProvideTrendsPricePresenterFactory(module, analyticsManagerProvider, errorHandlerProvider, brokerRepositoryProvider, configurationRepositoryProvider, appPrefsProvider, searchRepositoryProvider);
    }

    @Override
    public TrendsPriceMvpPresenter<TrendsPriceMvpView> get() {
        // Six Provider.get calls run left to right on each invocation; if one throws, the
        // remaining Providers and the module are skipped.
        return provideTrendsPricePresenter(module, analyticsManagerProvider.get(), errorHandlerProvider.get(), brokerRepositoryProvider.get(), configurationRepositoryProvider.get(), appPrefsProvider.get(), searchRepositoryProvider.get());
    }

    
    /**
     * Works from already-resolved values, so a presenter can be built without the factory or any
     * Providers.
     */
    public static TrendsPriceMvpPresenter<TrendsPriceMvpView> provideTrendsPricePresenter(FragmentPresenterModule instance, TrackingDispatcher trackingDispatcher, ErrorHandler errorHandler, BrokerRepository brokerRepository, ConfigurationRepository2 configurationRepository, SharedPrefsStore appPrefs, SearchLocationRepository searchRepository) {
        TrendsPriceMvpPresenter<TrendsPriceMvpView> presenter = instance.provideTrendsPricePresenter(trackingDispatcher, errorHandler, brokerRepository, configurationRepository, appPrefs, searchRepository);
        // checkNotNull turns a null module result into NullPointerException with this message and
        // returns any other presenter as is.
        return Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    }
}
