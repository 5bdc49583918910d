/*
 * Shows a property's size and price trend header, with a loading shimmer and an empty state, all
 * driven by the presenter. The fragment attaches itself to the presenter in onCreateView and
 * detaches in onDestroyView. A load starts either from the property id argument in setUp or from a
 * Property2 delivered through onModel. The presenter then calls back setLoading and the show
 * methods, and each of them finds its view through requireView(), so they only work while the
 * fragment's view exists.
 */
package ae.zalbenor.property.ui.trends

import ae.zalbenor.manager.R.layout as LayoutIds
import ae.zalbenor.color.ViewIds
import ae.zalbenor.callbacks.ModelCallback
import ae.zalbenor.common.ui.base.BaseFragment
import ae.zalbenor.model.Property2

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.facebook.shimmer.ShimmerFrameLayout

import javax.inject.Inject

/**
 * Fragment class for showing price Heading trends.
 * This class generates chart header
 */
class PriceTrendsFragment : BaseFragment(), PriceTrendsView, ModelCallback {

  /**
   * Must be assigned before onCreateView, because onAttach is called on it there.
   */
  @Inject
  lateinit var presenter: PriceTrendsMvpPresenter<PriceTrendsView>

  companion object {
    fun newInstance(): PriceTrendsFragment {
      return PriceTrendsFragment()
    }

    // Stores the id under "EXTRA_PROPERTY_ID", the same key setUp reads back.
    fun newInstance(propertyId: String): PriceTrendsFragment {
      val fragment = PriceTrendsFragment()
      fragment.arguments = Bundle().apply { putString("EXTRA_PROPERTY_ID", propertyId) }
      return fragment
    }
  }

  override fun onModel(property: Property2) {
    // Converts the model's id to a string so this goes through the same loadTrends path as the
    // argument-based start.
    presenter.loadTrends(property.id.toString())
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val view = inflater.inflate(LayoutIds.fragment_trends_price, container, false)
    // Attaching here gives the presenter a view for its callbacks; onDestroyView detaches it
    // before the view is torn down.
    presenter.onAttach(this)
    return view
  }

  override fun onDestroyView() {
    presenter.onDetach()
    super.onDestroyView()
  }

  override fun setUp(view: View) {
    // With no arguments (the no-argument newInstance) nothing loads here, so the shimmer starts
    // and keeps running until a load from onModel finishes and turns it off.
    if (arguments == null) {
      return setLoading(true)
    }
    // If arguments exist but hold no id, nothing loads and the shimmer is never shown.
    arguments?.getString("EXTRA_PROPERTY_ID")?.let { id ->
      presenter.loadTrends(id)
    }
  }

  override fun setLoading(loading: Boolean) {
    val shimmerFrameLayout: ShimmerFrameLayout =
      requireView().findViewById(ViewIds.trends_shimmer)
    if (loading) {
      shimmerFrameLayout.startShimmer()
    } else {
      // Stops the shimmer only if it is running; the layout is hidden in either case by the
      // visibility line below.
      if (shimmerFrameLayout.isShimmerStarted()) {
        shimmerFrameLayout.stopShimmer()
      }
    }
    shimmerFrameLayout.setVisibility(if (loading) View.VISIBLE else View.GONE)
  }

  override fun showSizeHeader(period: String) {
    // The text is parsed as HTML, so any markup the formatter returns shows as styled spans.
    requireView().findViewById<AppCompatTextView>(ViewIds.trendsview_size_header_label)
      .setText(
        toSpanned(period),
        TextView.BufferType.SPANNABLE
      )
  }

  override fun showPriceHeader(title: String) {
    requireView().findViewById<AppCompatTextView>(ViewIds.trendsview_price_header_label)
      .setText(
        toSpanned(title),
        TextView.BufferType.SPANNABLE
      )
  }

  override fun showPriceScoreIcon(@DrawableRes icon: Int) {
    requireView().findViewById<AppCompatImageView>(ViewIds.trendsview_price_score_icon)
      .setImageResource(icon)
  }

  override fun showSizeDisclaimer(price: String) {
    // Set as plain text, unlike the two headers, so no HTML is parsed.
    requireView()
      .findViewById<AppCompatTextView>(ViewIds.trendsview_size_disclaimer_label).text = price
  }

  override fun showSizeSubheader(area: String) {
    requireView()
      .findViewById<AppCompatTextView>(ViewIds.trendsview_size_subheader_label).text = area
  }

  override fun showPriceSubheader(footer: String) {
    requireView()
      .findViewById<AppCompatTextView>(ViewIds.trendsview_price_subheader_label).text = footer
  }

  override fun showSizeScoreIcon(@DrawableRes icon: Int) {
    requireView()
      .findViewById<AppCompatImageView>(ViewIds.trendsview_size_score_icon).setImageResource(icon)
  }

  override fun showTrendEmpty() {
    // Hides the title along with the trend container; showTrends does not set the title's
    // visibility back.
    requireView().findViewById<AppCompatTextView>(ViewIds.trendsview_title).visibility =
      View.GONE
    requireView().findViewById<LinearLayout>(ViewIds.emptyContainer).visibility =
      View.VISIBLE
    requireView().findViewById<LinearLayout>(ViewIds.trendContainer).visibility = View.GONE
  }

  override fun showTrends() {
    requireView().findViewById<LinearLayout>(ViewIds.trendContainer).visibility =
      View.VISIBLE
    requireView().findViewById<LinearLayout>(ViewIds.emptyContainer).visibility =
      View.GONE
  }

  /**
   * On API 24 and above this uses FROM_HTML_MODE_LEGACY; older devices use the single-argument
   * overload, which is why the deprecation warning is suppressed.
   */
  @Suppress("DEPRECATION")
  fun toSpanned(string: String?): Spanned? {
    val html: Spanned?
    html = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      Html.fromHtml(string, Html.FROM_HTML_MODE_LEGACY)
    } else {
      Html.fromHtml(string)
    }
    return html
  }
}
