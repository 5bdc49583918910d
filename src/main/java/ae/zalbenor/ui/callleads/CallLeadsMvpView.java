/*
 * Callback that a call-leads screen implements to hear of area-specialist updates.
 */
package ae.zalbenor.ui.callleads;

import ae.zalbenor.ui.base.MvpView;

public interface CallLeadsMvpView extends MvpView {

    void onAreaSpecialistUpdated();
}
