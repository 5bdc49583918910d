/*
 * Shows a property's price label and subtitle, with a shimmer placeholder until a property
 * arrives. setUp first resets to the placeholder through clearPrice, then passes the argument
 * property, if any, to the presenter. The presenter calls showPrice, showSubtitle and
 * hidePriceLoading, and onModel sends later properties through the same presenter call. Every view
 * method uses view?., so it does nothing when the fragment has no view.
 */
package ae.zalbenor.property.ui.price

import ae.zalbenor.manager.R.layout as LayoutIds
import ae.zalbenor.color.ViewIds
import ae.zalbenor.callbacks.ModelCallback
import ae.zalbenor.common.ui.base.BaseFragment
import ae.zalbenor.model.Property2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.facebook.shimmer.ShimmerFrameLayout
import javax.inject.Inject

class PriceFragment : BaseFragment(), PriceView, ModelCallback {
    override fun onModel(property: Property2) {
        presenter.setProperty(property)
    }

    @Inject
    lateinit var presenter: PriceMvpPresenter<PriceView>

    // Stops and hides the shimmer placeholder
    override fun hidePriceLoading() {
        view?.findViewById<ShimmerFrameLayout>(ViewIds.shimmer_plp_price)?.stopShimmer()
        view?.findViewById<ShimmerFrameLayout>(ViewIds.shimmer_plp_price)?.visibility = View.GONE
    }

    override fun showPrice(price: String) {
        view?.findViewById<TextView>(ViewIds.plp_price)?.text = price
    }

    /**
     * Returns to the loading state: both texts are emptied and the shimmer is restarted and shown.
     * This is the reverse of what the presenter does with a property.
     */
    override fun clearPrice() {
        view?.findViewById<TextView>(ViewIds.plp_price)?.text = ""
        view?.findViewById<TextView>(ViewIds.plp_price_details)?.text  = ""
        view?.findViewById<ShimmerFrameLayout>(ViewIds.shimmer_plp_price)?.startShimmer()
        view?.findViewById<ShimmerFrameLayout>(ViewIds.shimmer_plp_price)?.visibility = View.VISIBLE
    }

    override fun showSubtitle(subtitle: String) {
        view?.findViewById<TextView>(ViewIds.plp_price_details)?.text = subtitle
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(LayoutIds.fragment_price, container, false)

        presenter.onAttach(this)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * clearPrice runs first, so a property from the arguments, stored under the same key that
     * newInstance(property) uses, is drawn over a reset screen.
     */
    override fun setUp(view: View) {
        clearPrice()
        arguments?.getParcelable<Property2>("EXTRA_PLP_PROPERTY")?.let { presenter.setProperty(it) }
    }

    companion object {
        fun newInstance(): PriceFragment {
            return PriceFragment()
        }

        fun newInstance(property: Property2): PriceFragment {
            val frag = PriceFragment()
            val bundle = Bundle()
            bundle.putParcelable("EXTRA_PLP_PROPERTY", property)
            frag.arguments = bundle
            return frag
        }
    }
}
