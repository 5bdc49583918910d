/*
 * Declares the presenter contract for the area-specialist screen: booking and lead-post actions
 * returned as RxJava Completables, tracking calls for video, pager, selector and booking events,
 * and getters for the currency, payment Uri and remote video URL.
 */
package ae.zalbenor.ui.agentspecialist;

import ae.zalbenor.data.model.AreaSpecialistProduct;
import ae.zalbenor.ui.base.MvpPresenter;

import android.net.Uri;

import io.reactivex.Completable;

public interface AreaMvpPresenter<V extends AreaSpecialistMvpView> extends MvpPresenter<V> {
    Completable bookAreaSpecialist(AreaSpecialistProduct item);

    Completable leadPostAreaSpecialist(AreaSpecialistProduct item);

    void trackVideoWatched(String videoId);

    void trackSwipePager(String pageName);

    void trackTextSelectorTap(String name);

    void trackBookingConfirmed();

    String getCurrency();

    Uri getAreaSpecialistPaymentUri();

    String getRemoteVideoUrl();
}
