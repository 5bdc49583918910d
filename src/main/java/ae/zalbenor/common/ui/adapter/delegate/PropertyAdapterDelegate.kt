/*
 * Renders each Property entity in a mixed List<Entity> as a listing card: a photo pager with page
 * indicator, price, joined location names, type styling, video or 360 badge, bed, bath and area
 * values, verified ribbon and an animated save toggle. The adapter framework calls isForViewType
 * to route Property rows here, onCreateViewHolder to inflate the cell once, and onBindViewHolder
 * on every (re)bind to refill the ViewHolder's cached views. Because holders are recycled, most
 * bind steps set visibility and text in both branches so no state from a previous property
 * survives. ConfigurationRepository decides whether listing-level styling and the alternative area
 * unit apply, PropertyRepository supplies the initial saved flag, and PropertyDelegateListener
 * receives display, save and click events.
 */
package ae.zalbenor.common.ui.adapter.delegate

import ae.zalbenor.colors.ColorResources
import ae.zalbenor.manager.R.drawable as DrawableIds
import ae.zalbenor.manager.R.layout as Layout
import ae.zalbenor.colors.ResourceIds
import ae.zalbenor.common.network.utils.GlideUtils
import ae.zalbenor.common.repository.api.ConfigurationRepository
import ae.zalbenor.common.repository.api.PropertyRepository
import ae.zalbenor.common.ui.adapter.PropertyImagesPagerAdapter
import ae.zalbenor.common.utils.AreaFormatter
import ae.zalbenor.common.utils.bidi.unicodeWrap
import ae.zalbenor.model.Entity
import ae.zalbenor.model.ListingLevel
import ae.zalbenor.model.Location
import ae.zalbenor.model.Property2 as Property
import ae.zalbenor.model.PropertyImage2 as PropertyImage

import android.animation.ValueAnimator
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.airbnb.lottie.LottieAnimationView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import java.lang.ref.WeakReference
import java.text.DecimalFormat
import java.text.NumberFormat

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

