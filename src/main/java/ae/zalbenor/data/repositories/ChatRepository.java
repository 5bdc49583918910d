package ae.zalbenor.data.repositories;

import ae.zalbenor.chat.core.Chat;
import ae.zalbenor.preferences.SharedPrefsStore;

import io.reactivex.Completable;

/**
 * Chat with consumers, for brokers whose client allows it (CHAT_ENABLED, set with the profile
 * and the chat session).
 */
public class ChatRepository {

    private final SharedPrefsStore preferences;
    private final Chat chat;
    private final ConfigurationRepository2 configurationRepository;
    private final CountryRepository2 countryRepository;

    public ChatRepository(SharedPrefsStore preferences,
                          Chat chat,
                          ConfigurationRepository2 configurationRepository,
                          CountryRepository2 countryRepository) {
        this.preferences = preferences;
        this.chat = chat;
        this.configurationRepository = configurationRepository;
        this.countryRepository = countryRepository;
    }

    public boolean isChatEnabled() {
        return preferences.getBoolean("CHAT_ENABLED", false);
    }

    /**
     * Connects the logged-in broker to chat; does nothing when chat is off.
     */
    public Completable connectChat() {
        return Completable.defer(() -> isChatEnabled() && preferences.contains("BROKER_TOKEN")
                ? chat.getConnectionService().connect() : Completable.complete());
    }

    /**
     * Makes sure the connection is up before a chat screen opens.
     */
    public Completable setChatOnline() {
        return Completable.defer(() -> isChatEnabled() ? chat.connect() : Completable.complete());
    }

    /**
     * On logout: the broker leaves chat.
     */
    public Completable syncChatStatus() {
        return Completable.defer(() -> chat.getConnectionService().disconnectSocket());
    }

    /**
     * On logout, after syncChatStatus: chat starts over for the next broker.
     */
    public Completable initChat() {
        return Completable.fromAction(() -> preferences.remove("CHAT_ENABLED"));
    }
}
