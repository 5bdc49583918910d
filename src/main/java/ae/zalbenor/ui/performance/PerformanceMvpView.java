/*
 * Marker view contract for the performance screen; it adds nothing to the base view.
 */
package ae.zalbenor.ui.performance;

import ae.zalbenor.ui.base.MvpView;

public interface PerformanceMvpView extends MvpView {

}
