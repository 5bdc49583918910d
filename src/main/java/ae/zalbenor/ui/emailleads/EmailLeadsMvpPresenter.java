/*
 * Declares what the email leads screen needs from its presenter: paging and caching leads,
 * fetching a single lead, area specialist product and banner state, analytics events, and marking
 * a lead as read.
 */
package ae.zalbenor.ui.emailleads;

import ae.zalbenor.data.model.AreaSpecialistProduct;
import ae.zalbenor.data.model.EmailLead;
import ae.zalbenor.ui.base.MvpPresenter;

import io.reactivex.Single;

import java.util.List;

public interface EmailLeadsMvpPresenter<V extends EmailLeadsMvpView> extends MvpPresenter<V>
{

    AreaSpecialistProduct getAreaSpecialistProduct();

    Single<EmailLead> getEmailLead(Integer leadId);

    Single<List<EmailLead>> getLeads();

    boolean hasMoreLeads();

    void initializeLeads();

    boolean isQueryInProgress();

    void sendDetailsEvent(EmailLead emailLead);

    boolean shouldBannerBeVisible();

    void trackBannerClick(String eventName);

    void trackBannerShown(String eventName);

    void updateLeadReadStatus(EmailLead emailLead);

}
