/*
 * Builds the login-by-mail presenter for the activity graph, and needs thirteen dependencies. A
 * factory, made by the constructor or by create, keeps the PresenterModule and one provider per
 * dependency. get resolves every provider in field order and passes the values to the static
 * provideLoginMailPresenter. That method calls the module's method of the same name and throws
 * NullPointerException on a null result. Adding or removing a dependency means changing the
 * fields, both constructors' parameter lists, get and the static method together, in the same
 * order.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.config.AppConfig;
import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.data.repositories.BrokerLoginRepository;
import ae.zalbenor.data.repositories.BrokerRepository;
import ae.zalbenor.data.repositories.ChatRepository;
import ae.zalbenor.data.repositories.ConfigurationRepository2;
import ae.zalbenor.data.repositories.CountryRepository2;
import ae.zalbenor.data.repositories.NotificationRepository;
import ae.zalbenor.data.repositories.PropertyRepository;
import ae.zalbenor.tracking.TrackingDispatcher;
import ae.zalbenor.ui.loginmail.LoginMailMvpPresenter;
import ae.zalbenor.ui.loginmail.LoginMailView;
import ae.zalbenor.utils.DataDogLogger;
import ae.zalbenor.utils.Validator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Bound under the key LoginMailMvpPresenter<LoginMailView>; only requests with that exact type
 * argument match.
 */
public final class ActivityModule_ProvideLoginMailPresenterFactory implements Factory<LoginMailMvpPresenter<LoginMailView>> {
    /**
     * Module instance whose provideLoginMailPresenter builds the result; it is kept for the
     * factory's lifetime and passed on every get.
     */
    private final PresenterModule module;

    /**
     * Despite the push-related name, it yields the NotificationRepository passed first.
     */
    private final Provider<NotificationRepository> pushNotificationRepositoryProvider;

    /**
     * Named for analytics, but it yields the TrackingDispatcher passed second.
     */
    private final Provider<TrackingDispatcher> analyticsManagerProvider;

    private final Provider<ErrorHandler> errorHandlerProvider;

    /**
     * Yields an AppConfig, fourth argument, which is different from the ConfigurationRepository2
     * provider further down.
     */
    private final Provider<AppConfig> generalConfigProvider;

    /**
     * The BrokerRepository, passed fifth, is a separate dependency from the BrokerLoginRepository
     * held by loginRepositoryProvider.
     */
    private final Provider<BrokerRepository> brokerRepositoryProvider;

    /**
     * Named as utilities, but it yields the Validator passed sixth.
     */
    private final Provider<Validator> validationUtilsProvider;

    private final Provider<ConfigurationRepository2> configurationRepositoryProvider;

    private final Provider<PropertyRepository> propertyRepositoryProvider;

    /**
     * Yields the CrashlyticsUtils passed ninth.
     */
    private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;

    /**
     * Named for login in general, but it yields the BrokerLoginRepository passed tenth.
     */
    private final Provider<BrokerLoginRepository> loginRepositoryProvider;

    /**
     * Yields the CountryRepository2 passed eleventh, followed by the chat repository and the
     * logger.
     */
    private final Provider<CountryRepository2> countryRepositoryProvider;

    private final Provider<ChatRepository> chatRepositoryProvider;

    /**
     * Yields the DataDogLogger, the last argument to the module.
     */
    private final Provider<DataDogLogger> loggerProvider;

