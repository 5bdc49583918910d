/*
 * Feeds a ViewPager one ImageView per property image, built in code rather than inflated, and
 * loads each through Glide with a center crop and rounded corners. instantiateItem adds each page
 * to the container and returns it as its own key. That is why isViewFromObject compares by
 * identity and destroyItem removes that same view. Tapping a page reports the property and that
 * page's index to the PropertyDelegateListener.
 */
package ae.zalbenor.common.ui.adapter

import ae.zalbenor.colors.R
import ae.zalbenor.common.network.di.module.GlideRequestManagers
import ae.zalbenor.common.network.utils.GlideUtils
import ae.zalbenor.common.ui.adapter.delegate.PropertyAdapterDelegate
import ae.zalbenor.model.Property2
import ae.zalbenor.model.PropertyImage2

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy

import kotlin.math.roundToInt

class PropertyImagesPagerAdapter(private val property: Property2, position: Int, private val listener: PropertyAdapterDelegate.PropertyDelegateListener, private val images: List<PropertyImage2>, glideUtils: GlideUtils) : PagerAdapter() {

	//-----------------------------------------------------------------------------------------------

	//region Utilities
	private fun dpToPx(context: Context, dp: Float): Float {
		// Density-based conversion. For example, at density 2.0, 5dp becomes 10.0px, which rounds
		// to a 10px corner radius.
		val r = context.resources
		return dp * r.displayMetrics.density
	}
	//endregion

	//-----------------------------------------------------------------------------------------------

	//region Adapter Methods
	override fun getCount(): Int {
		return images.size
	}

	override fun instantiateItem(container: ViewGroup, position: Int): View {
		// CREATE A SIMPLE IMAGEVIEW
		val context = container.context
		val imageView = ImageView(context)
		imageView.scaleType = ImageView.ScaleType.CENTER
		imageView.cropToPadding = true
		imageView.adjustViewBounds = true
		// The click reports the position passed to instantiateItem, so each page reports its own
		// index.
		imageView.setOnClickListener { listener.onPropertyImageClick(property, position) }

		// The placeholder shows while the full image loads, with every disk cache strategy and no
		// transition animation.
		GlideRequestManagers.with(container.context)
				.load(images[position].fullImage)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.transform(MultiTransformation<Bitmap>(com.bumptech.glide.load.resource.bitmap.CenterCrop(), com.bumptech.glide.load.resource.bitmap.RoundedCorners(dpToPx(context, 5f).roundToInt())))
				.placeholder(R.drawable.property_placeholder_wrapper)
				.dontAnimate()
				.into(imageView)

		// ADD IT TO THE CONTAINER
		container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

		// RETURN THE IMAGEVIEW
		return imageView
	}


	override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
		// The object is the ImageView that instantiateItem returned, so the cast to View holds.
		collection.removeView(view as View)
	}

	override fun isViewFromObject(view: View, item: Any): Boolean {
		return view === item
	}
	//endregion
}
