package ae.zalbenor.ui.callleads;

import ae.zalbenor.data.model.AreaSpecialistProduct;
import ae.zalbenor.data.model.CallLead;
import ae.zalbenor.ui.base.MvpPresenter;

import io.reactivex.Single;

import java.util.List;

/**
 * <p>
 * This is a Presenter for the CallLeadsFragment
 * </p>
 */
public interface CallLeadsMvpPresenter<V extends CallLeadsMvpView> extends MvpPresenter<V>
{
    /**
     * Get the Call Leads
     *
     * @return Single - List(CallLead)
     */
    Single<List<CallLead>> getCallLeads();

    /**
     * Get the Call Lead
     *
     * @return Single - CallLead
     */
    Single<CallLead> getCallLead(Integer callId);

    /**
     * Initialize the paging parameters
     */
    void initializeLeads();

    /**
     * checks if user has enabled calls for receiving leads
     *
     * @return true if enabled, false otherwise
     */
    boolean isCallsEnabled();

    /**
     * It checks if there are more call leads available
     *
     * @return true if available
     */
    boolean hasMoreCallLeads();

    /**
     * Checks whether a query is in progress
     *
     * @return true if a query is in progress
     */
    boolean isQueryInProgress();

    /**
     * Send the details event.
     *
     * @param callLead CallLead
     */
    void sendDetailsEvent(CallLead callLead);

    /**
     * CallLeadsFragment treats a null result as no banner.
     */
    AreaSpecialistProduct getAreaSpecialistProduct();

    /**
     * CallLeadsFragment passes "leads" as the type.
     */
    void trackBannerShown(String type);

    /**
     * CallLeadsFragment passes "leads" as the type, matching trackBannerShown.
     */
    void trackBannerClick(String type);

    /**
     * The banner is inserted only when this is true and the product has all required data.
     */
    boolean shouldBannerBeVisible();
}
