/*
 * Displays a property's reference details (reference number, permit, agent and broker numbers and
 * listing date) as value and label pairs, with a shimmer placeholder over the content until data
 * arrives. The fragment is a passive view: it attaches itself to the injected presenter when its
 * layout is inflated. It then hands a Property2 to presenter.setProperty, either from its
 * arguments in setUp or later through onModel. The presenter answers by calling the show and hide
 * methods here, and each of them looks its views up again through the nullable view property, so a
 * call made while no view exists does nothing.
 */
package ae.zalbenor.property.ui.reference

import ae.zalbenor.callbacks.ModelCallback
import ae.zalbenor.manager.R.layout as LayoutIds
import ae.zalbenor.color.ViewIds
import ae.zalbenor.common.ui.base.BaseFragment
import ae.zalbenor.common.utils.bidi.unicodeWrap as unicodeWrap2
import ae.zalbenor.model.Property2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.facebook.shimmer.ShimmerFrameLayout

import javax.inject.Inject

class ReferenceFragment : BaseFragment(), ReferenceView, ModelCallback {

  /**
   * This must be injected before onCreateView runs, because it is read there without a check and
   * an unset lateinit value throws UninitializedPropertyAccessException.
   */
  @Inject
  lateinit var presenter: ReferenceMvpPresenter<ReferenceView>

  /**
   * Each hide method sets both the value and its label to GONE, so the row takes no space instead
   * of leaving an empty gap.
   */
  override fun hideAgentBrn() {
    view?.findViewById<TextView>(ViewIds.agent_brn_text)?.visibility = View.GONE
    view?.findViewById<TextView>(ViewIds.reference_agent_brn_label)?.visibility = View.GONE
  }

  override fun hideBrokerOrn() {
    view?.findViewById<TextView>(ViewIds.broker_orn_text)?.visibility = View.GONE
    view?.findViewById<TextView>(ViewIds.reference_broker_orn_label)?.visibility = View.GONE
  }

  override fun hideListedDate() {
   view?.findViewById<TextView>(ViewIds.listed_text)?.visibility = View.GONE
    view?.findViewById<TextView>(ViewIds.reference_listed_label)?.visibility = View.GONE
  }

  override fun hideTrakheesiPermit() {
    view?.findViewById<TextView>(ViewIds.trakheesi_text)?.visibility = View.GONE
    view?.findViewById<TextView>(ViewIds.reference_trakheesi_label)?.visibility = View.GONE
  }

  /**
   * Each show method first sets the text, passed through unicodeWrap2 along with the target
   * TextView, and then makes both the value and the label visible, which undoes any earlier hide.
   */
  override fun showTrakheesiPermit(trakheesiPermit: String) {
    view?.findViewById<TextView>(ViewIds.trakheesi_text)?.apply {
      text = String.unicodeWrap2(this, trakheesiPermit)
    }
   view?.findViewById<TextView>(ViewIds.trakheesi_text)?.visibility = View.VISIBLE
    view?.findViewById<TextView>(ViewIds.reference_trakheesi_label)?.visibility = View.VISIBLE
  }

  /**
   * This stops the shimmer animation before hiding its container and then reveals the main layout.
   * showReferenceLoading does the reverse, so after either call only one of the two is visible.
   */
  override fun hideReferenceLoading() {
    view?.findViewById<ShimmerFrameLayout>(ViewIds.shimmer_layout_reference_main)?.stopShimmer()

    view?.findViewById<ShimmerFrameLayout>(ViewIds.shimmer_layout_reference_main)?.visibility = View.GONE
    view?.findViewById<ConstraintLayout>(ViewIds.layout_reference_main)?.visibility = View.VISIBLE
  }

  override fun showReferenceLoading() {
    view?.findViewById<ShimmerFrameLayout>(ViewIds.shimmer_layout_reference_main)?.startShimmer()

    view?.findViewById<ShimmerFrameLayout>(ViewIds.shimmer_layout_reference_main)?.visibility = View.VISIBLE
    view?.findViewById<ConstraintLayout>(ViewIds.layout_reference_main)?.visibility = View.GONE
  }

  override fun showReferenceNumber(referenceNumber: String) {
    view?.findViewById<TextView>(ViewIds.plp_reference_text)?.apply {
      text = String.unicodeWrap2(this, referenceNumber)
    }
    view?.findViewById<TextView>(ViewIds.plp_reference_text)?.visibility = View.VISIBLE
    view?.findViewById<TextView>(ViewIds.plp_reference_label)?.visibility = View.VISIBLE
  }

  override fun showAgentBrn(agentBrn: String) {
    view?.findViewById<TextView>(ViewIds.agent_brn_text)?.apply {
      text = String.unicodeWrap2(this, agentBrn)
    }
    view?.findViewById<TextView>(ViewIds.agent_brn_text)?.visibility = View.VISIBLE
    view?.findViewById<TextView>(ViewIds.reference_agent_brn_label)?.visibility = View.VISIBLE
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    // attachToRoot is false because the fragment manager adds the returned view to container
    // itself.
    val v = inflater.inflate(LayoutIds.fragment_reference, container, false)
    // The presenter is attached before the view is returned, so view is still null at this point,
    // and any view callback made now is dropped by the null-safe lookups.
    presenter.onAttach(this)
    return v
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun setUp(view: View) {
    // Loading is shown first. If the arguments hold no Property2 under EXTRA_PLP_PROPERTY, the
    // shimmer stays until onModel supplies one.
    showReferenceLoading()
    arguments?.getParcelable<Property2?>("EXTRA_PLP_PROPERTY")?.let {
      presenter.setProperty(it)
    }
  }

  override fun showBrokerOrn(brokerOrn: String) {
    view?.findViewById<TextView>(ViewIds.broker_orn_text)?.apply {
      text = String.unicodeWrap2(this, brokerOrn)
    }
    view?.findViewById<TextView>(ViewIds.broker_orn_text)?.visibility = View.VISIBLE
    view?.findViewById<TextView>(ViewIds.reference_broker_orn_label)?.visibility = View.VISIBLE
  }


  override fun hideReferenceNumber() {
    view?.findViewById<TextView>(ViewIds.plp_reference_text)?.visibility = View.GONE
    view?.findViewById<TextView>(ViewIds.plp_reference_label)?.visibility = View.GONE
  }

  /**
   * This is a second route to the same presenter call, for a property delivered after the fragment
   * is created. Repeated calls apply the presenter's show and hide decisions again.
   */
  override fun onModel(property: Property2) {
    presenter.setProperty(property)
  }


  companion object ReferenceFragmentFactory {
    fun newInstance(): ReferenceFragment {
      return ReferenceFragment()
    }

    /**
     * The property is stored as a Parcelable under EXTRA_PLP_PROPERTY, the same key that setUp
     * reads, so the two strings must match. newInstance leaves the arguments unset and depends on
     * onModel instead.
     */
    fun newInstanceWithProperty(property: Property2): ReferenceFragment {
      val fragment = ReferenceFragment()
      val args = Bundle()
      args.putParcelable("EXTRA_PLP_PROPERTY", property)
      fragment.arguments = args
      return fragment
    }

  }
}
