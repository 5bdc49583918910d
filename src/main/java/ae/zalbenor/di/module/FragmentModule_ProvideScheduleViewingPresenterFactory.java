/*
 * Builds a ScheduleViewingMvpPresenter on demand through Dagger's Factory interface by handing
 * seven dependencies to the module's provideScheduleViewingPresenter method. The constructor, or
 * the static create, stores the module and one Provider per dependency. get resolves every
 * Provider and then delegates to the static provideScheduleViewingPresenter, which calls the
 * module and rejects a null result. Nothing is cached here, so each get call asks the module
 * again, and the module alone decides whether a fresh presenter or a shared one comes back.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.config.AppConfig;
import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.data.repositories.BrokerRepository;
import ae.zalbenor.data.repositories.ConfigurationRepository2;
import ae.zalbenor.data.repositories.PropertyRepository;
import ae.zalbenor.tracking.TrackingDispatcher;
import ae.zalbenor.ui.scheduleviewing.ScheduleViewingMvpPresenter;
import ae.zalbenor.ui.scheduleviewing.ScheduleViewingView;
import ae.zalbenor.utils.DataDogLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideScheduleViewingPresenterFactory
        implements Factory<ScheduleViewingMvpPresenter<ScheduleViewingView>> {
    /**
     * The module that does the actual construction; it is held as a plain instance rather than a
     * Provider, so the same module object serves every get call.
     */
    private final FragmentPresenterModule     module;

    /**
     * Supplies the TrackingDispatcher that becomes the first argument to the module method.
     */
    private final Provider<TrackingDispatcher>           analyticsManagerProvider;

    private final Provider<ErrorHandler>           errorHandlerProvider;

    private final Provider<PropertyRepository>           propertyRepositoryProvider;

    private final Provider<ConfigurationRepository2>           configurationRepositoryProvider;

    /**
     * Supplies the AppConfig, passed to the module as generalConfig between the configuration
     * repository and the broker repository.
     */
    private final Provider<AppConfig>           generalConfigProvider;

    private final Provider<BrokerRepository>           brokerRepositoryProvider;

    private final Provider<DataDogLogger>           dataDogLoggerProvider;

    public FragmentModule_ProvideScheduleViewingPresenterFactory(FragmentPresenterModule module,
                                                                 Provider<TrackingDispatcher> analyticsManagerProvider,
                                                                 Provider<ErrorHandler> errorHandlerProvider,
                                                                 Provider<PropertyRepository> propertyRepositoryProvider,
                                                                 Provider<ConfigurationRepository2> configurationRepositoryProvider, Provider<AppConfig> generalConfigProvider,
                                                                 Provider<BrokerRepository> brokerRepositoryProvider, Provider<DataDogLogger> dataDogLoggerProvider) {
        // Assigned as given with no null checks; a null Provider only fails later, when get calls
        // it.
        this.module = module;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.propertyRepositoryProvider = propertyRepositoryProvider;
        this.configurationRepositoryProvider = configurationRepositoryProvider;
        this.generalConfigProvider = generalConfigProvider;
        this.brokerRepositoryProvider = brokerRepositoryProvider;
        this.dataDogLoggerProvider = dataDogLoggerProvider;
    }

    /**
     * Only forwards to the constructor with the arguments in the same order, so any caller must
     * list the eight arguments exactly as the constructor expects.
     */
    public static FragmentModule_ProvideScheduleViewingPresenterFactory create(FragmentPresenterModule module,
                                                                                   Provider<TrackingDispatcher> analyticsManagerProvider,
                                                                                   Provider<ErrorHandler> errorHandlerProvider,
                                                                                   Provider<PropertyRepository> propertyRepositoryProvider,
                                                                                   Provider<ConfigurationRepository2> configurationRepositoryProvider, Provider<AppConfig> generalConfigProvider,
                                                                                   Provider<BrokerRepository> brokerRepositoryProvider, Provider<DataDogLogger> dataDogLoggerProvider) {
        return new FragmentModule_ProvideScheduleViewingPresenterFactory(module, analyticsManagerProvider, errorHandlerProvider, propertyRepositoryProvider, configurationRepositoryProvider, generalConfigProvider, brokerRepositoryProvider, dataDogLoggerProvider);
    }


    @Override
    public ScheduleViewingMvpPresenter<ScheduleViewingView> get() {
        // Each Provider.get is evaluated left to right, once per call, so one presenter request
        // makes seven Provider.get calls; if any of them throws, the later Providers are not
        // resolved and the module is never called.
        return provideScheduleViewingPresenter(module, analyticsManagerProvider.get(), errorHandlerProvider.get(), propertyRepositoryProvider.get(), configurationRepositoryProvider.get(), generalConfigProvider.get(), brokerRepositoryProvider.get(), dataDogLoggerProvider.get());
    }


    /**
     * Takes the module and already-resolved dependencies directly, so a presenter can be built
     * without a factory object or any Providers; get is one caller of it.
     */
    public static ScheduleViewingMvpPresenter<ScheduleViewingView> provideScheduleViewingPresenter(FragmentPresenterModule instance,
                                                                                                    TrackingDispatcher trackingDispatcher,
                                                                                                    ErrorHandler errorHandler,
                                                                                                    PropertyRepository propertyRepository,
                                                                                                    ConfigurationRepository2 configurationRepository, AppConfig generalConfig,
                                                                                                    BrokerRepository brokerRepository, DataDogLogger dataDogLogger) {
        // Argument order follows the module method's parameters: tracking, error handler,
        // property, configuration, app config, broker, then the DataDog logger.
        ScheduleViewingMvpPresenter<ScheduleViewingView> presenter = instance.provideScheduleViewingPresenter(trackingDispatcher, errorHandler, propertyRepository, configurationRepository, generalConfig, brokerRepository, dataDogLogger);
        // Dagger's Preconditions.checkNotNull throws NullPointerException with this message when
        // the module returned null, and otherwise returns the presenter unchanged, so get never
        // hands out null.
        return Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    }
}
