/*
 * Shows a property's furnishing and amenities in a two-column grid. setUp builds the adapter and
 * shows the shimmer, then passes any property in the arguments to the presenter. onModel does the
 * same for later properties. The presenter answers by calling clearAmenities, then either
 * hideAmenities or showAmenity. Because those callbacks use the adapter, setUp must run before any
 * property reaches the presenter.
 */
package ae.zalbenor.property.ui.amenities

import ae.zalbenor.color.R
import ae.zalbenor.callbacks.ModelCallback
import ae.zalbenor.common.network.utils.GlideUtils
import ae.zalbenor.common.ui.base.BaseFragment
import ae.zalbenor.model.Entity
import ae.zalbenor.model.Furnishing
import ae.zalbenor.model.Property2
import ae.zalbenor.property.ui.adapter.AmenitiesAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_property_amenities.*

class AmenitiesFragment : BaseFragment(), AmenitiesView, ModelCallback {

    @Inject lateinit var presenter : AmenitiesMvpPresenter<AmenitiesView>
    @Inject lateinit var glideUtils : GlideUtils

    // Created in setUp. Any presenter callback that arrives before setUp throws, because the
    // adapter is not yet initialized.
    private lateinit var adapter : AmenitiesAdapter

    override fun hideAmenities() {
        // The safe call skips the change when the layout view is not available.
        plp_amenities_layout?.apply { visibility = View.GONE }
    }

    override fun showAmenity(property: Property2) {
        val adapterList = mutableListOf<Entity>()
        // Furnishing comes first as its own item, then the amenities; both are Entities.
        if (property.furnishing != Furnishing.UNDEFINED) {
            adapterList.add(property.furnishing)
        }

        if (property.amenities.isNotEmpty()) {
            adapterList.addAll(property.amenities)
        }
        // Replaces the whole list. A defined furnishing plus two amenities gives three items.
        adapter.updateList(adapterList)
    }

    override fun onModel(property: Property2) {
        presenter.setProperty(property)
    }

    override fun clearAmenities() { adapter.clearList() }
    fun showShimmer() { adapter.showShimmer() }

    companion object AmenitiesFragmentFactory {
        fun newInstance() : AmenitiesFragment = AmenitiesFragment()
        fun newInstance(property: Property2) : AmenitiesFragment = AmenitiesFragment().also {
            val args = Bundle()
            // This key must match the one read in setUp.
            args.putParcelable("EXTRA_PLP_PROPERTY", property)
            it.arguments = args
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_property_amenities, container, false)
        // Paired with onViewDestroy in onDestroyView, so the presenter holds the view only while
        // it exists.
        presenter.onAttach(this)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onViewDestroy()
    }

    override fun setUp(view: View) {
        // The adapter must exist before setProperty runs, since clearAmenities and showAmenity use
        // it; activity!! throws if the fragment is detached.
        adapter = AmenitiesAdapter(activity!!, glideUtils, ArrayList())
        rcv_plp_amenities.layoutManager = GridLayoutManager(context, 2)
        rcv_plp_amenities.adapter = adapter

        // Shown before any property is set, so the grid has a loading state even when no arguments
        // hold a property.
        showShimmer()

        arguments?.getParcelable<Property2>("EXTRA_PLP_PROPERTY")?.let {
            presenter.setProperty(it)
        }
    }
}
