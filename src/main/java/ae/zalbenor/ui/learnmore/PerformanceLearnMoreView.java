/*
 * View contract for the learn-more screen; it declares nothing beyond MvpView.
 */
package ae.zalbenor.ui.learnmore;

import ae.zalbenor.ui.base.MvpView;

public interface PerformanceLearnMoreView extends MvpView {
}
