/*
 * Shows one image loaded with Glide from a URL in its arguments, and reports taps to a listener
 * along with the page index. newInstance puts the URL and index in a Bundle, and onViewCreated
 * reads them back before initView binds the view, so fragments must be made through newInstance.
 * The listener is held weakly and attached after creation; zoom is allowed only when the host
 * window has the full-screen flag.
 */
package ae.zalbenor.photo

import ae.zalbenor.manager.R.drawable as DrawableIds
import ae.zalbenor.manager.R.layout as LayoutIds
import ae.zalbenor.color.ViewIds
import ae.zalbenor.common.network.di.module.GlideRequestManagers
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.github.chrisbanes.photoview.PhotoView
import java.lang.ref.WeakReference

class PhotoFragment : Fragment() {

    private var imageUrl: String? = null
    /**
     * A weak reference, so the fragment does not keep the listener alive; once it is collected,
     * taps are dropped.
     */
    private var listenerRef: WeakReference<ImageClickListener>? = null
    private var index: Int? = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(LayoutIds.fragment_photo, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments are read again on every view creation; the !! throws if the fragment was
        // built without a Bundle.
        imageUrl = arguments!!.getString("EXTRA_IMAGE_URL")
        index = arguments!!.getInt("EXTRA_INDEX")
        initView()
    }

    private fun initView() {
        val view = requireView().findViewById<PhotoView>(ViewIds.image)!!
        // view.context must be an AppCompatActivity for the cast in isFullScreen. Zoom is set
        // before the empty-URL check, so it applies even when nothing loads.
        view.isZoomable = isFullScreen(view.context)
        // With no URL, neither the click handler nor the image load is set up, and the view keeps
        // what the layout shows.
        if (TextUtils.isEmpty(imageUrl)) {
            return
        }

        // Taps are taken on the surrounding frame layout rather than the PhotoView, and they pass
        // the stored index.
        requireView().findViewById<FrameLayout>(ViewIds.image_layout)!!.setOnClickListener {
            listenerRef?.get()?.onImageClick(index!!)
        }

        // DiskCacheStrategy.ALL caches both the source and the transformed image. The placeholder
        // shows while loading, and centerCrop fills the view with no fade.
        GlideRequestManagers.with(this)
            .load(imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(DrawableIds.pf_logo)
            .centerCrop()
            .dontAnimate()
            .into(requireView().findViewById<PhotoView>(ViewIds.image)!!)
    }

    // Zooming is only enabled while the hosting activity runs full screen
    private fun isFullScreen(context: Context) =
        (context as AppCompatActivity).window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0

    /**
     * The listener is not part of the arguments Bundle, so it does not carry over when the
     * fragment is rebuilt from saved state.
     */
    fun setListener(listener: ImageClickListener) {
        listenerRef = WeakReference<ImageClickListener>(listener)
    }

    interface ImageClickListener {
        fun onImageClick(position: Int)
    }

    companion object FACTORY {
        /**
         * position is stored as EXTRA_INDEX and comes back as the argument of onImageClick.
         */
        fun newInstance(imageUrl: String, position: Int): PhotoFragment {
            val f = PhotoFragment()
            val args = Bundle()
            args.putString("EXTRA_IMAGE_URL", imageUrl)
            args.putInt("EXTRA_INDEX", position)
            f.arguments = args
            return f
        }
    }
}
