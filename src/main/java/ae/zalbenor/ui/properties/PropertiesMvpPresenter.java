/*
 * Declares what the properties screen asks of its presenter. This covers paging through search
 * results, counting listings per verification status, reading and changing the saved verification
 * and live viewing filters, deciding which verification alerts stay shown, and sending analytics
 * counts.
 */
package ae.zalbenor.ui.properties;

import ae.zalbenor.data.model.LiveBroadcastStatus;
import ae.zalbenor.data.model.Property;
import ae.zalbenor.data.model.SearchLocation;
import ae.zalbenor.data.model.VerificationStatus;
import ae.zalbenor.data.repositories.SearchLocationRepository;
import ae.zalbenor.ui.base.MvpPresenter;

import io.reactivex.Single;

import java.util.List;

/**
 * V is bound to PropertiesView so that an implementation can push loaded lists to the screen
 * through showProperties.
 */
public interface PropertiesMvpPresenter<V extends PropertiesView> extends MvpPresenter<V> {
    List<Property> getAlreadyLoadedBrokerProperties();

    Single<Integer> getFilterProperties(VerificationStatus status);

    Single<Property> getProperty(String str);

    LiveBroadcastStatus getPropertyLiveFilter();

    SearchLocation getSearchLocation();

    Single<List<Property>> getSearchProperties();

    boolean hasMoreProperties();

    void initializeProperties();

    boolean isQueryInProgress();

    SearchLocationRepository searchRepository();

    void sendFilterScreenEvent();

    void setLiveViewingFilter(LiveBroadcastStatus liveBroadcastStatus);

    void setSearchLocation(SearchLocation searchLocation);

    void setVerificationFilter(VerificationStatus verificationStatus);

    boolean shouldDisplayAlert(VerificationStatus verificationStatus);

    boolean shouldDisplayLiveViewingTabs();

    void trackExpiredCount(int i);

    void trackRejectedCount(int i);

    void trackUnverifiedCount(int i);

    void updateDisplayAlert(VerificationStatus verificationStatus);

    void updateFilters();
}
