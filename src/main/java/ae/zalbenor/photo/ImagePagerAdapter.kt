/*
 * A pager adapter that builds one PhotoFragment per image from its fullImage URL and position, and
 * gives each page the same click listener.
 */
package ae.zalbenor.photo

import ae.zalbenor.model.PropertyImage2
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class ImagePagerAdapter(fragmentManager: FragmentManager, behavior: Int = BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
    private val imageFragmentListener: PhotoFragment.ImageClickListener
) : FragmentStatePagerAdapter(fragmentManager, behavior) {

    /**
     * Set only by setImages; calling getCount before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var images: ArrayList<PropertyImage2>

    override fun getCount(): Int = images.size

    /**
     * Keeps the caller's list reference itself, then tells the pager to rebuild its pages.
     */
    fun setImages(images: ArrayList<PropertyImage2>) {
        this.images = images
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment {
        // fullImage must be non-null here, or the !! throws while the page is created.
        val fragment = PhotoFragment.FACTORY.newInstance(images[position].fullImage!!, position)
        fragment.setListener(imageFragmentListener)
        return fragment
    }

}
