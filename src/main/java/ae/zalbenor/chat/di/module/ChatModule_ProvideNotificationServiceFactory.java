/*
 * Supplies ActivityObserver for injection by passing a GlideUtils, a ChatApi, a ConnectionApi, a
 * DataStreamProvider and a ChatLauncher to ChatServiceModule.provideNotificationService. The
 * constructor or create() fixes the module and five providers. get() resolves them, and the static
 * provideNotificationService calls the module and fails on a null result. Because one input is
 * ConnectionApi, the connection binding must be resolvable whenever an ActivityObserver is
 * requested.
 */
package ae.zalbenor.chat.di.module;

import ae.zalbenor.common.network.utils.GlideUtils;
import ae.zalbenor.common.utils.scheduler.DataStreamProvider;
import ae.zalbenor.chat.config.api.ChatApi;
import ae.zalbenor.chat.config.api.ConnectionApi;
import ae.zalbenor.chat.config.api.ActivityObserver;
import ae.zalbenor.chat.config.tracking.ChatLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ActivityObserver from ChatServiceModule and caches nothing itself. Each get() resolves
 * all five dependencies again.
 */
public final class ChatModule_ProvideNotificationServiceFactory implements Factory<ActivityObserver> {
    private final ChatServiceModule module;
    private final Provider<GlideUtils> glideUtilsProvider;
    /**
     * Field names differ from their types: channelServiceProvider holds the ChatApi provider and
     * navigationManagerProvider the ChatLauncher provider, so go by the types when changing the
     * wiring.
     */
    private final Provider<ChatApi> channelServiceProvider;
    private final Provider<ConnectionApi> connectionServiceProvider;
    private final Provider<DataStreamProvider> schedulerProvider;
    private final Provider<ChatLauncher> navigationManagerProvider;

    /**
     * provider2 is the ChatApi source and provider5 the ChatLauncher source; all five Provider
     * types differ, so a call with misordered arguments does not compile.
     */
    public ChatModule_ProvideNotificationServiceFactory(ChatServiceModule chatServiceModule, Provider<GlideUtils> provider, Provider<ChatApi> provider2, Provider<ConnectionApi> provider3, Provider<DataStreamProvider> provider4, Provider<ChatLauncher> provider5) {
        this.module = chatServiceModule;
        this.glideUtilsProvider = provider;
        this.channelServiceProvider = provider2;
        this.connectionServiceProvider = provider3;
        this.schedulerProvider = provider4;
        this.navigationManagerProvider = provider5;
    }

    public static ChatModule_ProvideNotificationServiceFactory create(ChatServiceModule chatServiceModule, Provider<GlideUtils> provider, Provider<ChatApi> provider2, Provider<ConnectionApi> provider3, Provider<DataStreamProvider> provider4, Provider<ChatLauncher> provider5) {
        return new ChatModule_ProvideNotificationServiceFactory(chatServiceModule, provider, provider2, provider3, provider4, provider5);
    }

    public static ActivityObserver provideNotificationService(ChatServiceModule chatServiceModule, GlideUtils glideUtils, ChatApi chatApi, ConnectionApi connectionApi, DataStreamProvider dataStreamProvider, ChatLauncher chatLauncher) {
        // A null from the module method raises NullPointerException with this message instead of
        // injecting null.
        return (ActivityObserver) Preconditions.checkNotNull(chatServiceModule.provideNotificationService(glideUtils, chatApi, connectionApi, dataStreamProvider, chatLauncher), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override // javax.inject.Provider
    public ActivityObserver get() {
        // The ConnectionApi comes from its own binding, so building a ActivityObserver also builds
        // a ConnectionApi unless that binding caches it.
        return provideNotificationService(this.module, this.glideUtilsProvider.get(), this.channelServiceProvider.get(), this.connectionServiceProvider.get(), this.schedulerProvider.get(), this.navigationManagerProvider.get());
    }
}
