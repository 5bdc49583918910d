/*
 * Builds and posts the foreground media notification for PlayerService. showNotification wires the
 * buttons and the tap action to HomeActivity through PendingIntents. It links the service's media
 * session through MediaStyle and promotes the service to the foreground under notification id 555.
 * The channel id is resolved lazily and cached. stopForegroundNotification takes the service out
 * of the foreground and removes the notification.
 */
package ae.zalbenor.player;

import ae.zalbenor.services.PlayerService;
import ae.zalbenor.ui.home.HomeActivity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.media.app.NotificationCompat.MediaStyle;

import ae.zalbenor.manager.R;

public class PlayerNotificationHelper {

    /**
     * Null until the first getChannelId call, which then fills it for the life of this helper.
     */
    private String channelId;

    private PlayerService service;
    private Resources resources;
    private String appName;

    public PlayerNotificationHelper(PlayerService service) {
        this.service = service;
        this.resources = service.getResources();
        // Read once here and used as the content title of every notification.
        this.appName  = resources.getString(R.string.app_name);
    }

    /**
     * NotificationChannel exists only from API 26, which is why getChannelId checks SDK_INT before
     * calling this.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private String createNotificationChannel(String channelId, String channelName){
        // IMPORTANCE_LOW shows the notification without sound.
        NotificationChannel chan = new NotificationChannel(channelId,
                channelName, NotificationManager.IMPORTANCE_LOW);
        chan.setLightColor(Color.BLUE);
        chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(chan);
        return channelId;
    }

    /**
     * Each action gets its own request code and action string, so the PendingIntents stay distinct
     * and do not replace one another. Tapping one starts PlayerService with that action.
     */
    public PendingIntent buildServiceIntent(String action, int requestCode) {
        Intent i = new Intent(service, PlayerService.class);
        i.setAction(action);
        return PendingIntent.getService(service, requestCode, i, 0);
    }

    public void stopForegroundNotification() {
        // Passing true also removes the notification.
        service.stopForeground(true);
    }

    public void showNotification(PlaybackStatus status, String name) {
        // The default is pause with request code 1. It is replaced below when playback is paused.
        PendingIntent playPauseIntent = buildServiceIntent("ae.zalbenor.ACTION_PAUSE", 1);
        int playPauseIcon;

        // PAUSED gives ic_play with ACTION_PLAY (code 2). Every other status, for example PLAYING
        // or LOADING, keeps ic_pause with ACTION_PAUSE (code 1).
        if (status.equals(PlaybackStatus.PAUSED)) {
            playPauseIcon = ae.zalbenor.manager.R.drawable.ic_play;
            playPauseIntent = buildServiceIntent("ae.zalbenor.ACTION_PLAY", 2);
        } else {
            playPauseIcon = ae.zalbenor.manager.R.drawable.ic_pause;
        }

        PendingIntent stopIntent = buildServiceIntent("ae.zalbenor.ACTION_STOP", 3);

        Intent notificationIntent = new Intent(service, HomeActivity.class);
        notificationIntent.setAction(Intent.ACTION_MAIN);
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // CLEAR_TOP with SINGLE_TOP brings an existing HomeActivity to the front instead of
        // stacking a new one. FLAG_UPDATE_CURRENT refreshes a matching PendingIntent in place.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(service, 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Clears whatever is posted under 555 before startForeground below posts again under the
        // same id.
        NotificationManagerCompat.from(service).cancel(555);

        // getChannelId runs before build, so on API 26+ the channel is registered before the
        // notification references it.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(service, getChannelId());
        notificationBuilder.setSmallIcon(ae.zalbenor.manager.R.drawable.exo_edit_mode_logo)
                .setLargeIcon(BitmapFactory.decodeResource(resources, ae.zalbenor.manager.R.mipmap.ic_launcher))
                .setContentTitle(appName)
                .setContentText(name)
                .setContentIntent(pendingIntent)
                .addAction(playPauseIcon, resources.getString(ae.zalbenor.manager.R.string.action_pause), playPauseIntent)
                .addAction(ae.zalbenor.manager.R.drawable.ic_close,
                        resources.getString(ae.zalbenor.manager.R.string.action_close), stopIntent);

        MediaStyle mediaNotificationStyle = new MediaStyle();

        // The session token ties the system's media controls to the service's MediaSession.
        mediaNotificationStyle.setMediaSession(service.getMediaSession().getSessionToken());
        // Show our playback controls in the compact view.
        mediaNotificationStyle.setShowActionsInCompactView(new int[]{0, 1});
        // The cancel button sends the same stop intent as the close action.
        mediaNotificationStyle.setShowCancelButton(true);
        mediaNotificationStyle.setCancelButtonIntent(stopIntent);

        notificationBuilder.setStyle(mediaNotificationStyle);
        // The id matches the cancel call above, so each call leaves exactly one player
        // notification.
        service.startForeground(555, notificationBuilder.build());
    }

    /**
     * The first call picks or creates the id and caches it. Later calls return the cached value
     * without touching NotificationManager.
     */
    public String getChannelId() {
        if (channelId != null) {
            return channelId;
        } else {
            String chId;
            // On API 26+ a low-importance channel is registered. Older releases have no channels,
            // so a plain id string is enough there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String ch2Id = "my_service";
                String channelName = "My Background Service";
                chId = createNotificationChannel(ch2Id, channelName);
            } else {
                chId = "mychannelId";
            }
            channelId = chId;
            return chId;
        }
    }
}
