/*
 * Adds nothing to MvpView. It only names the view type this presenter binds to.
 */
package ae.zalbenor.ui.callleadsdetails;

import ae.zalbenor.ui.base.MvpView;

public interface CallLeadsDetailsMvpView extends MvpView {
}
