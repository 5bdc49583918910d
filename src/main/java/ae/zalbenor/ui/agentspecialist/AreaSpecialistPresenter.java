/*
 * Presenter for the area specialist screen. It forwards tracking calls to the analytics dispatcher
 * and exposes lead, booking, payment-URI and configuration lookups from two repositories. The
 * Completable methods wrap their repository calls in defer, so no repository method runs until a
 * caller subscribes, and each subscription calls it again. Booking chains a fetch of agent
 * products after the booking completes, so the fetch runs only if the booking succeeds.
 */
package ae.zalbenor.ui.agentspecialist;

import ae.zalbenor.data.model.AreaSpecialistProduct;
import ae.zalbenor.data.repositories.BrokerRepository;
import ae.zalbenor.data.repositories.ConfigurationRepository2;
import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.tracking.TrackingDispatcher;
import ae.zalbenor.ui.base.BasePresenter;

import android.net.Uri;

import io.reactivex.Completable;

public class AreaSpecialistPresenter<V extends AreaSpecialistMvpView> extends BasePresenter<V>
        implements AreaMvpPresenter<V> {

    private final BrokerRepository brokerRepository;
    private final ConfigurationRepository2 configurationRepository;

    public AreaSpecialistPresenter(TrackingDispatcher analyticsManager,
                                   ErrorHandler errorHandler,
                                   BrokerRepository brokerRepository,
                                   ConfigurationRepository2 configurationRepository) {
        // Uses the two-argument base constructor, so the base class gets no configuration
        // repository and skips its update-status check. The repository kept here serves only
        // currency and video URL lookups.
        super(analyticsManager, errorHandler);
        this.brokerRepository = brokerRepository;
        this.configurationRepository = configurationRepository;
    }

    @Override
    public void trackBookingConfirmed() {
        getAnalyticsManager().trackBookingConfirmed();
    }

    @Override
    public void trackSwipePager(String eventName) {
        // Pager swipes are reported to analytics as carousel spins.
        getAnalyticsManager().trackCarouselSpun(eventName);
    }

    @Override
    public void trackVideoWatched(String eventName) {
        getAnalyticsManager().trackVideoWatched(eventName);
    }

    @Override
    public void trackTextSelectorTap(String eventName) {
        getAnalyticsManager().trackHighlightTapped(eventName);
    }

    @Override
    public Completable leadPostAreaSpecialist(AreaSpecialistProduct product) {
        return Completable.defer(
                () -> brokerRepository.postLeadProduct(product));
    }

    @Override
    public Completable bookAreaSpecialist(AreaSpecialistProduct product) {
        return Completable.defer(
                () -> brokerRepository.bookAgentProduct(product)
                        .andThen(brokerRepository.fetchAgentProducts()));
    }

    @Override
    public Uri getAreaSpecialistPaymentUri() {
        return brokerRepository.buildBookingPaymentUri();
    }

    @Override
    public String getCurrency() {
        return configurationRepository.getCurrency();
    }

    @Override
    public String getRemoteVideoUrl() {
        return configurationRepository.getRemoteVideoUrl();
    }
}
