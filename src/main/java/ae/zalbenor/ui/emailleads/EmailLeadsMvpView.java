/*
 * View callback the presenter calls when area specialist data changes.
 */
package ae.zalbenor.ui.emailleads;

import ae.zalbenor.ui.base.MvpView;

public interface EmailLeadsMvpView extends MvpView
{
    void onAreaSpecialistUpdated();
}
