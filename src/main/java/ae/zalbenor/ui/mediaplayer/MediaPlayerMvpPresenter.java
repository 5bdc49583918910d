/*
 * Presenter contract for the media player screen, with nothing beyond MvpPresenter.
 */
package ae.zalbenor.ui.mediaplayer;

import ae.zalbenor.ui.base.MvpPresenter;

public interface MediaPlayerMvpPresenter<V extends MediaPlayerView> extends MvpPresenter<V> {

}
