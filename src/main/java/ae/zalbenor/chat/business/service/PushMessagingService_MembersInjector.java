/*
 * Dagger members injector that fills the chat, Moshi and configuration fields of an existing
 * PushMessagingService. The constructor only stores the three providers. injectMembers takes one
 * value from each provider and passes it to the matching static inject method, which writes the
 * field directly. The static inject methods can also be called on their own to set a single field.
 */
package ae.zalbenor.chat.business.service;

import ae.zalbenor.chat.core.Chat;
import ae.zalbenor.chat.core.ChatConfiguration;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

public final class PushMessagingService_MembersInjector implements dagger.MembersInjector<PushMessagingService> {

    private final Provider<Chat> chatProvider;
    private final Provider<Moshi> moshiProvider;
    private final Provider<ChatConfiguration> configurationProvider;

    public PushMessagingService_MembersInjector(Provider<Chat> chatProvider, Provider<Moshi> moshiProvider, Provider<ChatConfiguration> configurationProvider) {
        this.chatProvider = chatProvider;
        this.moshiProvider = moshiProvider;
        this.configurationProvider = configurationProvider;
    }

    public static dagger.MembersInjector<PushMessagingService> create(Provider<Chat> chatProvider, Provider<Moshi> moshiProvider, Provider<ChatConfiguration> configurationProvider) {
        return new PushMessagingService_MembersInjector(chatProvider, moshiProvider, configurationProvider);
    }

    public static void injectChat(PushMessagingService instance, Chat chat) {
        // The Chat value is written to the field named chatRepository.
        instance.chatRepository = chat;
    }

    public static void injectConfiguration(PushMessagingService instance, ChatConfiguration configuration) {
        instance.configuration = configuration;
    }

    public static void injectMoshi(PushMessagingService instance, Moshi moshi) {
        instance.moshi = moshi;
    }

    @Override
    public void injectMembers(PushMessagingService instance) {
        // Each call asks every provider for a value, in the fixed order chat, Moshi,
        // configuration.
        injectChat(instance, this.chatProvider.get());
        injectMoshi(instance, this.moshiProvider.get());
        injectConfiguration(instance, this.configurationProvider.get());
    }
}
