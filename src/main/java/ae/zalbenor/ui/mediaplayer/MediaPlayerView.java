/*
 * View contract for the media player screen, adding nothing to MvpView.
 */
package ae.zalbenor.ui.mediaplayer;

import ae.zalbenor.ui.base.MvpView;

public interface MediaPlayerView extends MvpView {

}
