/*
 * Marker view type for this screen; it adds nothing to MvpView.
 */
package ae.zalbenor.ui.emailleadsdetails;

import ae.zalbenor.ui.base.MvpView;

public interface EmailLeadsDetailsMvpView extends MvpView {
}
