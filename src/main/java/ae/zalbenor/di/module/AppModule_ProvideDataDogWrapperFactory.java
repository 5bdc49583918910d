/*
 * Builds the DataDogLogger wrapper from the Datadog Logger plus nine repositories: country,
 * broker, chat, configuration, notification, search location, user, property and broker login.
 * Each dependency is held as a Provider and resolved only when get runs, in the fixed order of the
 * constructor parameters. All ten values then go to the static provideDataDogWrapper and on to
 * AppModule.provideDataDogLogger. The factory stores no wrapper, so each get builds the call
 * again.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.data.repositories.BrokerRepository;
import ae.zalbenor.data.repositories.BrokerLoginRepository;
import ae.zalbenor.data.repositories.ChatRepository;
import ae.zalbenor.data.repositories.ConfigurationRepository2;
import ae.zalbenor.data.repositories.CountryRepository2;
import ae.zalbenor.data.repositories.NotificationRepository;
import ae.zalbenor.data.repositories.PropertyRepository;
import ae.zalbenor.data.repositories.SearchLocationRepository;
import ae.zalbenor.data.repositories.UserRepository2;
import ae.zalbenor.utils.DataDogLogger;

import com.datadog.android.log.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDataDogWrapperFactory implements Factory<DataDogLogger> {
    private final AppModule module;
    /**
     * Source of the underlying Datadog Logger that the wrapper receives as its first argument
     * after the module.
     */
    private final Provider<Logger> loggerProvider;
    private final Provider<CountryRepository2> countryRepositoryProvider;
    private final Provider<BrokerRepository> brokerRepositoryProvider;
    private final Provider<ChatRepository> chatRepositoryProvider;
    private final Provider<ConfigurationRepository2> configurationRepositoryProvider;
    /**
     * Some field names differ from their types: pushNotificationRepositoryProvider holds a
     * NotificationRepository, and searchRepositoryProvider holds a SearchLocationRepository.
     * Argument position, not the name, decides where each value lands.
     */
    private final Provider<NotificationRepository> pushNotificationRepositoryProvider;
    private final Provider<SearchLocationRepository> searchRepositoryProvider;
    private final Provider<UserRepository2> userRepositoryProvider;
    private final Provider<PropertyRepository> propertyRepositoryProvider;
    private final Provider<BrokerLoginRepository> loginRepositoryProvider;

    /**
     * Every parameter has a distinct type, so a mismatched order between the constructor, create
     * and provideDataDogWrapper fails to compile rather than passing the wrong repository.
     */
    public AppModule_ProvideDataDogWrapperFactory(AppModule module,
            Provider<Logger> loggerProvider,
            Provider<CountryRepository2> countryRepositoryProvider,
            Provider<BrokerRepository> brokerRepositoryProvider,
            Provider<ChatRepository> chatRepositoryProvider,
            Provider<ConfigurationRepository2> configurationRepositoryProvider,
            Provider<NotificationRepository> pushNotificationRepositoryProvider,
            Provider<SearchLocationRepository> searchRepositoryProvider,
            Provider<UserRepository2> userRepositoryProvider,
            Provider<PropertyRepository> propertyRepositoryProvider,
            Provider<BrokerLoginRepository> loginRepositoryProvider) {
        this.module = module;
        this.loggerProvider = loggerProvider;
        this.countryRepositoryProvider = countryRepositoryProvider;
        this.brokerRepositoryProvider = brokerRepositoryProvider;
        this.chatRepositoryProvider = chatRepositoryProvider;
        this.configurationRepositoryProvider = configurationRepositoryProvider;
        this.pushNotificationRepositoryProvider = pushNotificationRepositoryProvider;
        this.searchRepositoryProvider = searchRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.propertyRepositoryProvider = propertyRepositoryProvider;
        this.loginRepositoryProvider = loginRepositoryProvider;
    }

    @Override
    public DataDogLogger get() {
        // All ten providers are called on every get, so each repository is obtained before the
        // wrapper exists. An exception from any provider aborts the whole call.
        return provideDataDogWrapper(module, loggerProvider.get(), countryRepositoryProvider.get(), brokerRepositoryProvider.get(), chatRepositoryProvider.get(), configurationRepositoryProvider.get(), pushNotificationRepositoryProvider.get(), searchRepositoryProvider.get(), userRepositoryProvider.get(), propertyRepositoryProvider.get(), loginRepositoryProvider.get());
    }

    /**
     * Static entry point that only stores the providers and resolves none of them.
     */
    public static AppModule_ProvideDataDogWrapperFactory create(AppModule module,
            Provider<Logger> loggerProvider,
            Provider<CountryRepository2> countryRepositoryProvider,
            Provider<BrokerRepository> brokerRepositoryProvider,
            Provider<ChatRepository> chatRepositoryProvider,
            Provider<ConfigurationRepository2> configurationRepositoryProvider,
            Provider<NotificationRepository> pushNotificationRepositoryProvider,
            Provider<SearchLocationRepository> searchRepositoryProvider,
            Provider<UserRepository2> userRepositoryProvider,
            Provider<PropertyRepository> propertyRepositoryProvider,
            Provider<BrokerLoginRepository> loginRepositoryProvider) {
        return new AppModule_ProvideDataDogWrapperFactory(module, loggerProvider, countryRepositoryProvider, brokerRepositoryProvider, chatRepositoryProvider, configurationRepositoryProvider, pushNotificationRepositoryProvider, searchRepositoryProvider, userRepositoryProvider, propertyRepositoryProvider, loginRepositoryProvider);
    }

    /**
     * Can also be called directly with dependencies that are already built, bypassing the
     * providers entirely.
     */
    public static DataDogLogger provideDataDogWrapper(AppModule instance, Logger logger, CountryRepository2 countryRepository, BrokerRepository brokerRepository,
            ChatRepository chatRepository, ConfigurationRepository2 configurationRepository, NotificationRepository pushNotificationRepository,
            SearchLocationRepository searchRepository, UserRepository2 userRepository, PropertyRepository propertyRepository, BrokerLoginRepository loginRepository) {
        // The arguments reach the module in the order they arrive. A null wrapper causes a
        // NullPointerException with the message below.
        return Preconditions.checkNotNull(instance.provideDataDogLogger(logger, countryRepository, brokerRepository, chatRepository, configurationRepository, pushNotificationRepository, searchRepository, userRepository, propertyRepository, loginRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
