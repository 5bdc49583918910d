/*
 * Supplies fixed chat settings for the agent app: URLs, icons, role, limits and channel options
 * are constants, and only the push token is read from storage.
 */
package ae.zalbenor.app.chat;

import ae.zalbenor.chat.api.model.ApplicationRole;
import ae.zalbenor.chat.core.ChatConfiguration;
import ae.zalbenor.manager.R;
import ae.zalbenor.preferences.SharedPrefsStore;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public class ChatConfigImpl implements ChatConfiguration {

    /**
     * Read only by fetchToken.
     */
    final SharedPrefsStore storage;

    public ChatConfigImpl(SharedPrefsStore storage) {
        this.storage = storage;

    }

    @NotNull
    @Override
    public String getChatUrl() {
        return "LeadTracker App";
    }

    @NotNull
    @Override
    public String getSocketUrl() {
        return "1";
    }

    @Override
    public int getNotificationSmallIcon() {
        return R.drawable.zalbenor_symbol_colored;
    }

    @NotNull
    @Override
    public String getEnvironment() {
        return "sendbird";
    }

    @Override
    public boolean isDebugEnabled() {
        return true;
    }

    @Override
    public boolean isPushEnabled() {
        return false;
    }

    @Override
    public int getNotificationLargeIcon() {
        return R.drawable.leadtracker_logo;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @NotNull
    @Override
    public ApplicationRole getApplicationRole() {
        return ApplicationRole.AGENT;
    }

    @Override
    public int getMaxMessageLength() {
        return 20;
    }

    @NotNull
    @Override
    public Single<String> fetchToken() {
        // Single.just reads the token when fetchToken is called, not when the Single is
        // subscribed, so a token stored later is only seen on the next call.
        return Single.just(storage.getStringOrEmpty("PUSH_TOKEN"));
    }

    /**
     * Also serves as the message page size through messagePageSize, so changing it changes both.
     */
    @Override
    public int getPort() {
        return 30;
    }

    @NotNull
    @Override
    public String getNotificationGroup() {
        return "LT_App";
    }

    @NotNull
    @Override
    public String getSendbirdAppId() {
        return "YOUR_SENDBIRD_APP_ID";
    }

    @NotNull
    @Override
    public String getNotificationDataKey() {
        // Same value as getEnvironment, so changing the environment changes this key too.
        return getEnvironment();
    }

    @NotNull
    @Override
    public String getNotificationChannelId() {
        return "chat_messages";
    }

    @Override
    public int channelListOption() {
        return 20;
    }

    @Override
    public boolean channelQueryOption() {
        // Channels just created have no message yet, and must still be found.
        return true;
    }

    @Override
    public boolean channelCreationOption() {
        return false;
    }

    @Override
    public int messagePageSize() {
        // Presenters expect more messages while a page is full, with getPort() as the page size.
        return getPort();
    }

}
