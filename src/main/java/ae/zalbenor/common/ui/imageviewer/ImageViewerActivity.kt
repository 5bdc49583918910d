/*
 * Shows one image from the EXTRA_URL string in a zoomable PhotoView, loaded through Glide with
 * disk caching. onCreate injects dependencies, sets the layout, checks the extra and passes it to
 * showImage. showImage sets the title, wires the close button and a footer that swaps with a
 * collapsible bottom panel, then starts the load.
 */
package ae.zalbenor.common.ui.imageviewer

import ae.zalbenor.colors.R
import ae.zalbenor.common.network.di.module.GlideRequestManagers
import ae.zalbenor.common.utils.CrashlyticsUtils
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.github.chrisbanes.photoview.PhotoView
import dagger.android.AndroidInjection
import javax.inject.Inject

class ImageViewerActivity : AppCompatActivity() {
    //#region Declarations
    @Inject
    lateinit var utils: CrashlyticsUtils
    //#endregion

    //#region Rx

      init {
        io.reactivex.disposables.CompositeDisposable()
      }
    //#endregion




    //#region UI

    private fun showImage(url: String) {
        // The title is set before the empty check, so an empty URL keeps the title but gets no
        // listeners and no image load.
        title = url
        if(TextUtils.isEmpty(url)){
            return
        }

        findViewById<ImageButton>(R.id.btn_close).setOnClickListener(View.OnClickListener { closeViewer() })

        // Tapping the footer hides it and shows the bottom panel, and the disclaimer close button
        // does the reverse. After either tap, exactly one of the two is visible.
        findViewById<LinearLayout>(R.id.image_viewer_footer).setOnClickListener(View.OnClickListener {
            findViewById<LinearLayout>(R.id.image_viewer_footer).visibility=View.GONE
            findViewById<LinearLayout>(R.id.image_viewer_collapsible_bottom).visibility=View.VISIBLE
        })
        findViewById<ImageButton>(R.id.image_viewer_close_disclaimer).setOnClickListener(View.OnClickListener {
            findViewById<LinearLayout>(R.id.image_viewer_footer).visibility=View.VISIBLE
            findViewById<LinearLayout>(R.id.image_viewer_collapsible_bottom).visibility=View.GONE
        })

        findViewById<PhotoView>(R.id.image_viewer_view).apply {
            isZoomable = true
            // DiskCacheStrategy.ALL stores both the source and the resized image on disk, and
            // dontAnimate skips Glide's fade-in.
            GlideRequestManagers.with(this@ImageViewerActivity)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(this@ImageViewerActivity.findViewById<PhotoView>(R.id.image_viewer_view))
        }


    }

    fun closeViewer() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the @Inject field utils before the layout is set.
        AndroidInjection.inject(this)

        setContentView(R.layout.activity_image_viewer)

        val extra = intent.getStringExtra("EXTRA_URL")

        // A missing URL ends the activity with this exception instead of showing an empty viewer.
        if(extra==null){
            throw java.lang.IllegalStateException("field EXTRA_URL missing in Intent")
        }
        showImage(extra)
    }

    companion object {

    }
}
