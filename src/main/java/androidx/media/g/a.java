/*
 * A media notification style that behaves differently across API levels. On API 21 and later,
 * apply copies the compact-view action indices and session token onto the platform MediaStyle, and
 * both view builders return null. Below 21 it builds its own compact and expanded RemoteViews from
 * the builder's actions and can add a cancel button. The setters fill the fields before the
 * builder applies the style: e holds action indices for the compact view, f the session token, h
 * the cancel intent and g whether the cancel button is shown. g can only be set below API 21,
 * where apply also makes the notification ongoing.
 */
package androidx.media.g;

import android.app.Notification;
import android.app.PendingIntent;
import android.media.session.MediaSession;
import android.os.Build;
import android.support.v4.media.session.MediaSessionCompat;
import android.widget.RemoteViews;

import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;
import androidx.core.app.NotificationBuilderWithBuilderAccessor;
import androidx.core.app.NotificationCompat;
import androidx.media.R;

public class a
extends NotificationCompat.Style {
    int[] e = null;
    PendingIntent h;
    MediaSessionCompat.Token f;
    boolean g;

    /**
     * Builds one button from the shared action layout. An action without an intent gets no click
     * handler. The title becomes the content description only on API 15 and later.
     */
    private RemoteViews a(NotificationCompat.Action action) {
        boolean noIntent = action.getActionIntent() == null;
        RemoteViews view = new RemoteViews(mBuilder.mContext.getPackageName(), R.layout.notification_media_action);
        view.setImageViewResource(R.id.action0, action.getIcon());
        if (!noIntent) {
            view.setOnClickPendingIntent(R.id.action0, action.getActionIntent());
        }
        if (Build.VERSION.SDK_INT >= 15) {
            view.setContentDescription(R.id.action0, action.getTitle());
        }
        return view;
    }

    /**
     * Up to three actions use the narrow big layout; four or more use the wide one.
     */
    int a(int actionCount) {
        return actionCount <= 3 ? R.layout.notification_template_big_media_narrow : R.layout.notification_template_big_media;
    }

    @RequiresApi(value=21)
    Notification.MediaStyle a(Notification.MediaStyle mediaStyle) {
        int[] compactActions = this.e;
        if (compactActions != null) {
            mediaStyle.setShowActionsInCompactView(compactActions);
        }
        MediaSessionCompat.Token token = this.f;
        if (token != null) {
            mediaStyle.setMediaSession((MediaSession.Token)token.getToken());
        }
        return mediaStyle;
    }

    /**
     * Adds the first entries of e, up to three, each looked up as an index into the builder's
     * actions; with no e, no buttons are added.
     */
    RemoteViews b() {
        RemoteViews remoteViews = this.applyStandardTemplate(false, this.c(), true);
        int actionCount = mBuilder.mActions.size();
        int[] compactActions = this.e;
        int shownCount;
        // The compact view shows at most three actions
        if (compactActions == null) {
            shownCount = 0;
        } else {
            shownCount = Math.min(compactActions.length, 3);
        }
        remoteViews.removeAllViews(R.id.media_actions);
        if (shownCount > 0) {
            for (int i = 0; i < shownCount; ++i) {
                // Throws once the loop position reaches the action count; for example, three
                // compact entries with two actions throws at position 2.
                if (i >= actionCount) {
                    throw new IllegalArgumentException(String.format("setShowActionsInCompactView: action %d out of bounds (max %d)",
                            i, actionCount - 1));
                }
                RemoteViews actionView = this.a(mBuilder.mActions.get(this.e[i]));
                remoteViews.addView(R.id.media_actions, actionView);
            }
        }
        // When g is set, the cancel button takes the end padder's place and gets intent h and an
        // alpha from resources; otherwise the two visibilities are swapped back.
        if (this.g) {
            remoteViews.setViewVisibility(R.id.end_padder, 8);
            remoteViews.setViewVisibility(R.id.cancel_action, 0);
            remoteViews.setOnClickPendingIntent(R.id.cancel_action, this.h);
            remoteViews.setInt(R.id.cancel_action, "setAlpha", mBuilder.mContext.getResources().getInteger(R.integer.cancel_button_image_alpha));
        } else {
            remoteViews.setViewVisibility(R.id.end_padder, 0);
            remoteViews.setViewVisibility(R.id.cancel_action, 8);
        }
        return remoteViews;
    }

    /**
     * Example: seven actions show the first five with the wide layout; three actions show all
     * three with the narrow layout.
     */
    RemoteViews a() {
        RemoteViews remoteViews;
        // The expanded view shows at most five actions
        int actionCount = Math.min(mBuilder.mActions.size(), 5);
        remoteViews = this.applyStandardTemplate(false, this.a(actionCount), false);
        remoteViews.removeAllViews(R.id.media_actions);
        if (actionCount > 0) {
            for (int i = 0; i < actionCount; ++i) {
                RemoteViews actionView = this.a(mBuilder.mActions.get(i));
                remoteViews.addView(R.id.media_actions, actionView);
            }
        }
        // Cancel handling here matches the compact view but leaves the end padder alone.
        if (this.g) {
            remoteViews.setViewVisibility(R.id.cancel_action, 0);
            remoteViews.setInt(R.id.cancel_action, "setAlpha", mBuilder.mContext.getResources().getInteger(R.integer.cancel_button_image_alpha));
            remoteViews.setOnClickPendingIntent(R.id.cancel_action, this.h);
            return remoteViews;
        }
        remoteViews.setViewVisibility(R.id.cancel_action, 8);
        return remoteViews;
    }

    int c() {
        return R.layout.notification_template_media;
    }

    public a a(PendingIntent pendingIntent) {
        this.h = pendingIntent;
        return this;
    }

    public a a(MediaSessionCompat.Token token) {
        this.f = token;
        return this;
    }

    /**
     * Entries are indexes into the builder's action list and are read only when the views are
     * built.
     */
    public a a(int ... actions) {
        this.e = actions;
        return this;
    }

    /**
     * On API 21 and later the call has no effect, so g keeps its default of false.
     */
    public a a(boolean show) {
        if (Build.VERSION.SDK_INT < 21) {
            this.g = show;
        }
        return this;
    }

    @Override
    @RestrictTo(value={RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
    public void apply(NotificationBuilderWithBuilderAccessor accessor) {
        if (Build.VERSION.SDK_INT >= 21) {
            Notification.Builder builder = accessor.getBuilder();
            Notification.MediaStyle mediaStyle = new Notification.MediaStyle();
            this.a(mediaStyle);
            builder.setStyle(mediaStyle);
        } else if (this.g) {
            accessor.getBuilder().setOngoing(true);
        }
    }

    @Override
    @RestrictTo(value={RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
    public RemoteViews makeBigContentView(NotificationBuilderWithBuilderAccessor accessor) {
        // Returning null on API 21 and later leaves the expanded view to the platform MediaStyle
        // set in apply(accessor).
        if (Build.VERSION.SDK_INT >= 21) {
            return null;
        }
        return this.a();
    }

    @Override
    @RestrictTo(value={RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
    public RemoteViews makeContentView(NotificationBuilderWithBuilderAccessor accessor) {
        // Below 21 the compact view comes from b().
        if (Build.VERSION.SDK_INT >= 21) {
            return null;
        }
        return this.b();
    }
}
