/*
 * Lets the search sheet read all verification statuses and the working filter, and report new
 * status choices. The view type is bound to PropertySearchView.
 */
package ae.zalbenor.ui.propertysearch;

import ae.zalbenor.data.model.PropertyFilter;
import ae.zalbenor.data.model.VerificationStatus;
import ae.zalbenor.ui.base.MvpPresenter;

import java.util.List;

public interface PropertySearchMvpPresenter<V extends PropertySearchView> extends MvpPresenter<V> {
    List<VerificationStatus> getAllVerificationsStatuses();

    PropertyFilter getPropertyFilter();

    List<VerificationStatus> getVerificationStatuses();

    void updateStatuses(List<VerificationStatus> verificationStatuses);
}
