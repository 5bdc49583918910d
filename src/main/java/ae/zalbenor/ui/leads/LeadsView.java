/*
 * Marker view contract for the leads screen; it adds no methods.
 */
package ae.zalbenor.ui.leads;

import ae.zalbenor.ui.base.MvpView;

public interface LeadsView extends MvpView {
}
