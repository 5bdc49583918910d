/*
 * Contract the filter screen relies on: agent names arrive asynchronously as a Single, while
 * statuses, selected positions and saving are synchronous calls that depend on the tab.
 */
package ae.zalbenor.ui.leadsfilter;

import ae.zalbenor.ui.base.MvpPresenter;

import io.reactivex.Single;

public interface LeadsFilterMvpPresenter<V extends LeadsFilterView> extends MvpPresenter<V> {

    Single<String[]> getAgentNames();

    String[] getCallStatuses();

    int getSelectedAgent();

    int getSelectedCallStatus();

    boolean isAgentAdmin();

    void saveLeadFilters();

    void setAgentSelected(int position);

    void setCallStatusSelected(int position);

    void setSelectedTab(Integer position);
}
