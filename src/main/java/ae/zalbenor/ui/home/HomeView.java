/*
 * View contract for the home presenter: show a notification, open a deep link, set the unread chat
 * count.
 */
package ae.zalbenor.ui.home;

import ae.zalbenor.data.model.Notification;
import ae.zalbenor.ui.base.MvpView;

import android.net.Uri;

public interface HomeView extends MvpView {

    void showNotification(Notification notification);

    void openDeeplink(Uri deeplink);

    void setUnreadChatCount(Integer unreadChatCount);
}
