/*
 * Profile screen contract: getters for stored broker details, a logout Completable the caller must
 * subscribe to, and banner product lookup and tracking.
 */
package ae.zalbenor.ui.profile;

import ae.zalbenor.data.model.AreaSpecialistProduct;
import ae.zalbenor.ui.base.MvpPresenter;

import io.reactivex.Completable;

public interface ProfileMvpPresenter<V extends ProfileMvpView> extends MvpPresenter<V> {

    String getBrokerPicture();

    String getBrokerName();

    boolean getBrokerIsVerified();

    String getBrokerEmail();

    String getBrokerPhone();

    Completable logoutUser();

    /**
     * May return null; the fragment treats null as no banner.
     */
    AreaSpecialistProduct getAreaSpecialistProduct();

    void trackBannerClick(String screenName);
    void trackBannerShown(String screenName);

}
