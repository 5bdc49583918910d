/*
 * A presenter for the learn-more view that passes the tracking dispatcher and error handler to the
 * base presenter. Its onAttach and onDetach only delegate to the base class, so it holds no state
 * of its own.
 */
package ae.zalbenor.ui.learnmore;

import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.tracking.TrackingDispatcher;
import ae.zalbenor.ui.base.BasePresenter;

public class PerformanceLearnMorePresenter<V extends PerformanceLearnMoreView> extends BasePresenter<V>
    implements PerformanceLearnMoreMvpPresenter<V> {

    public PerformanceLearnMorePresenter(TrackingDispatcher trackingDispatcher, ErrorHandler errorHandler) {
        super(trackingDispatcher, errorHandler);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
