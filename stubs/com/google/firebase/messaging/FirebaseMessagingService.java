/* Stand-in for Firebase Cloud Messaging (not served by the registry): only the members this app calls. */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Base service for receiving pushes. An intent with action
 * "com.google.firebase.MESSAGING_EVENT" and the message in its extras is handed to
 * {@link #onMessageReceived}; "com.google.firebase.messaging.NEW_TOKEN" with a "token" extra
 * is handed to {@link #onNewToken}. A test can also call {@link #deliverMessage} and
 * {@link #deliverNewToken} directly.
 */
public class FirebaseMessagingService extends Service {
    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onDeletedMessages() {
    }

    public void onNewToken(String token) {
    }

    public final void deliverMessage(RemoteMessage message) {
        onMessageReceived(message);
    }

    public final void deliverNewToken(String token) {
        onNewToken(token);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getAction();
            if (ACTION_MESSAGING_EVENT.equals(action)) {
                Bundle extras = intent.getExtras();
                onMessageReceived(new RemoteMessage(extras != null ? extras : new Bundle()));
            } else if (ACTION_NEW_TOKEN.equals(action)) {
                onNewToken(intent.getStringExtra("token"));
            }
        }
        stopSelfResult(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
