/*
 * Builds the home-screen presenter for the activity graph from nine dependencies. A factory, made
 * by the constructor or by create, keeps the PresenterModule and one provider per dependency. get
 * resolves all nine providers and passes the values to the static provideHomePresenter, which
 * calls the module's method of the same name. If the module returns null, that method throws
 * NullPointerException, so a null presenter is never handed out.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.common.utils.scheduler.DataStreamProvider;
import ae.zalbenor.config.AppConfig;
import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.data.repositories.BrokerRepository;
import ae.zalbenor.data.repositories.ConfigurationRepository2;
import ae.zalbenor.data.repositories.NotificationRepository;
import ae.zalbenor.chat.core.Chat;
import ae.zalbenor.preferences.SharedPrefsStore;
import ae.zalbenor.tracking.TrackingDispatcher;
import ae.zalbenor.ui.home.HomeMvpPresenter;
import ae.zalbenor.ui.home.HomeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Bound under the key HomeMvpPresenter<HomeView>; a request with another type argument does not
 * match this binding.
 */
public final class ActivityModule_ProvideHomePresenterFactory implements Factory<HomeMvpPresenter<HomeView>> {
    private final PresenterModule module;

    /**
     * Despite the push-related name, it yields the NotificationRepository passed as the module's
     * first argument.
     */
    private final Provider<NotificationRepository> pushNotificationRepositoryProvider;

    /**
     * Named for analytics, but it yields the TrackingDispatcher passed second.
     */
    private final Provider<TrackingDispatcher> analyticsManagerProvider;

    private final Provider<ErrorHandler> errorHandlerProvider;

    private final Provider<AppConfig> configProvider;

    private final Provider<Chat> chatProvider;

    /**
     * Named scheduler, yet it yields a DataStreamProvider, passed sixth.
     */
    private final Provider<DataStreamProvider> schedulerProvider;

    /**
     * Yields the SharedPrefsStore passed seventh, just before the configuration and broker
     * repositories.
     */
    private final Provider<SharedPrefsStore> zalbeNorPreferencesProvider;

    private final Provider<ConfigurationRepository2> configurationRepositoryProvider;

    private final Provider<BrokerRepository> brokerRepositoryProvider;

    /**
     * Only stores the providers without calling them, so building the factory creates no
     * dependencies; that waits until get.
     */
    public ActivityModule_ProvideHomePresenterFactory(PresenterModule module,
                                                      Provider<NotificationRepository> pushNotificationRepositoryProvider,
                                                      Provider<TrackingDispatcher> analyticsManagerProvider,
                                                      Provider<ErrorHandler> errorHandlerProvider,
                                                      Provider<AppConfig> configProvider,
                                                      Provider<Chat> chatProvider,
                                                      Provider<DataStreamProvider> schedulerProvider, Provider<SharedPrefsStore> zalbeNorPreferencesProvider, Provider<ConfigurationRepository2> configurationRepositoryProvider, Provider<BrokerRepository> brokerRepositoryProvider) {
        this.module = module;
        this.pushNotificationRepositoryProvider = pushNotificationRepositoryProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.configProvider = configProvider;
        this.chatProvider = chatProvider;
        this.schedulerProvider = schedulerProvider;
        this.zalbeNorPreferencesProvider = zalbeNorPreferencesProvider;
        this.configurationRepositoryProvider = configurationRepositoryProvider;
        this.brokerRepositoryProvider = brokerRepositoryProvider;
    }

    @Override
    public HomeMvpPresenter<HomeView> get() {
        // Arguments are evaluated left to right, so providers resolve in field order; if one
        // throws, the later ones are not called and no presenter is built. Nothing is cached, so
        // each call runs the module method again.
        return provideHomePresenter(module, pushNotificationRepositoryProvider.get(), analyticsManagerProvider.get(), errorHandlerProvider.get(), configProvider.get(), chatProvider.get(), schedulerProvider.get(), zalbeNorPreferencesProvider.get(), configurationRepositoryProvider.get(), brokerRepositoryProvider.get());
    }

    /**
     * Same as the constructor; each call returns a new factory holding the given module and
     * providers.
     */
    public static ActivityModule_ProvideHomePresenterFactory create(PresenterModule module,
                                                             Provider<NotificationRepository> pushNotificationRepositoryProvider,
                                                             Provider<TrackingDispatcher> analyticsManagerProvider,
                                                             Provider<ErrorHandler> errorHandlerProvider,
                                                             Provider<AppConfig> configProvider,
                                                             Provider<Chat> chatProvider,
                                                             Provider<DataStreamProvider> schedulerProvider, Provider<SharedPrefsStore> zalbeNorPreferencesProvider, Provider<ConfigurationRepository2> configurationRepositoryProvider, Provider<BrokerRepository> brokerRepositoryProvider) {
        return new ActivityModule_ProvideHomePresenterFactory(module, pushNotificationRepositoryProvider, analyticsManagerProvider, errorHandlerProvider, configProvider, chatProvider, schedulerProvider, zalbeNorPreferencesProvider, configurationRepositoryProvider, brokerRepositoryProvider);
    }

    /**
     * Argument order must follow the module method's parameter list; since the nine types are all
     * different, a misordered call fails to compile instead of passing wrong values.
     */
    public static HomeMvpPresenter<HomeView> provideHomePresenter(PresenterModule instance,
                                                                  NotificationRepository pushNotificationRepository, TrackingDispatcher analyticsManager, ErrorHandler errorHandler, AppConfig config, Chat chat, DataStreamProvider scheduler, SharedPrefsStore zalbeNorPreferences, ConfigurationRepository2 configurationRepository, BrokerRepository brokerRepository) {
        HomeMvpPresenter<HomeView> provided = instance.provideHomePresenter(pushNotificationRepository, analyticsManager, errorHandler, config, chat, scheduler, zalbeNorPreferences, configurationRepository, brokerRepository);
        // For example, if the module returns null, this throws NullPointerException with the
        // message shown, so the activity never receives a null presenter.
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
