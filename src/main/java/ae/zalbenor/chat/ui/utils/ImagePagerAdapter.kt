/*
 * Pages through a list of image URLs by creating one centred ImageView per page and loading the
 * URL at that position through GlideUtils. The view is removed from the container when the pager
 * destroys the page.
 */
package ae.zalbenor.chat.ui.utils

import ae.zalbenor.chat.api.model.ChatProperty
import ae.zalbenor.chat.ui.channel.agentconsumer.ChannelEventListener
import ae.zalbenor.common.network.utils.GlideUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter

internal class ImagePagerAdapter(
    private val property: ChatProperty,
    private val listener: ChannelEventListener,
    private val images: List<String?>,
    private val glideUtils: GlideUtils
) : PagerAdapter() {

    override fun getCount() = images.size

    override fun instantiateItem(container: ViewGroup, position: Int): View {
        val imageView = ImageView(container.context)
        imageView.scaleType = ImageView.ScaleType.CENTER
        // Every page reports the same property on click, whichever image it shows.
        imageView.setOnClickListener { listener.onPropertyClicked(property) }
        glideUtils.loadImage(imageView, images[position], Pair(150, 150), 10)
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The view itself serves as the page key, which isViewFromObject checks by identity.
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item
}
