/*
 * Shows property images in a ViewPager, with each page a zoomable PhotoView that Glide fills from
 * fullImage. instantiateItem creates and adds the view and returns it as the page key. destroyItem
 * removes that same view, and isViewFromObject matches by identity, so the view itself identifies
 * each page.
 */
package ae.zalbenor.common.ui.utils

import ae.zalbenor.common.network.di.module.GlideRequestManagers
import ae.zalbenor.model.PropertyImage2
import ae.zalbenor.manager.R.drawable as DrawableIds
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.github.chrisbanes.photoview.PhotoView

class ImagePagerAdapter(private val images: ArrayList<PropertyImage2>,
                        private val context: Context) : PagerAdapter() {

    override fun getCount(): Int {
        return images.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Pages are not recycled; each instantiation builds a fresh PhotoView.
        val photoView = PhotoView(container.context)
        photoView.scaleType = ImageView.ScaleType.FIT_CENTER
        // DiskCacheStrategy.ALL caches both the source and the decoded images. dontAnimate shows
        // the result without a crossfade from the placeholder.
        GlideRequestManagers.with(context)
          .load(images[position].fullImage)
          .placeholder(DrawableIds.property_placeholder_wrapper)
          .diskCacheStrategy(DiskCacheStrategy.ALL)
          .dontAnimate()
          .into(photoView)
        // The page must be added to the container here, because the pager does not add it itself.
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return photoView
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun isViewFromObject(view: View, item: Any): Boolean {
        return view === item
    }
}
