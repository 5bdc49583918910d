/*
 * Runs the schedule-viewing screen's logic. It holds the chosen property, creates the broadcast
 * through the property repository, and picks the terms texts and link by app language. The view
 * sets the property right after the fragment's view is inflated. After that,
 * createLiveViewingBroadcast turns the chosen Date into a timestamp string and sends it with the
 * property's id, title and description. On success, trackLiveViewingScheduled sends analytics and
 * never lets an exception escape. The terms lookups choose the English keys only when the
 * configured language matches Locale.US's language, and the Arabic keys otherwise.
 */
package ae.zalbenor.ui.scheduleviewing;

import ae.zalbenor.config.AppConfig;
import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.data.model.LiveViewing;
import ae.zalbenor.data.model.Property;
import ae.zalbenor.data.repositories.BrokerRepository;
import ae.zalbenor.data.repositories.ConfigurationRepository2;
import ae.zalbenor.data.repositories.PropertyRepository;
import ae.zalbenor.tracking.TrackingDispatcher;
import ae.zalbenor.ui.base.BasePresenter;
import ae.zalbenor.utils.DataDogLogger;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ScheduleViewingPresenter<V extends ScheduleViewingView> extends BasePresenter<V> implements ScheduleViewingMvpPresenter<V> {

    private final PropertyRepository propertyRepository;
    private final ConfigurationRepository2 configurationRepository;
    private final AppConfig generalConfig;
    private final BrokerRepository brokerRepository;
    private final DataDogLogger dataDogLogger;

    /**
     * Set by the view before any request is made. It is read only when the broadcast Single is
     * subscribed.
     */
    private Property property;

    public ScheduleViewingPresenter(TrackingDispatcher trackingDispatcher, ErrorHandler errorHandler,
                                    PropertyRepository propertyRepository, ConfigurationRepository2 configurationRepository,
                                    AppConfig generalConfig, BrokerRepository brokerRepository,
                                    DataDogLogger dataDogLogger) {
        super(trackingDispatcher, errorHandler);
        this.propertyRepository = propertyRepository;
        this.configurationRepository = configurationRepository;
        this.generalConfig = generalConfig;
        this.brokerRepository = brokerRepository;
        this.dataDogLogger = dataDogLogger;
    }

    /**
     * Uses the device's default locale, so digits and text may differ from the Locale.US request
     * format.
     */
    private String getFormattedDate(Date startDate) {
        DateFormat sdfFrom = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());
        String fmtDateTime = "";
        try {
            fmtDateTime = sdfFrom.format(startDate);
        } catch (Exception e) {
            // an empty string is returned if the date cannot be formatted
        }
        return fmtDateTime;
    }

    @Override
    public Single<LiveViewing> createLiveViewingBroadcast(Date startDate) {
        // defer reads property and formats the date at subscription time, not when this method is
        // called. The Locale.US format puts out time parts like T14:30:00 followed by the zone
        // offset, for example +0400 at UTC+4.
        return Single.defer(() -> propertyRepository.createBroadcast(property.getId(), property.getTitle(),
                property.getDescription(),
                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
                        .format(startDate))
                .subscribeOn(Schedulers.io()));
    }

    @Override
    public Property getProperty() {
        return property;
    }

    @Override
    public String getTermsAndConditionsUrl() {
        // Locale.US.getLanguage() is "en". Every other language falls through to the Arabic keys.
        if (generalConfig.getLanguage().equals(Locale.US.getLanguage())) {
            return configurationRepository.getValue("tc_url_en");
        } else {
            return configurationRepository.getValue("tc_url_ar");
        }
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    @Override
    public void onDetach() {
        // Clears the inherited subscriptions before the base class releases the view.
        compositeDisposable.clear();
        super.onDetach();
    }

    @Override
    public void setProperty(Property property) {
        this.property = property;
    }

    @Override
    public void trackLiveViewingScheduled(LiveViewing liveViewing) {
        try {
            // The start date, the property id and the stored broker's user id go to the analytics
            // manager.
            getAnalyticsManager().trackLiveViewingScheduled(getFormattedDate(liveViewing.getStartDate()),
                    String.valueOf(liveViewing.getPropertyId()), brokerRepository.getStoredBrokerProfile().getUserId());
        } catch (Exception e) {
            dataDogLogger.logError("Tracking", e);
        }
    }

    @Override
    public void updateTermsAndConditions() {
        // getMvpView() is called directly, so this must run while a view is attached, as it is
        // when called from the fragment's setUp.
        if (generalConfig.getLanguage().equals(Locale.US.getLanguage())) {
            getMvpView().showTermsTitle(configurationRepository.getValue("tc_title_en"));
            getMvpView().showTermsContent(configurationRepository.getValue("tc_content_en"));
        } else {
            getMvpView().showTermsTitle(configurationRepository.getValue("tc_title_ar"));
            getMvpView().showTermsContent(configurationRepository.getValue("tc_content_ar"));
        }
    }
}
