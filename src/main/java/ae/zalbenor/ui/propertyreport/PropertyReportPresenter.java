/*
 * Supplies the report screen's data from one Property set by the fragment, reading recommendation
 * flags and values straight from it. generateReport turns the form's text fields into numbers,
 * asks the repository for the report and records success or failure in analytics. Download
 * progress reaches the screen through a PublishSubject fed by the subscriber handed to the
 * repository, so only values sent after the fragment subscribes are seen.
 */
package ae.zalbenor.ui.propertyreport;

import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.data.model.Bedroom;
import ae.zalbenor.data.model.Property;
import ae.zalbenor.data.network.model.DownloadProgress;
import ae.zalbenor.data.repositories.PropertyRepository;
import ae.zalbenor.tracking.TrackingDispatcher;
import ae.zalbenor.ui.base.BasePresenter;

import io.reactivex.FlowableSubscriber;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

import org.reactivestreams.Subscription;

public class PropertyReportPresenter<V extends PropertyReportView> extends BasePresenter<V> implements PropertyReportMvpPresenter<V> {

    /**
     * Used for any count field left blank.
     */
    private static final int DEFAULT_FIELD_VALUE = 0;
    /**
     * Created once per presenter, shared by every report request it starts, and never completed
     * here.
     */
    private final PublishSubject<Integer> progressSubject;
    private Property property;
    private final PropertyRepository propertyRepository;

    public PropertyReportPresenter(TrackingDispatcher analytics,
                                   ErrorHandler errorHandler,
                                   PropertyRepository propertyRepository) {
        super(analytics, errorHandler);
        this.propertyRepository = propertyRepository;
        this.progressSubject = PublishSubject.create();
    }

    private void load() {
    }

    @Override
    public Single<String> generateReport(String text, boolean trendChecked, boolean priceChecked, String lead, String viewing, String offers) {
        // Blank fields become 0. Non-empty text must parse as an int, or Integer.valueOf throws
        // NumberFormatException right here, before any Single exists. The repository takes
        // priceChecked before trendChecked, the reverse of this method's order.
        return propertyRepository.generatePropertyReport(property,
                priceChecked, trendChecked,
                lead.isEmpty() ? DEFAULT_FIELD_VALUE: Integer.valueOf(lead),
                viewing.isEmpty() ? DEFAULT_FIELD_VALUE: Integer.valueOf(viewing),
                offers.isEmpty() ? DEFAULT_FIELD_VALUE: Integer.valueOf(offers),
                text, new FlowableSubscriber<DownloadProgress>() {
            @Override
            public void onSubscribe(Subscription s) {

            }

            @Override
            public void onNext(DownloadProgress downloadProgress) {
                // Only progress is forwarded. The subscriber's error and completion callbacks do
                // nothing, because the outcome arrives through the returned Single.
                progressSubject.onNext(downloadProgress.getProgress());
            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {

            }
        })
                .doOnError(throwable -> {
                    // Analytics record the outcome with the property, false here and true on
                    // success. The error still flows on to the caller.
                    timber.log.Timber.e(throwable, "Error during call for report generation");
                    getAnalyticsManager().trackReportGenerated(property, false);
                })
                .doOnSuccess(s -> {
                    getAnalyticsManager().trackReportGenerated(property, true);
                });
    }

    @Override
    public Bedroom getBedroom() {
        return Bedroom.fromId(property.getBedroomId());
    }

    @Override
    public Observable<Integer> getProgressValue() {
        return progressSubject;
    }

    @Override
    public String getPropertyType() {
        return property.getType();
    }

    @Override
    public float getSuggestedBoost() {
        return property.getSuggestedListingBoost();
    }

    @Override
    public String getSuggestedTrend() {
        return property.getSuggestedListingStatus();
    }

    @Override
    public String getTrendLocation() {
        return property.getTrendLocation();
    }

    @Override
    public float getTrendPercentage() {
        return property.getTrendPrice();
    }

    @Override
    public boolean hasPriceRecommendation() {
        return property.hasTrendPrice();
    }

    @Override
    public boolean hasRecommendation() {
        // True when either kind of recommendation exists.
        return hasTrendRecommendation() || hasPriceRecommendation();
    }

    @Override
    public boolean hasTrendRecommendation() {
        return property.hasSuggestedListing();
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
        load();
    }

    @Override
    public void onDetach() {
        // clear() disposes the tracked work but keeps the container usable for a later onAttach.
        compositeDisposable.clear();
        super.onDetach();
    }

    @Override
    public void setProperty(Property property) {
        this.property = property;
    }
}