    /**
     * Stores all thirteen providers without calling them, so building the factory creates no
     * dependencies.
     */
    public ActivityModule_ProvideLoginMailPresenterFactory(PresenterModule module,
                                                           Provider<NotificationRepository> pushNotificationRepositoryProvider,
                                                           Provider<TrackingDispatcher> analyticsManagerProvider,
                                                           Provider<ErrorHandler> errorHandlerProvider,
                                                           Provider<AppConfig> generalConfigProvider,
                                                           Provider<BrokerRepository> brokerRepositoryProvider,
                                                           Provider<Validator> validationUtilsProvider,
                                                           Provider<ConfigurationRepository2> configurationRepositoryProvider,
                                                           Provider<PropertyRepository> propertyRepositoryProvider,
                                                           Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
                                                           Provider<BrokerLoginRepository> loginRepositoryProvider, Provider<CountryRepository2> countryRepositoryProvider, Provider<ChatRepository> chatRepositoryProvider, Provider<DataDogLogger> loggerProvider) {
        this.module = module;
        this.pushNotificationRepositoryProvider = pushNotificationRepositoryProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.generalConfigProvider = generalConfigProvider;
        this.brokerRepositoryProvider = brokerRepositoryProvider;
        this.validationUtilsProvider = validationUtilsProvider;
        this.configurationRepositoryProvider = configurationRepositoryProvider;
        this.propertyRepositoryProvider = propertyRepositoryProvider;
        this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
        this.loginRepositoryProvider = loginRepositoryProvider;
        this.countryRepositoryProvider = countryRepositoryProvider;
        this.chatRepositoryProvider = chatRepositoryProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public LoginMailMvpPresenter<LoginMailView> get() {
        // The thirteen providers are called left to right in field order; if one throws, the later
        // ones are skipped and no presenter is built. Nothing is cached, so each call builds anew
        // through the module.
        return provideLoginMailPresenter(module, pushNotificationRepositoryProvider.get(), analyticsManagerProvider.get(), errorHandlerProvider.get(), generalConfigProvider.get(), brokerRepositoryProvider.get(), validationUtilsProvider.get(), configurationRepositoryProvider.get(), propertyRepositoryProvider.get(), crashlyticsUtilsProvider.get(), loginRepositoryProvider.get(), countryRepositoryProvider.get(), chatRepositoryProvider.get(), loggerProvider.get());
    }

    /**
     * Same as the constructor; each call returns a new factory holding the given module and
     * providers.
     */
    public static ActivityModule_ProvideLoginMailPresenterFactory create(PresenterModule module,
                                                                       Provider<NotificationRepository> pushNotificationRepositoryProvider,
                                                                       Provider<TrackingDispatcher> analyticsManagerProvider,
                                                                       Provider<ErrorHandler> errorHandlerProvider,
                                                                       Provider<AppConfig> generalConfigProvider,
                                                                       Provider<BrokerRepository> brokerRepositoryProvider,
                                                                       Provider<Validator> validationUtilsProvider,
                                                                       Provider<ConfigurationRepository2> configurationRepositoryProvider,
                                                                       Provider<PropertyRepository> propertyRepositoryProvider,
                                                                       Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
                                                                       Provider<BrokerLoginRepository> loginRepositoryProvider, Provider<CountryRepository2> countryRepositoryProvider, Provider<ChatRepository> chatRepositoryProvider, Provider<DataDogLogger> loggerProvider) {
        return new ActivityModule_ProvideLoginMailPresenterFactory(module, pushNotificationRepositoryProvider, analyticsManagerProvider, errorHandlerProvider, generalConfigProvider, brokerRepositoryProvider, validationUtilsProvider, configurationRepositoryProvider, propertyRepositoryProvider, crashlyticsUtilsProvider, loginRepositoryProvider, countryRepositoryProvider, chatRepositoryProvider, loggerProvider);
    }

    /**
     * Because it is static, it can be called with already-resolved values and no factory instance;
     * get goes through it as well. The thirteen parameter types are all different, so an argument
     * in the wrong position fails to compile instead of passing a wrong value.
     */
    public static LoginMailMvpPresenter<LoginMailView> provideLoginMailPresenter(PresenterModule instance,
                                                                                   NotificationRepository pushNotificationRepository, TrackingDispatcher analyticsManager, ErrorHandler errorHandler, AppConfig generalConfig, BrokerRepository brokerRepository, Validator validationUtils, ConfigurationRepository2 configurationRepository, PropertyRepository propertyRepository, CrashlyticsUtils crashlyticsUtils, BrokerLoginRepository loginRepository, CountryRepository2 countryRepository, ChatRepository chatRepository, DataDogLogger logger) {
        LoginMailMvpPresenter<LoginMailView> provided = instance.provideLoginMailPresenter(pushNotificationRepository, analyticsManager, errorHandler, generalConfig, brokerRepository, validationUtils, configurationRepository, propertyRepository, crashlyticsUtils, loginRepository, countryRepository, chatRepository, logger);
        // For example, if the module returns null, this throws NullPointerException with the
        // message shown, so the login screen never receives a null presenter.
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
