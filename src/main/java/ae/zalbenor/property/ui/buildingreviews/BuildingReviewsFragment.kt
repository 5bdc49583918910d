/*
 * Shows a location header for a property: a title, a location subtitle and an optional rating
 * badge with a review count, with a shimmer placeholder while data loads. The presenter is
 * attached when the view is created and detached when it is destroyed, and in between it pushes
 * text and rating state back through the view methods. Input comes either from the arguments
 * bundle read in setUp or later through onModel, and both paths reach presenter.setProperty. Map
 * and reviews taps ask the presenter for the property id or the reviews link, then go to the
 * weakly held listener or the navigation manager and record analytics.
 */
package ae.zalbenor.property.ui.buildingreviews

import ae.zalbenor.common.ui.base.BaseFragment
import ae.zalbenor.common.ui.utils.RatingFormatter
import ae.zalbenor.di.navigation.NavigationManager
import ae.zalbenor.di.resources.R as ResourcesR
import ae.zalbenor.feature.R
import ae.zalbenor.callbacks.ModelCallback
import ae.zalbenor.model.Property2
import ae.zalbenor.model.Screen
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import kotlinx.android.synthetic.main.fragment_building_reviews.*
import java.lang.ref.WeakReference
import javax.inject.Inject

class BuildingReviewsFragment : BaseFragment(), BuildingReviewsView, ModelCallback {
    override fun onModel(property: Property2) {
        presenter.setProperty(property)
    }

    interface PropertyMapListener {
        fun onPropertyMapClick(propertyId: Int)
    }

    @Inject
    lateinit var presenter: BuildingReviewsMvpPresenter<BuildingReviewsView>

    @Inject
    lateinit var navigationManager: NavigationManager

    /**
     * The listener is held weakly, so the fragment does not keep it alive; once it has been
     * collected, map taps still send analytics but reach no listener.
     */
    private var listener: WeakReference<PropertyMapListener>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_building_reviews, container, false)

        presenter.onAttach(this)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onViewDestroy()
    }

    override fun showTitle(title: String) {
        plp_location_main?.text = title
    }

    override fun showSubtitle(locationTree: String) {
        plp_location_details?.text = locationTree
    }

    override fun showProgress() {
        shimmer_view_container?.startShimmer()
        shimmer_view_container?.visibility = View.VISIBLE
        plp_location_map?.visibility = View.GONE
        plp_location_map_button?.visibility = View.GONE
    }

    override fun hideProgress() {
        shimmer_view_container?.stopShimmer()
        shimmer_view_container?.visibility = View.GONE
        plp_location_map?.visibility = View.VISIBLE
        plp_location_map_button?.visibility = View.VISIBLE
    }

    override fun showReviewCount(count: Int) {
        // A count of 1 uses the singular text with no argument, and any other count, such as 3, is
        // formatted into the plural text. Making both views visible here is what shows the rating
        // badge as well.
        plp_location_reviews?.text = if (count == 1) {
            getString(ResourcesR.string.plp_location_review_value)
        } else {
            getString(ResourcesR.string.plp_location_review_value_plural, count)
        }
        plp_location_rating?.visibility = View.VISIBLE
        plp_location_reviews?.visibility = View.VISIBLE
    }

    override fun hideRating() {
        plp_location_rating?.visibility = View.GONE
        plp_location_reviews?.visibility = View.GONE
    }

    override fun showRating(review: RatingFormatter.RatingResult) {
        plp_location_rating?.text = getString(ResourcesR.string.plp_location_review_rating, review.rating)
        // This needs an attached context. The green-bordered shape is tinted with the rating's
        // colour, and SRC_ATOP limits the tint to the shape's opaque pixels.
        val rounded = ContextCompat.getDrawable(context!!, ResourcesR.drawable.bg_green_border)
        val color = ContextCompat.getColor(context!!, review.color)
        rounded!!.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        plp_location_rating?.background = rounded
    }

    override fun setUp(view: View) {
        plp_location_map.setOnClickListener {
            // The property id is 0 when no property has been set.
            listener?.get()?.onPropertyMapClick(presenter.getPropertyId())
            presenter.trackMapClicked()
            presenter.trackScreenEvent(Screen.PROPERTY_MAP_VIEW, activity)
        }

        plp_location_reviews.setOnClickListener {
            // The link stays empty until a location with a reviews link has been applied, so until
            // then a tap only logs.
            if (presenter.getBuildingReviewsLink().isNotEmpty()) {
                navigationManager.openBuildingReviews((baseActivity ?: getCompatActivity()!!), presenter.getBuildingReviewsLink())
                presenter.trackBuildingReviewsClicked()
                presenter.trackScreenEvent(Screen.BUILDING_REVIEWS, activity)
            } else {
                timber.log.Timber.e("Building Review link is empty")
            }
        }
        // The listeners are attached first so they exist even without arguments; in that case the
        // shimmer stays until onModel supplies a property.
        if (arguments == null) {
            showProgress()
            return
        }
        arguments?.run {
            // The fallback is stored before the location id is handled, because an empty id, or a
            // lookup that fails, shows this text.
            presenter.setFallbackValue(getString("BUILDING_REVIEWS_DEFAULT_LOCATION"))
            getParcelable<Property2>("BUILDING_REVIEWS_PROPERTY")?.also { property ->
                presenter.setProperty(property)
            }
            getString("BUILDING_REVIEWS_LOCATION_ID")?.also { id ->
                presenter.setLocationId(id)
            }
        }
    }

    fun setListener(propertyMapListener: PropertyMapListener?) {
        this.listener = if (propertyMapListener != null) WeakReference<PropertyMapListener>(propertyMapListener) else null
    }

    companion object {
        fun newInstance() = run {
            BuildingReviewsFragment()
        }

        fun newInstanceWithProperty(property: Property2, defaultLocation: String) =
            BuildingReviewsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("BUILDING_REVIEWS_PROPERTY", property)
                    putString("BUILDING_REVIEWS_DEFAULT_LOCATION", defaultLocation)
                }
            }
    }
}
