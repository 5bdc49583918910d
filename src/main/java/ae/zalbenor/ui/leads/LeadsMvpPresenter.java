/*
 * Presenter contract for leads: admin-role check and screen tracking per list.
 */
package ae.zalbenor.ui.leads;

import ae.zalbenor.ui.base.MvpPresenter;

public interface LeadsMvpPresenter<V extends LeadsView> extends MvpPresenter<V> {

    boolean isBrokerAdmin();

    void leadListSelected(String screenName);
}
