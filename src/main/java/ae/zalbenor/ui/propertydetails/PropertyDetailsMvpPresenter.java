/*
 * Contract the property details fragment uses toward its presenter. It exposes the current
 * property and values derived from it, such as amenities, images, formatted dates, area, bedrooms
 * and bathrooms. Loading, updating, publishing and cancelling are returned as RxJava Single or
 * Completable values for the caller to subscribe to. It also declares flags that decide what to
 * display and tracking calls for live viewing actions.
 */
package ae.zalbenor.ui.propertydetails;

import ae.zalbenor.data.model.Bathroom;
import ae.zalbenor.data.model.Bedroom;
import ae.zalbenor.data.model.LiveViewing;
import ae.zalbenor.data.model.Property;
import ae.zalbenor.data.model.PropertyImage;
import ae.zalbenor.ui.base.MvpPresenter;

import io.reactivex.Single;
import io.reactivex.Completable;

import java.util.List;

public interface PropertyDetailsMvpPresenter<V extends PropertyDetailsView> extends MvpPresenter<V> {
    List<String> getAmenities();

    Property getProperty();

    void setProperty(Property property);

    List<PropertyImage> getPropertyThumbnails();

    /**
     * Completes with the loaded property or fails with an error; nothing runs until it is
     * subscribed.
     */
    Single<Property> loadProperty(String propertyId);

    boolean isVerificationEnabled();

    void trackLiveViewingImpression();

    boolean shouldDisplayLiveViewing();

    boolean shouldDisplayLiveViewingToVirtualTour();

    /**
     * Emits the live viewing affected by the cancellation.
     */
    Single<LiveViewing> cancelLiveViewing();

    void trackUnPublishLiveViewing(LiveViewing liveViewing);

    void trackDeclineOverrideVirtualTourForLiveViewing(LiveViewing liveViewing);

    void trackPublishLiveViewing(LiveViewing liveViewing, boolean forVirtulTour);

    /**
     * forVirtulTour is passed through as the caller gives it; the result is a single boolean.
     */
    Single<Boolean> publishLiveViewing(LiveViewing liveViewing, boolean forVirtulTour);

    void trackCancelledLiveViewing();

    String getFormattedCreationDate();

    String getFormattedLastUpdate();

    String getPropertyArea();

    Bedroom getBedroom();

    Bathroom getBathroom();

    /**
     * Signals only completion or failure, with no value.
     */
    Completable updateProperty();

    boolean isVerificationEnabledOnFirebase();

    LiveViewing getLiveViewing();

    void reportCreationViewDisplayed();

    void sendVerificationScreenEvent();
}
