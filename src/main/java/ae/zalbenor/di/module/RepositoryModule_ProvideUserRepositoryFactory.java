/*
 * Supplies a UserRepository2 to Dagger from preferences, a core network service creator and
 * AppConfig. get() resolves the three providers and calls the static provideUserRepository. That
 * method delegates to RepositoryModule.provideTrendStore and raises an exception if the module
 * returns null.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.network.CoreServiceProvider;
import ae.zalbenor.preferences.SharedPrefsStore;
import ae.zalbenor.data.repositories.UserRepository2;
import ae.zalbenor.config.AppConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideUserRepositoryFactory implements Factory<UserRepository2> {
    /**
     * Module whose provideTrendStore builds the repository on every get().
     */
    private final RepositoryModule module;

    private final Provider<SharedPrefsStore> appPrefsProvider;

    private final Provider<CoreServiceProvider> networkServiceCreatorProvider;

    private final Provider<AppConfig> generalConfigProvider;

    /**
     * Only stores the providers. Resolution is deferred to get(), so construction never triggers
     * network or preference setup.
     */
    public RepositoryModule_ProvideUserRepositoryFactory(RepositoryModule module,
                                                         Provider<SharedPrefsStore> appPrefsProvider,
                                                         Provider<CoreServiceProvider> networkServiceCreatorProvider,
                                                         Provider<AppConfig> generalConfigProvider) {
        this.module = module;
        this.appPrefsProvider = appPrefsProvider;
        this.networkServiceCreatorProvider = networkServiceCreatorProvider;
        this.generalConfigProvider = generalConfigProvider;
    }

    /**
     * Static equivalent of the constructor, with identical parameter order.
     */
    public static RepositoryModule_ProvideUserRepositoryFactory create(RepositoryModule module,
                                                                       Provider<SharedPrefsStore> appPrefsProvider,
                                                                       Provider<CoreServiceProvider> networkServiceCreatorProvider,
                                                                       Provider<AppConfig> generalConfigProvider) {
        return new RepositoryModule_ProvideUserRepositoryFactory(module,
                appPrefsProvider, networkServiceCreatorProvider,
                generalConfigProvider);
    }

    /**
     * Direct entry for callers that already hold prefs, the service creator and config. The order
     * matches provideTrendStore.
     */
    public static UserRepository2 provideUserRepository(RepositoryModule module,
                                                        SharedPrefsStore appPrefs,
                                                        CoreServiceProvider networkServiceCreator,
                                                        AppConfig generalConfig) {
        // checkNotNull converts a null return into a NullPointerException with the stated message.
        return Preconditions.checkNotNull(module.provideTrendStore(appPrefs, networkServiceCreator, generalConfig), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public UserRepository2 get() {
        // Arguments resolve left to right: prefs, then the service creator, then AppConfig.
        return provideUserRepository(module, appPrefsProvider.get(), networkServiceCreatorProvider.get(),
                generalConfigProvider.get());
    }
}
