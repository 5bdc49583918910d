/*
 * Presenter for the media player screen. It passes tracking and error handling to BasePresenter,
 * and its attach and detach overrides only delegate to the base class without adding any
 * behaviour.
 */
package ae.zalbenor.ui.mediaplayer;

import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.tracking.TrackingDispatcher;
import ae.zalbenor.ui.base.BasePresenter;

public class MediaPlayerPresenter<V extends MediaPlayerView> extends BasePresenter<V> implements MediaPlayerMvpPresenter<V> {

    public MediaPlayerPresenter(TrackingDispatcher trackingDispatcher, ErrorHandler errorHandler) {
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
