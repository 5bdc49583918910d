/*
 * Supplies a BrokerLoginRepository to Dagger. It takes a network service creator, a preferences
 * store, Gson and a Context from four providers and hands them to
 * RepositoryModule.provideSessionStore. get() resolves the providers and forwards to the static
 * provideLoginRepository, which callers that already hold the dependencies can also use. The
 * factory caches nothing, so each get() calls into the module again.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.network.CoreServiceProvider;
import ae.zalbenor.preferences.SharedPrefsStore;
import ae.zalbenor.data.repositories.BrokerLoginRepository;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideLoginRepositoryFactory implements Factory<BrokerLoginRepository> {
    /**
     * Module instance whose provideSessionStore builds the repository. It is kept so that every
     * get() calls the same module object.
     */
    private final RepositoryModule module;

    private final Provider<CoreServiceProvider> networkServiceCreatorProvider;

    private final Provider<SharedPrefsStore> appPrefsProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Context> contextProvider;

    /**
     * Only stores the providers and calls none of them. A dependency that cannot be produced
     * therefore fails at get(), not here.
     */
    public RepositoryModule_ProvideLoginRepositoryFactory(RepositoryModule module,
                                                          Provider<CoreServiceProvider> networkServiceCreatorProvider,
                                                          Provider<SharedPrefsStore> appPrefsProvider,
                                                          Provider<Gson> gsonProvider,
                                                          Provider<Context> contextProvider) {
        this.module = module;
        this.networkServiceCreatorProvider = networkServiceCreatorProvider;
        this.appPrefsProvider = appPrefsProvider;
        this.gsonProvider = gsonProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Static equivalent of the constructor, with the same parameter order.
     */
    public static RepositoryModule_ProvideLoginRepositoryFactory create(RepositoryModule module,
                                                                        Provider<CoreServiceProvider> networkServiceCreatorProvider,
                                                                        Provider<SharedPrefsStore> appPrefsProvider,
                                                                        Provider<Gson> gsonProvider,
                                                                        Provider<Context> contextProvider) {
        return new RepositoryModule_ProvideLoginRepositoryFactory(module, networkServiceCreatorProvider,
                appPrefsProvider, gsonProvider, contextProvider);
    }

    /**
     * A null from the module becomes a NullPointerException with the given message, so no
     * injection site ever receives null. Argument order must match provideSessionStore: creator,
     * prefs, Gson, Context.
     */
    public static BrokerLoginRepository provideLoginRepository(RepositoryModule module, CoreServiceProvider networkServiceCreator, SharedPrefsStore appPrefs, Gson gson, Context context) {
        return Preconditions.checkNotNull(module.provideSessionStore(networkServiceCreator, appPrefs, gson, context),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BrokerLoginRepository get() {
        // Java evaluates arguments left to right, so the providers are queried as network creator,
        // prefs, Gson, then Context. If one throws, the later providers and the module are not
        // reached.
        return provideLoginRepository(module, networkServiceCreatorProvider.get(), appPrefsProvider.get(), gsonProvider.get(), contextProvider.get());
    }
}
