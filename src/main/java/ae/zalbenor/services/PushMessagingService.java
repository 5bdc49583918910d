/*
 * Firebase messaging service that routes incoming data pushes. Chat messages are parsed into a
 * system notification whose tap opens the splash screen with a deep link to that chat channel, and
 * any other push is parsed and stored in the notification repository. New push tokens are handed
 * to the same repository. onCreate injects the fields before building the parser, because the
 * parser takes the injected crash-reporting helper.
 */
package ae.zalbenor.services;

import ae.zalbenor.chat.business.utils.NotificationHelper;
import ae.zalbenor.chat.api.model.ChatNotificationResponse;
import ae.zalbenor.chat.core.ChatConfiguration;
import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.data.repositories.NotificationRepository;
import ae.zalbenor.mapper.NotificationParser;
import ae.zalbenor.ui.splash.SplashActivity;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.squareup.moshi.Moshi;

import dagger.android.AndroidInjection;

import timber.log.Timber;

import javax.inject.Inject;

public class PushMessagingService extends FirebaseMessagingService {

    @Inject
    NotificationRepository pushRepository;
    @Inject
    ChatConfiguration chatConfig;
    @Inject
    CrashlyticsUtils crashlyticsUtils;
    @Inject
    Moshi moshi;
    private NotificationParser pushMessageMapper;

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Timber.d("onMessageReceived: %s", message);
        // Returns early when getData() is empty, so neither branch runs.
        if (message.getData().isEmpty()) return;
        // Built for each message with the chat configuration, the system notification manager,
        // this context and the JSON parser.
        NotificationHelper chatNotifier =
                new NotificationHelper(chatConfig, (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE), this, moshi);

        if (chatNotifier.isChatMessage(message)) {
            String environment = chatConfig.getEnvironment();
            // The chat payload sits under a data key equal to the current environment name; a
            // missing key yields null here.
            String notificationJson = message.getData().get(environment);
            ChatNotificationResponse openChannelNotification = chatNotifier.parseResponse(notificationJson);
            // An unparsable payload yields null, and then no notification is shown.
            if (openChannelNotification != null) {
                Intent startIntent = new Intent(this, SplashActivity.class);
                // The link carries the channel URL as id and the channel type's enum name as type,
                // for example id=<url>&type=<NAME>.
                startIntent.putExtra("url", "leadtracker://navigate/chatlead?id=" +
                        chatNotifier.getChannelUrl(openChannelNotification) +
                        "&type=" +
                        chatNotifier.getChannelType(openChannelNotification).name());
                // Each channel gets its own request code, so its notification keeps its own link.
                int requestCode = chatNotifier.getChannelUrl(openChannelNotification).hashCode();
                // FLAG_UPDATE_CURRENT replaces the extras of an existing pending intent with the
                // same request code, so a newer message for the same channel refreshes its link.
                PendingIntent pendingIntent = PendingIntent.getActivity(this, requestCode, startIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                chatNotifier.showNotification(openChannelNotification, pendingIntent);
            }
        } else {
            // A push with a notification part reaches this method only while the app is in front.
            pushRepository.addNotification(pushMessageMapper.parse(message, true));
        }
    }

    @Override
    public void onNewToken(String token) {
        Timber.d("Refreshed token: %s", token);
        // Each refreshed token is stored so that later registration can use the current value.
        pushRepository.setPushToken(token);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AndroidInjection.inject(this);

        // Created after injection because it needs crashlyticsUtils, and onMessageReceived uses it
        // for every non-chat push.
        pushMessageMapper = new NotificationParser(crashlyticsUtils);
    }
}
