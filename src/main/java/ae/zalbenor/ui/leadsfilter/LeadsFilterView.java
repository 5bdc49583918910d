/*
 * Marker view type for the filter screen, adding nothing to MvpView.
 */
package ae.zalbenor.ui.leadsfilter;

import ae.zalbenor.ui.base.MvpView;

public interface LeadsFilterView extends MvpView {

}
