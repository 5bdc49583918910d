/*
 * Shows property images in a RecyclerView. Each cell is inflated from the image slider layout and
 * filled through Glide with a center crop and 5dp rounded corners. A tap on a cell hands that
 * cell's PropertyImage2 to the ImageClickListener. The adapter offers no way to replace its list
 * after construction.
 */
package ae.zalbenor.common.ui.adapter

import ae.zalbenor.colors.R
import ae.zalbenor.common.network.di.module.GlideRequestManagers
import ae.zalbenor.model.PropertyImage2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy

import kotlin.math.roundToInt

class ImagesAdapter internal constructor(private val listener: ImageClickListener, private val images: List<PropertyImage2>, private val context: Context) : RecyclerView.Adapter<ImagesAdapter.ImageViewHolder>() {

	//-----------------------------------------------------------------------------------------------

	//region Utilities
	private fun convertDpToPx(dp: Float): Float {
		// Scales by screen density. For example, 5dp at a density of 3.0 gives 15.0px, and the
		// bind step rounds that to a 15px corner radius.
		return dp * context.resources.displayMetrics.density
	}
	//endregion

	//region Adapter Methods
	override fun getItemCount(): Int {
		return images.size
	}

	override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
		holder.imageView.setOnClickListener { listener.onImageClick(images[position]) }
		holder.imageView.scaleType = ImageView.ScaleType.CENTER
		holder.imageView.cropToPadding = true
		holder.imageView.adjustViewBounds = true
		// Loads the full image with every disk cache strategy, shows the placeholder until it
		// arrives, and skips the transition animation. CenterCrop runs before RoundedCorners, so
		// the corners are cut from the already-cropped bitmap.
		GlideRequestManagers.with(context)
				.load(images[position].fullImage)
				.placeholder(R.drawable.property_placeholder_wrapper)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.transform(MultiTransformation(com.bumptech.glide.load.resource.bitmap.CenterCrop(), com.bumptech.glide.load.resource.bitmap.RoundedCorners(convertDpToPx(5f).roundToInt())))
				.dontAnimate()
				.into(holder.imageView)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
		val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_image_slider, parent, false)
		return ImageViewHolder(view)
	}
	//endregion

	//region Listeners
	class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

		//-----------------------------------------------------------------------------------------------

		// PROPERTY IMAGE
		val imageView: ImageView = itemView.findViewById(R.id.property_image)
	}
	internal interface ImageClickListener {

		fun onImageClick(image: PropertyImage2)
	}
	//endregion
}
