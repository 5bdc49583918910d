/*
 * Presenter contract for the learn-more screen, adding nothing to MvpPresenter.
 */
package ae.zalbenor.ui.learnmore;

import ae.zalbenor.ui.base.MvpPresenter;

public interface PerformanceLearnMoreMvpPresenter<V extends PerformanceLearnMoreView>
    extends MvpPresenter<V> {
}
