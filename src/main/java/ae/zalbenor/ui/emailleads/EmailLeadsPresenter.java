/*
 * Pages email leads from the broker repository into one list that grows in memory, and supplies
 * banner, analytics and read-status helpers for the leads screen. getLeads fetches the page held
 * in currentPage and merges the new leads into emailLeads. hasMoreLeads moves currentPage forward
 * while the list is shorter than the server total. initializeLeads resets the list and page for a
 * fresh load. The constructor starts with an empty list and subscribes to specialist update
 * events, which it relays to the attached view.
 */
package ae.zalbenor.ui.emailleads;

import ae.zalbenor.data.model.AreaSpecialistProduct;
import ae.zalbenor.data.model.EmailLead;
import ae.zalbenor.data.repositories.BrokerRepository;
import ae.zalbenor.library.common.ErrorHandler;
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

public class EmailLeadsPresenter<V extends EmailLeadsMvpView> extends BasePresenter<V> implements
        EmailLeadsMvpPresenter<V>
{

    private static final int INITIAL_PAGE = 0;

    private final SharedPrefsStore preferences;

    private final BrokerRepository brokerRepository;

    /**
     * Set when a getLeads request is subscribed and cleared when it ends. It is atomic because the
     * clearing can run on the io thread while callers read it from elsewhere.
     */
    private final AtomicBoolean queryInProgress = new AtomicBoolean(false);

    private int currentPage;

    private List<EmailLead> emailLeads;

    /**
     * Total reported by the server, taken from the leads of the latest page and compared with the
     * list size in hasMoreLeads.
     */
    private int totalEmailLeads;

    public EmailLeadsPresenter(TrackingDispatcher trackingDispatcher,
            ErrorHandler errorHandler,
            BrokerRepository repository,
            SharedPrefsStore preferences)
    {
        super(trackingDispatcher, errorHandler);
        this.brokerRepository = repository;
        this.preferences = preferences;
        initializeLeads();
        subscribeAreaSpecialistUpdate();
    }

    private void load()
    {
    }

    private void subscribeAreaSpecialistUpdate()
    {
        // Only UPDATE events reach the view and other values are ignored. A stream error goes to
        // the view's onError. The subscription is kept in the base presenter's
        // compositeDisposable.
        compositeDisposable.add(brokerRepository.specialistUpdates()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(specialistEventEnum ->
                {
                    switch (specialistEventEnum)
                    {
                        case UPDATE:
                            getMvpView().onAreaSpecialistUpdated();
                            break;
                        default:
                            break;
                    }
                }, e -> getMvpView().onError(e)));
    }

    @Override
    public AreaSpecialistProduct getAreaSpecialistProduct()
    {
        return brokerRepository.getFirstProduct();
    }

    @Override
    public Single<EmailLead> getEmailLead(Integer leadId)
    {
        // Unboxing means a null leadId throws NullPointerException before the repository is
        // called.
        return brokerRepository.getEmailLead(leadId.intValue());
    }

    @Override
    public Single<List<EmailLead>> getLeads()
    {
        // Deferred so the flag is set and currentPage is read at subscription time, not when
        // getLeads is called.
        return Single.defer(() ->
        {
            queryInProgress.set(true);

            return brokerRepository.getEmailLeads(currentPage)
                    .subscribeOn(Schedulers.io())
                    .map(newLeads ->
                    {
                        // Every lead carries the total, so the last lead of the page decides
                        // totalEmailLeads. Leads already in the list, judged by equals, are
                        // skipped, so fetching a page again adds no duplicates. The same list
                        // instance is returned each time.
                        for (EmailLead lead : newLeads)
                        {
                            this.totalEmailLeads = lead.getTotalLeads();
                            if (!emailLeads.contains(lead))
                            {
                                emailLeads.add(lead);
                            }
                        }

                        return emailLeads;
                    })
                    .doOnError(throwable -> timber.log.Timber.e(throwable, "Error during getLeads for page %d", currentPage))
                    .doFinally(() -> queryInProgress.set(false));
        });
    }


    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    protected List<EmailLead> getPrivateEmailLeads()
    {
        return emailLeads;
    }

    // Advances to the next page when more leads remain to be fetched
    @Override
    public boolean hasMoreLeads()
    {
        // Example: with 20 leads loaded out of a total of 45 it returns true and the page becomes
        // 1; with 45 of 45 it returns false. Each true result increments the page, so call it once
        // per page to load. An empty list gives false.
        if (emailLeads.size() > 0 && emailLeads.size() < totalEmailLeads)
        {
            currentPage++;
            return true;
        }

        return false;
    }

    @Override
    public void initializeLeads()
    {
        // totalEmailLeads is not reset here; the next page response overwrites it.
        this.emailLeads = new ArrayList<>();
        this.currentPage = INITIAL_PAGE;
    }

    @Override
    public boolean isQueryInProgress()
    {
        return queryInProgress.get();
    }

    @Override
    public void onAttach(V mvpView)
    {
        super.onAttach(mvpView);
        load();
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
    }

    @Override
    public void sendDetailsEvent(EmailLead emailLead)
    {
        getAnalyticsManager().trackScreenView("email_lead_details");
        getAnalyticsManager().trackEmailLead(emailLead);
    }

    // The banner comes back once more than 7 days have passed since it was dismissed
    @Override
    public boolean shouldBannerBeVisible()
    {
        // With no stored timestamp the banner is shown. Otherwise visibility depends only on the
        // DateUtils day count being above 7.
        if (preferences.contains("AREA_SPECIALIST_DISMISSED_ON_EMAILS_TIMESTAMP"))
        {
            Date dismissDate = new Date(preferences.getLongOrZero("AREA_SPECIALIST_DISMISSED_ON_EMAILS_TIMESTAMP"));
            long daysDiffFromDismiss = DateUtils.daysBetween(new Date(), dismissDate);

            return daysDiffFromDismiss > 7L;
        }

        return true;
    }

    @Override
    public void trackBannerClick(String eventName)
    {
        getAnalyticsManager().trackBannerTapped(eventName);
    }

    @Override
    public void trackBannerShown(String eventName)
    {
        getAnalyticsManager().trackBannerImpression(eventName);
    }

    @Override
    public void updateLeadReadStatus(EmailLead emailLead)
    {
        brokerRepository.markEmailAsRead(emailLead.getId());
    }

}