class PropertyAdapterDelegate(
    private val activity: Activity,
    private val glideUtils: GlideUtils,
    private val listener: PropertyDelegateListener,
    private val configurationRepository: ConfigurationRepository,
    private val propertyRepository: PropertyRepository
) : AdapterDelegate<List<Entity>>() {

    private val decimalFormat: DecimalFormat =
        (NumberFormat.getNumberInstance() as DecimalFormat).apply {
            applyPattern("###,###,###")
        }

    /**
     * Joins every location name with ", " in list order, so [Marina, Dubai] gives "Marina, Dubai";
     * an empty list gives "".
     */
    private fun getDetailsLocation(locations: List<Location>): String {
        return when {
            locations.isEmpty() -> ""
            else -> locations.joinToString(separator = ", ", transform = Location::name)
        }
    }

    private fun getMainLocation(locations: List<Location>): String {
        return when {
            locations.isEmpty() -> ""
            locations.size <= 2 -> locations.first().name
            else -> locations[1].name + ", " + locations[0].name
        }
    }

    /**
     * Styles the type label by listing level: it picks the text colour and which badge (CTS text,
     * expert block, crown icon or star icon) is visible. Each branch sets every badge view, so a
     * recycled holder does not keep the previous property's badge.
     */
    private fun setPropertyType(holder: ViewHolder, property: Property) {
        when (property.listingLevel) {
            ListingLevel.CTS -> {
                holder.type.setTextColor(ContextCompat.getColor(holder.type.context, ColorResources.colorAccent))
                holder.typeCts.visibility = View.VISIBLE
                holder.expertLayout.visibility = View.GONE
                holder.typeIcon.visibility = View.GONE
                holder.expertLayout.visibility = View.GONE
            }
            ListingLevel.COMMUNITY_EXPERT -> {
                holder.type.setTextColor(ContextCompat.getColor(holder.type.context, ColorResources.property_details))
                holder.typeCts.visibility = View.GONE
                holder.typeIcon.visibility = View.GONE
                holder.expertLayout.visibility = View.GONE

                // The expert block becomes visible only when an agent is present; otherwise it
                // stays GONE from the line above. A null agent name yields empty text, and the
                // photo is requested at a 44 by 44 size.
                property.agent?.apply {
                    holder.expertName.text = name?.let {
                        String.unicodeWrap(
                            holder.expertName,
                            it
                        )
                    } ?: ""
                    glideUtils.loadImage(holder.expertIcon, photo, Pair(44, 44))
                    holder.expertLayout.visibility = View.VISIBLE
                }
            }
            ListingLevel.PREMIUM -> {
                holder.type.setTextColor(ContextCompat.getColor(holder.type.context, ColorResources.colorPremium))
                holder.typeCts.visibility = View.GONE
                holder.expertLayout.visibility = View.GONE
                holder.typeIcon.setImageDrawable(ContextCompat.getDrawable(holder.typeIcon.context, DrawableIds.ic_crown))
                holder.typeIcon.visibility = View.VISIBLE
                holder.expertLayout.visibility = View.GONE
            }
            ListingLevel.FEATURED -> {
                holder.type.setTextColor(ContextCompat.getColor(holder.type.context, ColorResources.property_details))
                holder.typeCts.visibility = View.GONE
                holder.expertLayout.visibility = View.GONE
                holder.typeIcon.setImageDrawable(ContextCompat.getDrawable(holder.typeIcon.context, DrawableIds.ic_star))
                holder.typeIcon.visibility = View.VISIBLE
                holder.expertLayout.visibility = View.GONE
            }
            else -> {
                holder.type.setTextColor(ContextCompat.getColor(holder.type.context, ColorResources.property_details))
                holder.typeCts.visibility = View.GONE
                holder.expertLayout.visibility = View.GONE
                holder.typeIcon.visibility = View.GONE
                holder.expertLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Claims only positions whose item is a Property; other Entity types fall to other delegates.
     */
    override fun isForViewType(items: List<Entity>, position: Int): Boolean = items[position] is Property

    /**
     * The holder cast holds because onCreateViewHolder of this delegate always builds this
     * ViewHolder; payloads are not used, so every bind is a full rebind.
     */
    override fun onBindViewHolder(
        items: List<Entity>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        holder as ViewHolder
        val property = items[position] as Property
        // Works on a copy, so the placeholder insert and the right-to-left reversal below never
        // touch property.images itself.
        val images = property.images.toMutableList()
        // Fires on every bind, so a card scrolled out and back into view is reported again.
        listener.onPropertyDisplayed(property, position)

        // Without images the pager still shows one placeholder page
        if (images.isEmpty()) {
            images.add(0, PropertyImage(false, null, null))
        }
        // The page gap is in pixels.
        holder.imagesPager.pageMargin = 8

        val configuration = holder.imagesPager.context.resources.configuration

        val isRTL = configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

        // In right-to-left layouts the images are reversed and the pager starts at the last page
        if (isRTL) {
            images.reverse()
        }

        // A fresh pager adapter is built on each bind and given the property and position so photo
        // taps can be reported for the right listing.
        val adapter =
            PropertyImagesPagerAdapter(property, position, listener, images, glideUtils)
        holder.imagesPager.adapter = adapter
        // Keeps up to three pages on each side of the current one alive.
        holder.imagesPager.offscreenPageLimit = 3
        // Attached after the new adapter is set, so the indicator follows this bind's pages.
        holder.pageIndicator.attachToPager(holder.imagesPager)

        // With the list reversed, the last index holds the first photo; for 4 images the pager
        // jumps, without animation, to page 3.
        if (isRTL) {
            holder.imagesPager.setCurrentItem(images.size - 1, false)
        }

        adapter.notifyDataSetChanged()

        // A missing price label is cleared to "" so a recycled cell never shows the previous
        // price.
        holder.price.text = property.priceLabel ?: ""

        val searchDetailsLocation = getDetailsLocation(property.locationTree)
        // The joined location string is passed through the bidi helper unicodeWrap before display.
        holder.locationDetail.text = String.unicodeWrap(holder.locationDetail, searchDetailsLocation)

        holder.type.text = property.typeName

        // When commercial offerings are off, setPropertyType is skipped and the type colour and
        // badge views are left as they were.
        if (configurationRepository.shouldShowCommercialOfferings()) {
            setPropertyType(holder, property)
        }

        // Video takes precedence: with both hasVideo and hasView360 set, only the virtual tour
        // icon shows. The whole corner frame is hidden when neither applies.
        holder.cornerIcon.apply {
            if (property.hasView360 || property.hasVideo) {
                if (property.hasVideo) {
                    holder.virtualTourIcon.visibility = View.VISIBLE
                    holder.icon360.visibility = View.GONE
                } else {
                    holder.virtualTourIcon.visibility = View.GONE
                    holder.icon360.visibility = View.VISIBLE
                }
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        // The bed row is keyed on bedroomId being present, but its text comes from bedroomValue.
        if (property.bedroomId != null) {
            holder.bedImage.visibility = View.VISIBLE
            holder.bedValue.visibility = View.VISIBLE
            holder.bedValue.text = property.bedroomValue
        } else {
            holder.bedImage.visibility = View.GONE
            holder.bedValue.visibility = View.GONE
            holder.bedValue.text = ""
        }

        // Shows the bathroom's key when a bathroom exists; otherwise the row is hidden and its
        // text cleared.
        property.bathroom?.let {
            holder.bathImage.visibility = View.VISIBLE
            holder.bathValue.visibility = View.VISIBLE
            holder.bathValue.setText(it.key)
        } ?: run {
            holder.bathImage.visibility = View.GONE
            holder.bathValue.visibility = View.GONE
            holder.bathValue.text = ""
        }
        // When a different area unit is in use and areaSize is present, the area is formatted in
        // that unit. Otherwise the preformatted area label is used, or "-" when it is missing.
        holder.areaValue.text = when {
            configurationRepository.useDifferentAreaUnit() && property.areaSize != null -> AreaFormatter().formatArea(
                activity.resources,
                property.areaSize!!,
                configurationRepository.getCurrentAreaUnit()
            )
            else -> property.area ?: "-"
        }
        // The ribbon container is shown only for verified properties.
        holder.verifiedRibbon.visibility =
            if (property.verified) View.VISIBLE else View.GONE

        // The saved flag is reloaded from the repository on every bind, so a recycled holder does
        // not carry another property's saved state.
        holder.saved = propertyRepository.isUserProperty(property.id)

        // Progress 0.9 is the saved frame and 0 the unsaved one; on bind it is set directly with
        // no animation.
        holder.save.progress = if (holder.saved) 0.9f else 0.0f

        // Each tap flips holder.saved at once and animates the heart: 0.9 to 0 over 400 ms when
        // unsaving, 0 to 0.9 over 500 ms when saving. The listener gets the new value; the
        // repository is not updated here.
        holder.save.setOnClickListener {
            holder.saved = if (holder.saved) {
                val animator = ValueAnimator.ofFloat(0.9f, 0.0f).setDuration(400)
                animator.addUpdateListener { anim ->
                    holder.save.progress =
                        anim.animatedValue as Float
                }
                animator.start()
                false
            } else {
                val animator = ValueAnimator.ofFloat(0.0f, 0.9f).setDuration(500)
                animator.addUpdateListener { valueAnimator ->
                    holder.save.progress = valueAnimator.animatedValue as Float
                }
                animator.start()
                true
            }
            listener.onPropertySaveClicked(property, holder.saved)
        }

        // The click goes through the holder's weak reference, so if the listener has been
        // collected the tap does nothing. The position is the one captured at bind time.
        holder.cellLayout.setOnClickListener {
            holder.listenerRef.get()?.onPropertyClicked(property, position)
        }
    }

    /**
     * The cell is inflated against the parent for layout params but not attached, as RecyclerView
     * attaches it itself.
     */
    public override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = activity.layoutInflater.inflate(Layout.cell_property, parent, false)
        return ViewHolder(view, listener)
    }

    /**
     * Callbacks from the card to its host: display, save toggles, and taps on the cell or its
     * photos.
     */
    interface PropertyDelegateListener {
        fun getScreenTitle(): String
        fun onPropertyDisplayed(item: Property, position: Int)
        fun onPropertySaveClicked(item: Property, isSaved: Boolean)
        fun onPropertyClicked(item: Property, position: Int)
        /** A tap on one of the photos opens the property, as a tap on the cell does. */
        fun onPropertyImageClick(item: Property, position: Int) = onPropertyClicked(item, position)
    }

    /**
     * Looks up every child view once when the holder is created, so binds only assign values.
     */
    class ViewHolder(itemView: View, listener: PropertyDelegateListener) :
        RecyclerView.ViewHolder(itemView) {

        val cornerIcon: FrameLayout = itemView.findViewById(ResourceIds.cell_property_corner_icon)
        val icon360: View = itemView.findViewById(ResourceIds.cell_property_360_icon)
        val virtualTourIcon: View = itemView.findViewById(ResourceIds.cell_property_virtual_tour_icon)
        val imagesPager: ViewPager = itemView.findViewById(ResourceIds.property_images)
        val price: TextView = itemView.findViewById(ResourceIds.property_price)
        private val locationMain: TextView = itemView.findViewById(ResourceIds.property_location_main)
        val locationDetail: TextView = itemView.findViewById(ResourceIds.property_location_detail)
        val type: TextView = itemView.findViewById(ResourceIds.property_type)
        val typeIcon: ImageView = itemView.findViewById(ResourceIds.property_type_icon)
        val typeCts: TextView = itemView.findViewById(ResourceIds.property_type_cts)

        val bedImage: ImageView = itemView.findViewById(ResourceIds.property_bed_img)
        val bathImage: ImageView = itemView.findViewById(ResourceIds.property_bath_img)
        val bedValue: TextView = itemView.findViewById(ResourceIds.property_bed_value)
        val bathValue: TextView = itemView.findViewById(ResourceIds.property_bath_value)
        val areaValue: TextView = itemView.findViewById(ResourceIds.property_area_value)

        val verifiedRibbon: ViewGroup = itemView.findViewById(ResourceIds.verified_ribbon_container)

        /**
         * Mutable per-holder state, written by each bind and by every save tap.
         */
        var saved: Boolean = false

        val cellLayout: ViewGroup = itemView.findViewById(ResourceIds.cell_layout)
        val save: LottieAnimationView = itemView.findViewById(ResourceIds.property_save)
        /**
         * Held weakly so a recycled holder does not keep the listener alive.
         */
        val listenerRef: WeakReference<PropertyDelegateListener> = WeakReference(listener)
        val pageIndicator: ScrollingPagerIndicator =
            itemView.findViewById(ResourceIds.pageIndicatorView)
        val expertLayout: View = itemView.findViewById(ResourceIds.property_expert_layout)
        val expertIcon: ImageView = itemView.findViewById(ResourceIds.property_expert_icon)
        val expertName: TextView = itemView.findViewById(ResourceIds.property_expert_name)
    }
}
