/*
 * Shows a property's basic facts (title, type, bedrooms, bathrooms, size) plus the floor-plan and
 * 360 buttons, with the presenter deciding what is shown. onCreateView attaches the presenter, and
 * onDestroyView detaches it. setUp shows the shimmer and passes any property in the arguments to
 * presenter.setProperty, which calls back into the show/hide methods here. onModel is a second way
 * in to that same setProperty. Each button asks the presenter for its URL and only navigates and
 * tracks when one is returned.
 */
package ae.zalbenor.property.ui.details

import ae.zalbenor.common.ui.base.BaseFragment
import ae.zalbenor.common.utils.bidi.unicodeWrap as unicodeWrap2
import ae.zalbenor.di.navigation.NavigationManager
import ae.zalbenor.feature.R
import ae.zalbenor.callbacks.ModelCallback
import ae.zalbenor.model.Property2 as Property
import ae.zalbenor.model.Screen
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_details.*

/**
 * Basic details fragment displays main property details such as room count, areas etc.
 */
class DetailsFragment : BaseFragment(), DetailsView, ModelCallback {

    // Attached in onCreateView and detached in onDestroyView. In between it drives the show/hide
    // methods of this fragment.
    @Inject
    lateinit var presenter: DetailsMvpPresenter<DetailsView>

    @Inject
    lateinit var navigationManager: NavigationManager

