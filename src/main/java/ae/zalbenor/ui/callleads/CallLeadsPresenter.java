/*
 * Holds the paged list of call leads for a call-leads screen and passes single-lead, product and
 * profile lookups to BrokerRepository. getCallLeads merges each fetched page into one growing
 * list, and hasMoreCallLeads decides whether another page exists and moves the page counter
 * forward. initializeLeads resets the list and page so paging starts over. A flag marks when a
 * page query is running, so the screen can avoid starting a second one. A subscription opened in
 * the constructor passes area-specialist updates to the attached view on the main thread, and the
 * banner methods decide visibility from a stored dismissal time.
 */
package ae.zalbenor.ui.callleads;

import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.data.model.AreaSpecialistProduct;
import ae.zalbenor.data.model.CallLead;
import ae.zalbenor.data.repositories.BrokerRepository;
import ae.zalbenor.preferences.SharedPrefsStore;
import ae.zalbenor.tracking.TrackingDispatcher;
import ae.zalbenor.ui.base.BasePresenter;
import ae.zalbenor.utils.DateUtils;

import androidx.annotation.VisibleForTesting;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class CallLeadsPresenter<V extends CallLeadsMvpView> extends BasePresenter<V> implements CallLeadsMvpPresenter<V> {

    private static final int INITIAL_PAGE = 0;

    private final BrokerRepository brokerRepository;
    private final SharedPrefsStore preferences;
    /**
     * Set when a page query is subscribed and cleared when it ends in any way. It is atomic
     * because it is written on the io thread and read from the screen.
     */
    private final AtomicBoolean queryInProgress = new AtomicBoolean(false);

    /**
     * Accumulates every page fetched since the last initializeLeads. getCallLeads returns this
     * same instance, so callers see later pages appended to it.
     */
    private List<CallLead> callLeads;

    private int currentPage;

    /**
     * Total lead count reported by the server, copied from the leads of the latest non-empty page.
     */
    private int totalCallLeads;

    public CallLeadsPresenter(TrackingDispatcher trackingDispatcher, ErrorHandler errorHandler,
                              BrokerRepository brokerRepository, SharedPrefsStore preferences) {
        super(trackingDispatcher, errorHandler);
        this.brokerRepository = brokerRepository;
        this.preferences = preferences;
        // Runs before anything else, so callLeads is never null when the other methods read it.
        initializeLeads();
        subscribeAreaSpecialistUpdate();
    }

    @Override
    public AreaSpecialistProduct getAreaSpecialistProduct() {
        return brokerRepository.getFirstProduct();
    }

    @Override
    public Single<CallLead> getCallLead(Integer callId) {
        return brokerRepository.getCallLead(callId);
    }

    @Override
    public Single<List<CallLead>> getCallLeads() {
        // Deferred so that the flag is set and currentPage is read at subscription time, not when
        // the Single is built.
        return Single.defer(() -> {
            queryInProgress.set(true);
            // The doFinally below clears the flag on success, error or disposal, so a failed page
            // never leaves isQueryInProgress stuck at true.
            return brokerRepository.getCallLeads(currentPage)
                    .subscribeOn(Schedulers.io())
                    .map((callLeadListResponse) -> {
                        // Each lead carries the overall total, so the last lead of the page sets
                        // it, and an empty page keeps the previous total. Leads already present by
                        // equals are skipped, so refetching a page adds no duplicates.
                        for (CallLead callLead : callLeadListResponse) {
                            totalCallLeads = callLead.getTotalCallLeads();
                            if (!callLeads.contains(callLead)) {
                                callLeads.add(callLead);
                            }
                        }
                        return callLeads;
                    })
                    .doOnError(throwable -> timber.log.Timber.e(throwable, "Error during getCallLeads for page %d", currentPage))
                    .doFinally(() -> queryInProgress.set(false));
        });
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    protected List<CallLead> getPrivateCallLeads() {
        return callLeads;
    }

    @Override
    public boolean hasMoreCallLeads() {
        // Example: 20 leads held against a total of 45 returns true and moves to the next page,
        // while 45 of 45 or an empty list returns false. Each true result advances the page, so
        // call it once per page fetched.
        if (callLeads.size() > 0 && callLeads.size() < totalCallLeads) {
            currentPage++;
            return true;
        }
        return false;
    }

    @Override
    public void initializeLeads() {
        callLeads = new ArrayList<>();
        // totalCallLeads is not reset here, but hasMoreCallLeads returns false while the list is
        // empty, so a stale total cannot trigger paging.
        currentPage = INITIAL_PAGE;
    }

    @Override
    public boolean isCallsEnabled() {
        return brokerRepository.getStoredBrokerProfile().isCallEnabled();
    }

    @Override
    public boolean isQueryInProgress() {
        return queryInProgress.get();
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
        load();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void sendDetailsEvent(CallLead callLead) {
        getAnalyticsManager().trackScreenView("phone_lead_details");
        getAnalyticsManager().trackCallLead(callLead);
    }

    @Override
    public boolean shouldBannerBeVisible() {
        if (preferences.contains("AREA_SPECIALIST_DISMISSED_ON_CALLS_TIMESTAMP")) {
            // if a week has passed between current date and last dismissed day show the banner
            Date dismissedIntroDate = new Date(preferences.getLongOrZero("AREA_SPECIALIST_DISMISSED_ON_CALLS_TIMESTAMP"));
            // Strictly more than 7: a daysBetween result of 7 keeps the banner hidden and 8 shows
            // it. With no stored dismissal, the banner is always shown.
            return DateUtils.daysBetween(new Date(), dismissedIntroDate) > 7;
        } else {
            return true;
        }
    }

    @Override
    public void trackBannerClick(String bannerName) {
        getAnalyticsManager().trackBannerTapped(bannerName);
    }

    @Override
    public void trackBannerShown(String bannerName) {
        getAnalyticsManager().trackBannerImpression(bannerName);
    }

    private void load() {
        //Do Nothing
    }

    private void subscribeAreaSpecialistUpdate() {
        // Added to the base presenter's compositeDisposable so it ends with that container.
        // Results are moved to the main thread because they touch the view.
        compositeDisposable.add(brokerRepository.specialistUpdates()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action -> {
                    switch (action) {
                        // Only UPDATE reaches the view and other actions are ignored. A stream
                        // error goes to the view's onError.
                        case UPDATE -> getMvpView().onAreaSpecialistUpdated();
                        default -> {
                        }
                    }
                }, e -> getMvpView().onError(e)));
    }

}
