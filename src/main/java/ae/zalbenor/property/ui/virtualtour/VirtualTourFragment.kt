/*
 * Shows a property's video tour panel: onModel either hides the panel or shows a shimmer
 * placeholder while the thumbnail loads, then reveals the watch button. Watch and save clicks go
 * to the injected presenter, which calls back into playVideo, setSaved and setRefreshing. The
 * presenter is attached in onCreateView and detached in onDestroyView. Views are found through a
 * lazily built id-to-view cache that is emptied when the view is destroyed. When the player
 * activity returns, the save button appears and the watch button's tag changes from 1 to 2, so
 * later clicks pass 2 to the presenter.
 */
package ae.zalbenor.property.ui.virtualtour

import ae.zalbenor.callbacks.ModelCallback
import ae.zalbenor.manager.R.drawable as DrawableIds
import ae.zalbenor.manager.R.layout as LayoutIds
import ae.zalbenor.manager.R.string as StringIds
import ae.zalbenor.color.ViewIds
import ae.zalbenor.common.network.utils.GlideUtils
import ae.zalbenor.common.ui.base.BaseFragment
import ae.zalbenor.model.Property2
import ae.zalbenor.property.ui.container.PropertyDetailsActivity
import ae.zalbenor.property.ui.container.PropertyDetailsView

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.facebook.shimmer.ShimmerFrameLayout

import javax.inject.Inject

class VirtualTourFragment : BaseFragment(), VirtualTourView, ModelCallback {

    companion object Factory {
        fun newInstance(): VirtualTourFragment {
            val fragment = VirtualTourFragment()
            return fragment
        }
    }

    @Inject
    lateinit var presenter: VirtualTourMvpPresenter<VirtualTourView>

    @Inject
    lateinit var glideUtils: GlideUtils

    /**
     * Stays null until the first getCachedView call creates it.
     */
    private var viewCache: HashMap<Int, View>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(LayoutIds.fragment_video_tour, container, false)

        presenter.onAttach(this)
        return view
    }

    override fun onDestroyView() {
        presenter.onDetach()
        super.onDestroyView()
        // Cached views belong to the view hierarchy being destroyed; clearing makes a recreated
        // view be looked up again instead of reusing the old instances.
        clearViewCache()
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

    fun getCachedView(id: Int): View? {
        // Creates the map on first use and stores it, so later calls share the same cache.
        val cache = viewCache ?: HashMap<Int, View>().also { viewCache = it }
        return cache.getOrPut(id) {
            // This is a non-local return from the inline getOrPut block. When the fragment has no
            // view or the id is not found, getCachedView returns null and stores nothing, so a
            // later call looks the view up again.
            view?.findViewById<View>(id) ?: return null
        }
    }



    /**
     * Without a video, the whole tour content is hidden and nothing is sent to the presenter.
     */
    override fun onModel(property: Property2) {
        if (property.hasVideo) {
            presenter.setProperty(property)
            (getCachedView(ViewIds.shimmer_plp_video_tour) as ShimmerFrameLayout).startShimmer()
            (getCachedView(ViewIds.shimmer_plp_video_tour) as ShimmerFrameLayout).visibility = View.VISIBLE

            // The target size is the thumbnail view's width and height at the moment of this call.
            glideUtils.loadImage(
                    getCachedView(ViewIds.plp_video_thumbnail) as ImageView,
                    property.videoThumbnail,
                    Pair(
                            (getCachedView(ViewIds.plp_video_thumbnail) as ImageView).width,
                            (getCachedView(ViewIds.plp_video_thumbnail) as ImageView).height
                    ),
                    true,
                    object : GlideUtils.Listener {
                        // onSuccess and onError do the same thing, so the watch button appears
                        // even when the thumbnail fails to load.
                        override fun onSuccess() {
                            (getCachedView(ViewIds.shimmer_plp_video_tour) as ShimmerFrameLayout).stopShimmer()
                            (getCachedView(ViewIds.shimmer_plp_video_tour) as ShimmerFrameLayout).visibility = View.GONE
                            (getCachedView(ViewIds.plp_video_tour_watch_button) as Button).visibility = View.VISIBLE
                        }

                        override fun onError() {
                            (getCachedView(ViewIds.shimmer_plp_video_tour) as ShimmerFrameLayout).stopShimmer()
                            (getCachedView(ViewIds.shimmer_plp_video_tour) as ShimmerFrameLayout).visibility = View.GONE
                            (getCachedView(ViewIds.plp_video_tour_watch_button) as Button).visibility = View.VISIBLE
                        }
                    }
            )
        } else {
            (getCachedView(ViewIds.video_tour_content) as ConstraintLayout).visibility = View.GONE
        }
    }

    /**
     * Initial watch button tag, assigned in setUp and later replaced by 2 in showWatchAgainButton.
     */
    private var watchTag = 1


    /**
     * Request code 100 is the value onActivityResult checks.
     */
    override fun playVideo(videoId: String) {
        startActivityForResult(
                YouTubeViewerActivity.createIntent(context!!, videoId),
                100
        )
    }
    override fun setRefreshing(available: Boolean) {
        // The refresh state is forwarded only when the host activity implements
        // PropertyDetailsView.
        if (activity is PropertyDetailsView) {
            (activity as PropertyDetailsActivity).setRefreshing(available)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 100 matches the request code used in playVideo.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                // The state is read only for RESULT_OK, from the extra named "YouTubeView.State".
                val state = data?.getSerializableExtra("YouTubeView.State") as VirtualTourPlayerState
                if (state == VirtualTourPlayerState.FINISHED) {
                    // do nothing
                }
            }
            // Runs for any result code once the request code matches, so cancelling the player
            // still shows both buttons.
            showSaveButton()
            showWatchAgainButton()
        }
    }

    private fun showSaveButton() {
        (getCachedView(ViewIds.plp_video_tour_save_button) as Button).visibility = View.VISIBLE
    }

    private fun showWatchAgainButton() {
        (getCachedView(ViewIds.plp_video_tour_watch_button) as Button).tag = 2
        (getCachedView(ViewIds.plp_video_tour_watch_button) as Button).text = getString(StringIds.plp_video_tour_watch_again)

    }

    /**
     * The click handler reads the tag when the click happens, not when the listener is set, so it
     * picks up the change to 2 after a video has been watched.
     */
    override fun setUp(view: View) {
        (getCachedView(ViewIds.plp_video_tour_watch_button) as Button).tag = (watchTag)
        (getCachedView(ViewIds.plp_video_tour_watch_button) as Button).setOnClickListener {
            presenter.watchVirtualTour((getCachedView(ViewIds.plp_video_tour_watch_button) as Button).tag as Int)
        }

        (getCachedView(ViewIds.plp_video_tour_save_button) as Button).setOnClickListener {
            presenter.saveProperty()
        }
    }

    /**
     * loading set to true selects the filled icon and the "saved" text; false selects the outline
     * icon and the "save" text.
     */
    override fun setSaved(loading: Boolean) {
        (getCachedView(ViewIds.plp_video_tour_save_button) as Button).setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                        context!!,
                        if (loading) DrawableIds.ic_favorite_filled else DrawableIds.ic_favorite

                ),
                null,
                null,
                null
        )
        (getCachedView(ViewIds.plp_video_tour_save_button) as Button).text =
                getString(if (loading) StringIds.plp_video_tour_button_saved else StringIds.plp_video_tour_button_save)
    }
}