    /**
     * Factory methods
     */
    companion object Factory {
        /**
         * With no arguments, setUp has no property to pass on, so the shimmer stays until onModel
         * supplies one.
         */
        fun create(): DetailsFragment {
            return DetailsFragment()
        }

        /**
         * The key must match the one read back in setUp, or the property is silently ignored
         * there.
         */
        fun createWithProperty(property: Property): DetailsFragment {
            val fragment = DetailsFragment()
            val bundle = Bundle()
            bundle.putParcelable("EXTRA_PLP_PROPERTY", property)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * {@inheritDoc}
     */
    override fun show360Button() {
        view_360_btn.setVisibility(View.VISIBLE)
    }

    /**
     * {@inheritDoc}
     */
    override fun hideBathrooms() {
        // Value, label and icon are hidden together. Each ?. call skips a view that is null.
        details_bathrooms?.setVisibility(View.GONE)
        details_bathrooms_label?.setVisibility(View.GONE)
        icon_details_bathrooms?.setVisibility(View.GONE)
    }

    /**
     * {@inheritDoc}
     */
    override fun hideBedrooms() {
        details_bedrooms?.setVisibility(View.GONE)
        details_bedrooms_label?.setVisibility(View.GONE)
        icon_details_bedrooms?.setVisibility(View.GONE)
    }

    /**
     * {@inheritDoc}
     */
    override fun hidePropertySize() {
        details_property_size?.setVisibility(View.GONE)
        details_property_size_label?.setVisibility(View.GONE)
        icon_details_property_size?.setVisibility(View.GONE)
    }

    /**
     * {@inheritDoc}
     */
    override fun showFloorPlanButton() {
        floor_plan_btn?.setVisibility(View.VISIBLE)
    }

    /**
     * {@inheritDoc}
     */
    override fun showFloorPlanSeparator() {
        separator_floor_plan.setVisibility(View.VISIBLE)
    }

    /**
     * {@inheritDoc}
     */
    override fun onModel(property: Property) {
        // Goes through the same setProperty as the argument path, so every row and button is
        // worked out again for the new property.
        presenter?.setProperty(property)
    }

    /**
     * {@inheritDoc}
     */
    override fun showBedrooms(bedrooms: String) {
        // Unlike hideBedrooms, this never touches the icon, so an icon hidden earlier stays
        // hidden.
        details_bedrooms?.text = String.unicodeWrap2(
            details_bedrooms,
            bedrooms
        )
        details_bedrooms?.setVisibility(View.VISIBLE)
        details_bedrooms_label?.setVisibility(View.VISIBLE)
    }

    /**
     * {@inheritDoc}
     */
    override fun hideDetailsLoading() {
        // Together with showDetailsLoading, this swaps the shimmer placeholder and the real
        // layout, so only one of them is visible.
        shimmer_layout_details_main?.stopShimmer()
        shimmer_layout_details_main?.setVisibility(View.GONE)
        layout_details_main?.setVisibility(View.VISIBLE)
    }

    /**
     * {@inheritDoc}
     */
    override fun showDetailsLoading() {
        shimmer_layout_details_main?.startShimmer()
        shimmer_layout_details_main?.setVisibility(View.VISIBLE)
        layout_details_main?.setVisibility(View.GONE)
    }

    /**
     * {@inheritDoc}
     */
    override fun showPropertyType(type: String) {
        details_property_type_text?.text = String.unicodeWrap2(
            details_property_type_text,
            type
        )
    }

    /**
     * {@inheritDoc}
     */
    override fun showBathrooms(number: Int) {
        // number is a string resource id, not a count, so getString fails if the presenter passes
        // an id that does not exist.
        details_bathrooms?.text = getString(number)
        details_bathrooms?.setVisibility(View.VISIBLE)
        details_bathrooms_label?.setVisibility(View.VISIBLE)
    }

    /**
     * {@inheritDoc}
     */
    override fun hide360Button() {
        view_360_btn.setVisibility(View.GONE)
    }

    /**
     * {@inheritDoc}
     */
    override fun showTitle(title: String) {
        // The title is set as given, without the unicodeWrap2 step that the other text rows use.
        plp_details_title?.text = title
    }

    /**
     * {@inheritDoc}
     */
    override fun showPropertySize(size: String) {
        details_property_size?.text = String.unicodeWrap2(
            details_property_size,
            size
        )
        details_property_size?.setVisibility(View.VISIBLE)
        details_property_size_label?.setVisibility(View.VISIBLE)
    }

    /**
     * {@inheritDoc}
     */
    override fun hideFloorPlanButton() {
        floor_plan_btn?.setVisibility(View.GONE)
    }

    /**
     * {@inheritDoc}
     */
    override fun hideFloorPlanSeparator() {
        separator_floor_plan.setVisibility(View.GONE)
    }

    /**
     * {@inheritDoc}
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The presenter is attached right after inflation, so later setProperty calls reach this
        // fragment.
        val view = inflater.inflate(R.layout.fragment_details, container, false)
        presenter.onAttach(this)
        return view
    }

    /**
     * {@inheritDoc}
     */
    override fun onDestroyView() {
        // Detaching before super stops the presenter from calling into views that are being torn
        // down.
        presenter.onDetach()
        super.onDestroyView()
    }

    /**
     * {@inheritDoc}
     */
    override fun setUp(view: View) {
        // The shimmer shows first. setProperty ends by calling hideDetailsLoading, so the layout
        // only appears once a property has been applied.
        showDetailsLoading()

        // Present only when the fragment was built with createWithProperty.
        val property = arguments?.getParcelable<Property>("EXTRA_PLP_PROPERTY")
        if (property != null) {
            presenter.setProperty(property)
        }

        // If the floor plan URL is null, a click does nothing. Otherwise it opens the plan, then
        // tracks the click, then the FLOOR_PLAN screen. activity!! throws if the fragment has no
        // activity.
        floor_plan_btn?.setOnClickListener {
            presenter?.let { detailsPresenter ->
                detailsPresenter.getFloorPlanResUrl()?.let {
                    navigationManager.openFloorPlan(
                        activity!! as AppCompatActivity,
                        it
                    )
                    presenter.trackFloorPlanClick()
                    presenter.trackScreenEvent(Screen.FLOOR_PLAN, activity)
                }
            }
        }

        // Same flow as the floor plan button, but for the 360 URL: the view opens with true as its
        // third argument, and the VIEW_360 screen is tracked.
        view_360_btn?.setOnClickListener {
            presenter?.let { detailsPresenter ->
                detailsPresenter.get360ViewResUrl()?.let {
                    navigationManager.open360View(
                        activity!! as AppCompatActivity,
                        it, true
                    )
                    presenter.track360ViewClick()
                    presenter.trackScreenEvent(Screen.VIEW_360, activity)
                }
            }
        }
    }
}
