package ae.zalbenor.common.network.utils

import ae.zalbenor.auth.session.SessionProvider
import ae.zalbenor.config.AppConfig
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import timber.log.Timber

/**
 * Loads remote images into image views through Glide. A URL that is only a path ("/images/...")
 * is taken relative to the API host of the current country.
 */
class GlideUtils(
    private val networkConfig: SessionProvider,
    private val generalConfig: AppConfig
) {

    /**
     * Told once whether the image was shown or failed (a null or empty URL fails).
     */
    interface Listener {
        fun onSuccess()
        fun onError()
    }

    /**
     * Centre-cropped, with the corners rounded by [radius] pixels (0 keeps square corners).
     */
    fun loadImage(imageView: ImageView, url: String?, radius: Int) =
        request(imageView, url, null, true, radius, null)

    /**
     * Decoded at [size] (width, height) in pixels.
     */
    fun loadImage(imageView: ImageView, url: String?, size: Pair<Int, Int>) =
        request(imageView, url, size, false, 0, null)

    /**
     * Decoded at [size], centre-cropped, with the corners rounded by [radius] pixels.
     */
    fun loadImage(imageView: ImageView, url: String?, size: Pair<Int, Int>, radius: Int) =
        request(imageView, url, size, true, radius, null)

    /**
     * Decoded at [size]; [centerCrop] fills the view, cropping what does not fit.
     */
    fun loadImage(
        imageView: ImageView,
        url: String?,
        size: Pair<Int, Int>,
        centerCrop: Boolean,
        listener: Listener? = null
    ) = request(imageView, url, size, centerCrop, 0, listener)

    fun load(imageView: ImageView, url: String?, size: Pair<Int, Int>, centerCrop: Boolean) =
        request(imageView, url, size, centerCrop, 0, null)

    private fun request(
        imageView: ImageView,
        url: String?,
        size: Pair<Int, Int>?,
        centerCrop: Boolean,
        radius: Int,
        listener: Listener?
    ) {
        val transformations = ArrayList<Transformation<Bitmap>>()
        if (centerCrop) transformations.add(CenterCrop())
        if (radius > 0) transformations.add(RoundedCorners(radius))

        var request = Glide.with(imageView).load(resolve(url))
        if (transformations.isNotEmpty()) {
            request = request.transform(MultiTransformation(transformations))
        }
        // A size not known yet (0, as for a view not laid out) leaves Glide to measure the view.
        if (size != null && size.first > 0 && size.second > 0) {
            request = request.override(size.first, size.second)
        }
        request.listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                if (generalConfig.isDebug) Timber.w(e, "Image load failed: %s", model)
                listener?.onError()
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                listener?.onSuccess()
                return false
            }
        }).into(imageView)
    }

    /**
     * Absolute URLs are kept and scheme-relative ones ("//host/...") get https. A path gets the
     * API host in front; with no country chosen yet there is no host and the path is kept, so the
     * load fails.
     */
    private fun resolve(url: String?): String? {
        if (url.isNullOrEmpty()) return url
        if (url.startsWith("//")) return "https:$url"
        if (!url.startsWith("/")) return url
        return try {
            networkConfig.baseUrl.trimEnd('/') + url
        } catch (e: IllegalStateException) {
            url
        }
    }
}
