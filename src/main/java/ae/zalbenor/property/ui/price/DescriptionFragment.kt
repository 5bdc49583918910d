/*
 * Shows a property's description in a text view that starts under a shimmer placeholder, with a
 * button that expands or collapses the text. A property reaches the presenter from the fragment
 * arguments in setUp or later through onModel. The presenter then calls back
 * hideDescriptionLoading and showDescription. Each of these view methods uses requireView, so it
 * throws when the fragment has no view.
 */
package ae.zalbenor.property.ui.price

import ae.zalbenor.manager.R.layout as LayoutIds
import ae.zalbenor.manager.R.string as StringIds
import ae.zalbenor.color.ViewIds
import ae.zalbenor.callbacks.ModelCallback
import ae.zalbenor.common.ui.base.BaseFragment
import ae.zalbenor.model.Property2
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.facebook.shimmer.ShimmerFrameLayout
import javax.inject.Inject

class DescriptionFragment : BaseFragment(), DescriptionView, ModelCallback {

    /**
     * True after the button lifted the line cap, and false once it set the cap back to seven
     * lines. It is not saved, so a recreated fragment starts with false again.
     */
    private var expanded: Boolean = false

    @Inject
    lateinit var presenter: DescriptionMvpPresenter<DescriptionView>

    override fun onModel(property: Property2) {
        presenter.setProperty(property)
    }

    // Stops and hides the shimmer placeholder and shows the read-more button
    override fun hideDescriptionLoading() {
        requireView().findViewById<ShimmerFrameLayout>(ViewIds.shimmer_plp_description_content).stopShimmer()
        requireView().findViewById<ShimmerFrameLayout>(ViewIds.shimmer_plp_description_content).visibility = View.GONE
        requireView().findViewById<AppCompatTextView>(ViewIds.plp_description_read_more_btn).visibility = View.VISIBLE
    }

    // Starts and shows the shimmer placeholder and hides the read-more button
    override fun showDescriptionLoading() {
        requireView().findViewById<ShimmerFrameLayout>(ViewIds.shimmer_plp_description_content).startShimmer()
        requireView().findViewById<ShimmerFrameLayout>(ViewIds.shimmer_plp_description_content).visibility = View.VISIBLE
        requireView().findViewById<AppCompatTextView>(ViewIds.plp_description_read_more_btn).visibility = View.GONE
    }

    /**
     * Null and empty strings both produce the literal "No Description". Any other text is parsed
     * as HTML, so markup inside it is rendered and not shown as typed.
     */
    override fun showDescription(description: String?) {
        if (TextUtils.isEmpty(description)) {
            requireView().findViewById<AppCompatTextView>(ViewIds.plp_description).text = "No Description"
        } else {
            // The value is non-null here because isEmpty is true for null. HTML parsing folds
            // plain newlines into spaces, so each one becomes a break tag: "a\nb" turns into
            // "a<br/>b" and renders on two lines.
            var descriptionText = description!!.replace("\n", "<br/>")
            requireView().findViewById<AppCompatTextView>(ViewIds.plp_description).text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(descriptionText, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(descriptionText)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(LayoutIds.fragment_description, container, false)

        // The presenter is attached before the view is returned. setUp and the presenter's
        // callbacks use requireView, so they only work after this method has returned.
        presenter.onAttach(this)
        return view
    }

    override fun onDestroyView() {
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun setUp(view: View) {

        // Each tap switches between the seven-line cap with the read-more label and no cap with
        // the read-less label, then records the new state in expanded.
        requireView().findViewById<AppCompatTextView>(ViewIds.plp_description_read_more_btn).setOnClickListener {
            if (expanded) {
                requireView().findViewById<AppCompatTextView>(ViewIds.plp_description).maxLines = 7
                requireView().findViewById<AppCompatTextView>(ViewIds.plp_description_read_more_btn).text = getString(StringIds.plp_description_read_more_button)
                expanded = false
            } else {
                requireView().findViewById<AppCompatTextView>(ViewIds.plp_description).maxLines = Integer.MAX_VALUE
                requireView().findViewById<AppCompatTextView>(ViewIds.plp_description_read_more_btn).text = getString(StringIds.plp_description_read_less_button)
                expanded = true
            }
        }
        // The loading state is shown first. If the arguments hold a property under the key written
        // by newInstance(property), setProperty replaces that state at once. Otherwise it stays
        // until onModel arrives.
        showDescriptionLoading()
        arguments?.getParcelable<Property2>("EXTRA_PLP_PROPERTY")?.let { presenter.setProperty(it) }
    }

    companion object {
        fun newInstance(): DescriptionFragment {
            return DescriptionFragment()
        }

        fun newInstance(property: Property2): DescriptionFragment {
            val frag = DescriptionFragment()
            val bundle = Bundle()
            bundle.putParcelable("EXTRA_PLP_PROPERTY", property)
            frag.arguments = bundle
            return frag
        }
    }
}
