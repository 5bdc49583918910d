/*
 * Full-screen YouTube player for a single video ID passed in the launch intent. onCreate hides the
 * system bars, starts player initialization and wires the close button. onInitializationSuccess
 * cues the video, and the onLoaded callback then starts playback. Player callbacks move
 * playerState from IDLE through LOADED, STARTED and FINISHED, and the close button returns the
 * latest state to the caller. The player is held weakly and released in onDestroy.
 */
package ae.zalbenor.property.ui.virtualtour

import ae.zalbenor.R
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.youtube.player.YouTubeBaseActivity
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerView
import kotlinx.android.synthetic.main.activity_youtube_viewer.*
import java.lang.ref.WeakReference

class YouTubeViewerActivity : YouTubeBaseActivity(), YouTubePlayer.OnInitializedListener, YouTubePlayer.PlayerStateChangeListener, YouTubePlayer.OnFullscreenListener {

    private var videoId: String? = null
    /**
     * Request code for the recovery dialog shown when initialization fails with a user-recoverable
     * error.
     */
    private val recoveryRequestCode: Int = 1
    /**
     * A weak reference, so the activity does not keep the player alive; every use checks for null.
     */
    private var playerRef: WeakReference<YouTubePlayer>? = null
    private var fullscreen = false
    private var playerState = VirtualTourPlayerState.IDLE

    companion object {
        fun createIntent(context: Context, videoId: String): Intent {
            val intent = Intent(context, YouTubeViewerActivity::class.java)
            intent.putExtra("EXTRA_YOUTUBE_ID", videoId)
            // SINGLE_TOP reuses a viewer already at the top of the task instead of stacking
            // another one.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP

            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_youtube_viewer)

        // Each xor flips the hide-navigation, fullscreen or immersive-sticky bit relative to the
        // current visibility value.
        window.decorView.systemUiVisibility = ((window.decorView.systemUiVisibility xor View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) xor View.SYSTEM_UI_FLAG_FULLSCREEN) xor View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

        // Without the ID extra, the player is never initialized and the close button gets no
        // listener.
        if (intent.extras != null) {
            if (intent.extras!!.containsKey("EXTRA_YOUTUBE_ID")) {
                videoId = intent.getStringExtra("EXTRA_YOUTUBE_ID")
                youtube_view.initialize(videoId, this)
                youtube_view_close.setOnClickListener {
                    val intent = Intent()
                    // The enum state is returned under this key, and RESULT_OK is sent whatever
                    // the state.
                    intent.putExtra("YouTubeView.State", playerState)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        playerRef?.get()?.release()
        super.onDestroy()
    }

    override fun onInitializationFailure(provider: YouTubePlayer.Provider?, result: YouTubeInitializationResult?) {
        if (result?.isUserRecoverableError == true) {
            // result is non-null here because the safe-call comparison above was true.
            result!!.getErrorDialog(this, recoveryRequestCode).show()
        } else {
            // Other errors appear as a long toast that puts the result's text into
            // R.string.error_player.
            val errorMessage = String.format(getString(R.string.error_player), result.toString())
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show()
        }
    }

    override fun onInitializationSuccess(provider: YouTubePlayer.Provider?, player: YouTubePlayer?, wasRestored: Boolean) {
        player?.let { p ->
            playerRef = WeakReference(p)
            p.addFullscreenControlFlag(8)
            p.setOnFullscreenListener(this)
            // The button is hidden, but fullscreen changes still reach onFullscreen through the
            // listener set above.
            p.setShowFullscreenButton(false)

            // A restored player is not cued again; cueVideo loads without playing, and onLoaded
            // then starts playback.
            if (!wasRestored) {
                p.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT)
                p.cueVideo(videoId)
            }

            p.setPlayerStateChangeListener(this)
        }
    }

    override fun onLoading() {
    }

    override fun onError(reason: YouTubePlayer.ErrorReason?) {
    }

    override fun onLoaded(videoId: String?) {
        playerState = VirtualTourPlayerState.LOADED
        playerRef?.get()?.play()
    }

    override fun onFullscreen(fullscreen: Boolean) {
        this.fullscreen = fullscreen
        updateVideoLayout()
    }

    /**
     * Stretches the player to fill its parent only while fullscreen is true; otherwise the layout
     * params are left as they are.
     */
    private fun updateVideoLayout() {
        (findViewById<YouTubePlayerView>(R.id.youtube_view).layoutParams as ConstraintLayout.LayoutParams).let {
            if (fullscreen) {
                it.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                it.height = ConstraintLayout.LayoutParams.MATCH_PARENT
                youtube_view.requestLayout()
            }
        }
    }

    override fun onVideoStarted() {
        playerState = VirtualTourPlayerState.STARTED
    }

    override fun onVideoEnded() {
        playerState = VirtualTourPlayerState.FINISHED
    }

    override fun onAdStarted() {
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Reapplies the fullscreen size after rotation or any other configuration change.
        updateVideoLayout()
    }
}
