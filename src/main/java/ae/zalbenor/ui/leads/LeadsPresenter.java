/*
 * Leads screen presenter: answers the admin-role check from the stored broker profile and passes
 * lead-list screen names to the analytics manager from BasePresenter.
 */
package ae.zalbenor.ui.leads;

import ae.zalbenor.data.repositories.BrokerRepository;
import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.tracking.TrackingDispatcher;
import ae.zalbenor.ui.base.BasePresenter;

public class LeadsPresenter<V extends LeadsView> extends BasePresenter<V>
        implements LeadsMvpPresenter<V> {

    private final BrokerRepository brokerRepository;

    public LeadsPresenter(TrackingDispatcher trackingDispatcher, ErrorHandler errorHandler, BrokerRepository brokerRepository) {
        super(trackingDispatcher, errorHandler);
        this.brokerRepository = brokerRepository;
    }

    @Override
    public boolean isBrokerAdmin() {
        // Read on each call, so a changed stored profile takes effect the next time the filter
        // action is toggled.
        return brokerRepository.getStoredBrokerProfile().isHasAdminRole();
    }

    @Override
    public void leadListSelected(String screenName) {
        getAnalyticsManager().trackScreenView(screenName);
    }

    private void load() {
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
}
