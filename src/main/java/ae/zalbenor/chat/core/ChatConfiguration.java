package ae.zalbenor.chat.core;

import ae.zalbenor.chat.api.model.ApplicationRole;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

/**
 * Every String getter and the role are declared non-null; the token is not stored but fetched
 * through a Single.
 */
public interface ChatConfiguration {

    @NotNull
    String getChatUrl();

    @NotNull
    String getSocketUrl();

    int getNotificationSmallIcon();

    @NotNull
    String getEnvironment();

    boolean isDebugEnabled();

    boolean isPushEnabled();

    int getNotificationLargeIcon();

    boolean isEnabled();

    @NotNull
    ApplicationRole getApplicationRole();

    int getMaxMessageLength();

    /**
     * RxJava 2 forbids null values, so a missing token can only arrive as an error.
     */
    @NotNull
    Single<String> fetchToken();

    int getPort();

    @NotNull
    String getNotificationGroup();

    @NotNull
    String getSendbirdAppId();

    /**
     * Key of the chat payload in the data of a push message.
     */
    @NotNull
    String getNotificationDataKey();

    /**
     * Id of the Android notification channel that chat messages are posted to.
     */
    @NotNull
    String getNotificationChannelId();

    /**
     * Page size of the channel list.
     */
    int channelListOption();

    /**
     * Whether channel queries include channels that have no message yet.
     */
    boolean channelQueryOption();

    /**
     * Whether new channels are public.
     */
    boolean channelCreationOption();

    /**
     * Page size of a channel's messages.
     */
    int messagePageSize();
}
