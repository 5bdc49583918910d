/*
 * Contract between the schedule-viewing screen and its presenter: the property to schedule, the
 * terms text and link, the broadcast request, and analytics tracking of a scheduled viewing.
 */
package ae.zalbenor.ui.scheduleviewing;

import ae.zalbenor.data.model.LiveViewing;
import ae.zalbenor.data.model.Property;
import ae.zalbenor.ui.base.MvpPresenter;

import io.reactivex.Single;

import java.util.Date;

public interface ScheduleViewingMvpPresenter<V extends ScheduleViewingView> extends MvpPresenter<V> {

    Property getProperty();

    void setProperty(Property property);

    String getTermsAndConditionsUrl();

    void trackLiveViewingScheduled(LiveViewing liveViewing);

    /**
     * Returns a deferred Single. No work starts until the caller subscribes.
     */
    Single<LiveViewing> createLiveViewingBroadcast(Date date);

    void updateTermsAndConditions();
}
