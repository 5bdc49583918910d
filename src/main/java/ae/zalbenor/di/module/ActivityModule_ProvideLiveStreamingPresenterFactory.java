/*
 * Supplies the live-streaming presenter to the activity graph from seven dependencies. The
 * constructor or create keeps the PresenterModule and one provider per dependency. Each get call
 * resolves them all and passes the values to the static provideLiveStreamingPresenter. That method
 * calls the module's method of the same name and throws NullPointerException if it returns null.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.config.AppConfig;
import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.data.repositories.BrokerRepository;
import ae.zalbenor.data.repositories.ConfigurationRepository2;
import ae.zalbenor.data.repositories.PropertyRepository;
import ae.zalbenor.tracking.TrackingDispatcher;
import ae.zalbenor.ui.streaming.LiveStreamingMvpPresenter;
import ae.zalbenor.ui.streaming.LiveStreamingView;
import ae.zalbenor.utils.DataDogLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Bound under the key LiveStreamingMvpPresenter<LiveStreamingView>; a request with a different
 * type argument finds no match here.
 */
public final class ActivityModule_ProvideLiveStreamingPresenterFactory implements Factory<LiveStreamingMvpPresenter<LiveStreamingView>> {
    private final PresenterModule module;

    /**
     * Named for analytics, but it yields the TrackingDispatcher passed first.
     */
    private final Provider<TrackingDispatcher> analyticsManagerProvider;

    private final Provider<ErrorHandler> errorHandlerProvider;

    /**
     * Holds an AppConfig provider, third argument, which is different from the
     * ConfigurationRepository2 provider that follows.
     */
    private final Provider<AppConfig> generalConfigProvider;

    private final Provider<ConfigurationRepository2> configurationRepositoryProvider;

    private final Provider<PropertyRepository> propertyRepositoryProvider;

    /**
     * Yields the DataDogLogger passed sixth, before the broker repository.
     */
    private final Provider<DataDogLogger> dataDogLoggerProvider;

    private final Provider<BrokerRepository> brokerRepositoryProvider;

    /**
     * Stores the providers without calling any, so no dependency is created until get runs.
     */
    public ActivityModule_ProvideLiveStreamingPresenterFactory(PresenterModule module,
                                                               Provider<TrackingDispatcher> analyticsManagerProvider,
                                                               Provider<ErrorHandler> errorHandlerProvider,
                                                               Provider<AppConfig> generalConfigProvider,
                                                               Provider<ConfigurationRepository2> configurationRepositoryProvider,
                                                               Provider<PropertyRepository> propertyRepositoryProvider,
                                                               Provider<DataDogLogger> dataDogLoggerProvider, Provider<BrokerRepository> brokerRepositoryProvider) {
        this.module = module;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.generalConfigProvider = generalConfigProvider;
        this.configurationRepositoryProvider = configurationRepositoryProvider;
        this.propertyRepositoryProvider = propertyRepositoryProvider;
        this.dataDogLoggerProvider = dataDogLoggerProvider;
        this.brokerRepositoryProvider = brokerRepositoryProvider;
    }

    @Override
    public LiveStreamingMvpPresenter<LiveStreamingView> get() {
        // Providers are called left to right in field order; an exception from one stops the rest
        // and no presenter is built. No result is cached, so each call builds through the module
        // again.
        return provideLiveStreamingPresenter(module, analyticsManagerProvider.get(), errorHandlerProvider.get(), generalConfigProvider.get(), configurationRepositoryProvider.get(), propertyRepositoryProvider.get(), dataDogLoggerProvider.get(), brokerRepositoryProvider.get());
    }

    /**
     * Same as the constructor; each call returns a new factory holding the given module and
     * providers.
     */
    public static ActivityModule_ProvideLiveStreamingPresenterFactory create(PresenterModule module,
                                                                               Provider<TrackingDispatcher> analyticsManagerProvider,
                                                                               Provider<ErrorHandler> errorHandlerProvider,
                                                                               Provider<AppConfig> generalConfigProvider,
                                                                               Provider<ConfigurationRepository2> configurationRepositoryProvider,
                                                                               Provider<PropertyRepository> propertyRepositoryProvider,
                                                                               Provider<DataDogLogger> dataDogLoggerProvider, Provider<BrokerRepository> brokerRepositoryProvider) {
        return new ActivityModule_ProvideLiveStreamingPresenterFactory(module, analyticsManagerProvider, errorHandlerProvider, generalConfigProvider, configurationRepositoryProvider, propertyRepositoryProvider, dataDogLoggerProvider, brokerRepositoryProvider);
    }

    /**
     * Being static, it can be called with already-resolved values and no factory; get uses it too,
     * so the null check holds on both paths. The seven parameter types are all different, so a
     * misordered argument would not compile.
     */
    public static LiveStreamingMvpPresenter<LiveStreamingView> provideLiveStreamingPresenter(PresenterModule instance,
                                                                                             TrackingDispatcher analyticsManager, ErrorHandler errorHandler, AppConfig generalConfig, ConfigurationRepository2 configurationRepository, PropertyRepository propertyRepository, DataDogLogger dataDogLogger, BrokerRepository brokerRepository) {
        LiveStreamingMvpPresenter<LiveStreamingView> provided = instance.provideLiveStreamingPresenter(analyticsManager, errorHandler, generalConfig, configurationRepository, propertyRepository, dataDogLogger, brokerRepository);
        // For example, a null from the module throws NullPointerException here instead of reaching
        // the live-streaming screen.
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
