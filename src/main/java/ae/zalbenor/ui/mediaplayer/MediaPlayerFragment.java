/*
 * Shows a playback screen driven by a shared PlayerController and keeps its label in step with the
 * controller's playback status. onCreateView binds the views, attaches the presenter, binds the
 * player service if none is held, and pins the PlayerView controls on screen. setUp subscribes to
 * the status stream and, per status, attaches the service's player to the view and sets the label.
 * onDestroyView detaches the presenter, sets the status to STOPPED and disposes the subscription,
 * so setUp must have run before then or compositeDisposable is still null.
 */
package ae.zalbenor.ui.mediaplayer;

import ae.zalbenor.manager.R;
import ae.zalbenor.player.PlaybackStatus;
import ae.zalbenor.player.PlayerController;
import ae.zalbenor.ui.base.BaseFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.exoplayer2.ui.PlayerView;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class MediaPlayerFragment extends BaseFragment implements MediaPlayerView {

    @Inject
    protected MediaPlayerMvpPresenter<MediaPlayerView> presenter;
    @Inject
    protected PlayerController playerManager;

    @BindView(R.id.call_name)
    protected TextView callName;
    @BindView(R.id.progress)
    protected ProgressBar progressBar;
    @BindView(R.id.video_player)
    protected PlayerView playerView;

    /**
     * Holds the playback-status subscription made in setUp; it is null until setUp runs and is
     * disposed in onDestroyView.
     */
    private CompositeDisposable compositeDisposable;

    @Override
    public int getBackgroundColorRes() {
        return 0;
    }

    @Override
    public String getToolbarTitle() {
        return "";
    }

    @Override
    public String getScreenName() {
        return "media_player";
    }

    @Override
    public boolean isAuthRequired() {
        // This screen opens without authentication, unlike the PDF viewer screen.
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mediaplayer, container, false);
        // Binding must come before any use of callName, progressBar or playerView below; the
        // unbinder goes to the base class to release later.
        setUnBinder(ButterKnife.bind(this, view));

        presenter.onAttach(this);
        view.setOnClickListener(v -> timber.log.Timber.d("Root view of media controller clicked"));

        // The service is bound only when none is held, so recreating the view does not bind it a
        // second time.
        if (playerManager.getService() == null) {
            playerManager.bindService();
        }
        // With hide-on-touch off and a show timeout of zero, ExoPlayer keeps the controller
        // visible instead of auto-hiding it.
        playerView.setControllerHideOnTouch(false);
        playerView.setControllerShowTimeoutMs(0);
        playerView.showController();
        return view;
    }

    @Override
    public void onDestroyView() {
        presenter.onDetach();
        // Playback is stopped whenever the view is torn down, so it does not outlive the screen.
        playerManager.setPlaybackStatus(PlaybackStatus.STOPPED);
        // Drops the status subscription; this dereferences the container created in setUp.
        compositeDisposable.dispose();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        timber.log.Timber.d("fragment.onResume");
    }

    @Override
    public void onStart() {
        super.onStart();
        timber.log.Timber.d("fragment.onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        timber.log.Timber.d("fragment.onStop");
    }

    @OnClick(R.id.action_stop)
    public void onStopClicked() {
        // Only the controller's status changes here; the label follows through the setUp
        // subscription if the controller emits the new status.
        playerManager.setPlaybackStatus(PlaybackStatus.STOPPED);
    }

    @Override
    protected void setUp(View view) {
        // A fresh container is made on each setUp call.
        compositeDisposable = new CompositeDisposable();

        compositeDisposable.add(playerManager.observePlaybackStatus()
                .subscribe(playbackStatus -> {
                    // PLAYING and LOADING attach the service's player to the view; PAUSED and
                    // STOPPED only change the label; any other value leaves the screen unchanged.
                    switch (playbackStatus) {
                        case PLAYING:
                            playerView.setPlayer(playerManager.getService().getPlayer());
                            // Shows the contact name when the call lead has one, otherwise its
                            // formatted phone number.
                            callName.setText(
                                    playerManager.getCallLead().isContactNamePresent()
                                            ? playerManager.getCallLead().getContactName() :
                                            playerManager.getCallLead().getFormattedPhoneNumber());
                            break;
                        case PAUSED:
                            callName.setText(R.string.action_paused);
                            break;
                        case LOADING:
                            // The player is attached while still loading, so the view already
                            // holds it when playback starts.
                            playerView.setPlayer(playerManager.getService().getPlayer());
                            callName.setText(R.string.action_loading);
                            break;
                        case STOPPED:
                            callName.setText("");
                            break;
                    }
                }));

    }

}
