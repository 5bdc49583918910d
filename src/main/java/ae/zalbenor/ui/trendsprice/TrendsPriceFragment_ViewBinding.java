/*
 * Connects TrendsPriceFragment's annotated fields to the views of an inflated layout, and later
 * disconnects them. The constructor looks up each view by id, casts it to the field's type and
 * installs the click handler for the time-period button. unbind undoes this by nulling every field
 * and removing that handler. The fragment gets an instance through ButterKnife.bind in
 * onCreateView, so the layout inflated there must contain every id listed here.
 */
package ae.zalbenor.ui.trendsprice;

import ae.zalbenor.manager.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.chip.ChipGroup;

public class TrendsPriceFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as already cleared.
   */
  private TrendsPriceFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View timePeriodButtonView;

  @UiThread
  public TrendsPriceFragment_ViewBinding(final TrendsPriceFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type, so a layout mismatch fails at bind time instead of showing up later as a null
    // field.
    target.filterGroup = Utils.findRequiredViewAsType(source, R.id.chips_filter, "field 'filterGroup'", ChipGroup.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    target.summaryAsking = Utils.findRequiredViewAsType(source, R.id.summary_asking_value, "field 'summaryAsking'", TextView.class);
    target.summaryTransaction = Utils.findRequiredViewAsType(source, R.id.summary_transaction_value, "field 'summaryTransaction'", TextView.class);
    target.summaryArea = Utils.findRequiredViewAsType(source, R.id.summary_area_value, "field 'summaryArea'", TextView.class);
    target.summaryTitle = Utils.findRequiredViewAsType(source, R.id.summary_title, "field 'summaryTitle'", TextView.class);
    // The button is looked up once and serves both as the field and as the click target; the
    // description names both for the error message.
    view = Utils.findRequiredView(source, R.id.time_period_button, "field 'timePeriodButton' and method 'onTimePeriodClicked'");
    target.timePeriodButton = Utils.castView(view, R.id.time_period_button, "field 'timePeriodButton'", Button.class);
    timePeriodButtonView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable callback, posted
    // after each handled click, has run, so a quick double tap opens only one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTimePeriodClicked(v);
      }
    });
    target.shimmerSummary = Utils.findRequiredViewAsType(source, R.id.shimmer_summary, "field 'shimmerSummary'", ShimmerFrameLayout.class);
    target.cardviewSummary = Utils.findRequiredViewAsType(source, R.id.cardview_summary, "field 'cardviewSummary'", CardView.class);
    target.cardviewSummaryEmpty = Utils.findRequiredViewAsType(source, R.id.cardview_summary_empty, "field 'cardviewSummaryEmpty'", CardView.class);
    target.selectionLayout = Utils.findRequiredViewAsType(source, R.id.selection_layout, "field 'selectionLayout'", LinearLayout.class);
    target.selectionTitle = Utils.findRequiredViewAsType(source, R.id.marker_trend_title, "field 'selectionTitle'", TextView.class);
    target.askedValue = Utils.findRequiredViewAsType(source, R.id.marker_asking_value, "field 'askedValue'", TextView.class);
    target.askedImg = Utils.findRequiredViewAsType(source, R.id.asking_img, "field 'askedImg'", ImageView.class);
    target.askedPercentage = Utils.findRequiredViewAsType(source, R.id.asking_percentage, "field 'askedPercentage'", TextView.class);
    target.transactionValue = Utils.findRequiredViewAsType(source, R.id.marker_transaction_value, "field 'transactionValue'", TextView.class);
    target.transactionImg = Utils.findRequiredViewAsType(source, R.id.transaction_img, "field 'transactionImg'", ImageView.class);
    target.transactionPercentage = Utils.findRequiredViewAsType(source, R.id.transaction_percentage, "field 'transactionPercentage'", TextView.class);
    target.chartLoadingLayout = Utils.findRequiredViewAsType(source, R.id.line_chart_loading, "field 'chartLoadingLayout'", RelativeLayout.class);
    target.chartEmptyLayout = Utils.findRequiredViewAsType(source, R.id.line_chart_empty, "field 'chartEmptyLayout'", CardView.class);
    target.chartCardView = Utils.findRequiredViewAsType(source, R.id.cardview_chart, "field 'chartCardView'", CardView.class);
    target.noSelectionLayout = Utils.findRequiredViewAsType(source, R.id.no_selection_layout, "field 'noSelectionLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrendsPriceFragment target = this.target;
    // A second call throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its view without keeping the old views in
    // memory.
    target.filterGroup = null;
    target.scrollView = null;
    target.lineChart = null;
    target.summaryAsking = null;
    target.summaryTransaction = null;
    target.summaryArea = null;
    target.summaryTitle = null;
    target.timePeriodButton = null;
    target.shimmerSummary = null;
    target.cardviewSummary = null;
    target.cardviewSummaryEmpty = null;
    target.selectionLayout = null;
    target.selectionTitle = null;
    target.askedValue = null;
    target.askedImg = null;
    target.askedPercentage = null;
    target.transactionValue = null;
    target.transactionImg = null;
    target.transactionPercentage = null;
    target.chartLoadingLayout = null;
    target.chartEmptyLayout = null;
    target.chartCardView = null;
    target.noSelectionLayout = null;

    // Removing the listener stops the button from referring back to this binding and to the
    // fragment.
    timePeriodButtonView.setOnClickListener(null);
    timePeriodButtonView = null;
  }
}
