/*
 * Supplies ConnectionApi for injection by handing five resolved dependencies to
 * ChatServiceModule.provideConnectionService. The constructor or create() fixes one module
 * instance and five providers. Each get() pulls a value from every provider and passes them, with
 * the module, to the static provideConnectionService, which rejects a null result. That static
 * method also lets a caller build the object from already-resolved values without a factory
 * instance.
 */
package ae.zalbenor.chat.di.module;

import ae.zalbenor.chat.business.utils.RecoveryFactory;
import ae.zalbenor.common.utils.scheduler.DataStreamProvider;
import ae.zalbenor.chat.core.ChatConfiguration;
import ae.zalbenor.chat.config.api.ConnectionApi;
import ae.zalbenor.chat.config.api.SessionApi;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Keeps no instance, so repeated get() calls build a new ConnectionApi unless ChatServiceModule
 * hands back a shared one.
 */
public final class ChatModule_ProvideConnectionServiceFactory implements Factory<ConnectionApi> {
    private final ChatServiceModule module;
    private final Provider<Context> contextProvider;
    private final Provider<ChatConfiguration> configurationProvider;
    private final Provider<SessionApi> sessionServiceProvider;
    private final Provider<RecoveryFactory> recoveryFactoryProvider;
    private final Provider<DataStreamProvider> schedulerProvider;

    public ChatModule_ProvideConnectionServiceFactory(ChatServiceModule chatServiceModule, Provider<Context> provider, Provider<ChatConfiguration> provider2, Provider<SessionApi> provider3, Provider<RecoveryFactory> provider4, Provider<DataStreamProvider> provider5) {
        this.module = chatServiceModule;
        this.contextProvider = provider;
        this.configurationProvider = provider2;
        this.sessionServiceProvider = provider3;
        this.recoveryFactoryProvider = provider4;
        this.schedulerProvider = provider5;
    }

    public static ChatModule_ProvideConnectionServiceFactory create(ChatServiceModule chatServiceModule, Provider<Context> provider, Provider<ChatConfiguration> provider2, Provider<SessionApi> provider3, Provider<RecoveryFactory> provider4, Provider<DataStreamProvider> provider5) {
        return new ChatModule_ProvideConnectionServiceFactory(chatServiceModule, provider, provider2, provider3, provider4, provider5);
    }

    public static ConnectionApi provideConnectionService(ChatServiceModule chatServiceModule, Context context, ChatConfiguration chatConfiguration, SessionApi sessionApi, RecoveryFactory recoveryFactory, DataStreamProvider dataStreamProvider) {
        // Dagger's Preconditions.checkNotNull throws NullPointerException with this message when
        // the module method returns null, so null never reaches the injection site.
        return (ConnectionApi) Preconditions.checkNotNull(chatServiceModule.provideConnectionService(context, chatConfiguration, sessionApi, recoveryFactory, dataStreamProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override // javax.inject.Provider
    public ConnectionApi get() {
        // Java evaluates arguments left to right, so the providers are queried in the order
        // context, configuration, session, recovery, scheduler; a provider that throws stops the
        // later ones from being called.
        return provideConnectionService(this.module, this.contextProvider.get(), this.configurationProvider.get(), this.sessionServiceProvider.get(), this.recoveryFactoryProvider.get(), this.schedulerProvider.get());
    }
}
