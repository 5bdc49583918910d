/*
 * Supplies a NotificationRepository to Dagger. It gathers preferences, a core network service, a
 * ConfigurationRepository2, AppConfig, CrashlyticsUtils and a BrokerLoginRepository from six
 * providers. get() resolves them and calls the static providePushNotificationRepository, which
 * delegates to RepositoryModule.provideProfileStore and rejects a null result. Each get() makes a
 * fresh call into the module, because the factory stores only providers and no built repository.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.network.CoreServiceProvider;
import ae.zalbenor.preferences.SharedPrefsStore;
import ae.zalbenor.data.repositories.BrokerLoginRepository;
import ae.zalbenor.data.repositories.ConfigurationRepository2;
import ae.zalbenor.data.repositories.NotificationRepository;
import ae.zalbenor.config.AppConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidePushNotificationRepositoryFactory implements Factory<NotificationRepository> {
    /**
     * Module holding provideProfileStore, the method that actually creates the repository.
     */
    private final RepositoryModule module;

    private final Provider<SharedPrefsStore> appPrefsProvider;

    private final Provider<CoreServiceProvider> networkServiceProvider;

    /**
     * Another repository is injected here, so it is produced through its own provider before this
     * repository can be built.
     */
    private final Provider<ConfigurationRepository2> configurationRepositoryProvider;

    private final Provider<AppConfig> generalConfigProvider;

    private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;

    /**
     * The login repository is resolved per get() call, just like the other dependencies.
     */
    private final Provider<BrokerLoginRepository> loginRepositoryProvider;

    /**
     * Keeps the module and providers as given and defers all resolution to get().
     */
    public RepositoryModule_ProvidePushNotificationRepositoryFactory(RepositoryModule module,
                                                                     Provider<SharedPrefsStore> appPrefsProvider,
                                                                     Provider<CoreServiceProvider> networkServiceProvider,
                                                                     Provider<ConfigurationRepository2> configurationRepositoryProvider,
                                                                     Provider<AppConfig> generalConfigProvider,
                                                                     Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
                                                                     Provider<BrokerLoginRepository> loginRepositoryProvider) {
        this.module = module;
        this.appPrefsProvider = appPrefsProvider;
        this.networkServiceProvider = networkServiceProvider;
        this.configurationRepositoryProvider = configurationRepositoryProvider;
        this.generalConfigProvider = generalConfigProvider;
        this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
        this.loginRepositoryProvider = loginRepositoryProvider;
    }

    /**
     * Static factory with the same parameter order as the constructor.
     */
    public static RepositoryModule_ProvidePushNotificationRepositoryFactory create(RepositoryModule module,
                                                                                   Provider<SharedPrefsStore> appPrefsProvider,
                                                                                   Provider<CoreServiceProvider> networkServiceProvider,
                                                                                   Provider<ConfigurationRepository2> configurationRepositoryProvider,
                                                                                   Provider<AppConfig> generalConfigProvider,
                                                                                   Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
                                                                                   Provider<BrokerLoginRepository> loginRepositoryProvider) {
        return new RepositoryModule_ProvidePushNotificationRepositoryFactory(module,
                appPrefsProvider, networkServiceProvider, configurationRepositoryProvider,
                generalConfigProvider, crashlyticsUtilsProvider, loginRepositoryProvider);
    }

    /**
     * The static form lets callers that already hold the six dependencies build the repository
     * without providers. Parameter order must match provideProfileStore: prefs, network service,
     * configuration repository, config, crash utilities, login repository.
     */
    public static NotificationRepository providePushNotificationRepository(RepositoryModule module,
                                                                           SharedPrefsStore appPrefs,
                                                                           CoreServiceProvider networkService,
                                                                           ConfigurationRepository2 configurationRepository,
                                                                           AppConfig generalConfig,
                                                                           CrashlyticsUtils crashlyticsUtils,
                                                                           BrokerLoginRepository loginRepository) {
        // checkNotNull turns a null from provideProfileStore into a NullPointerException with the
        // stated message.
        return Preconditions.checkNotNull(module.provideProfileStore(appPrefs, networkService, configurationRepository, generalConfig, crashlyticsUtils, loginRepository), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public NotificationRepository get() {
        // Arguments are evaluated left to right, so the configuration repository and login
        // repository are obtained after prefs and the network service. A failure in an earlier
        // provider skips the later ones.
        return providePushNotificationRepository(module, appPrefsProvider.get(), networkServiceProvider.get(), configurationRepositoryProvider.get(),
                generalConfigProvider.get(), crashlyticsUtilsProvider.get(), loginRepositoryProvider.get());
    }
}
