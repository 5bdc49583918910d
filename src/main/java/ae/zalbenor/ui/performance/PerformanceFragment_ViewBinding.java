/*
 * Binds PerformanceFragment's views by id and wires the learn-more click. The constructor finds
 * the view for each bound field in the inflated layout and assigns it with a type check. unbind
 * reverses this by nulling every field and removing the click listener. A binding covers one
 * fragment view lifetime and can be unbound once.
 */
package ae.zalbenor.ui.performance;

import ae.zalbenor.manager.R;
import ae.zalbenor.ui.performance.compound.WeekSelectionWidget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daasuu.cat.CountAnimationTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.chip.ChipGroup;

public class PerformanceFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private PerformanceFragment target;

  /**
   * Kept only so that unbind can remove its click listener.
   */
  private View learnMoreButton;

  @UiThread
  public PerformanceFragment_ViewBinding(final PerformanceFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has the wrong type, and
    // the quoted string names the field in that error.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.performance_swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.weekSelectionWidget = Utils.findRequiredViewAsType(source, R.id.performance_week_widget, "field 'weekSelectionWidget'", WeekSelectionWidget.class);
    target.listingLevelChips = Utils.findRequiredViewAsType(source, R.id.performance_chips, "field 'listingLevelChips'", ChipGroup.class);
    target.searchNumber = Utils.findRequiredViewAsType(source, R.id.funnel_search_number, "field 'searchNumber'", CountAnimationTextView.class);
    target.listingViewNumber = Utils.findRequiredViewAsType(source, R.id.funnel_listing_view_number, "field 'listingViewNumber'", CountAnimationTextView.class);
    target.interestsNumber = Utils.findRequiredViewAsType(source, R.id.funnel_interests_number, "field 'interestsNumber'", CountAnimationTextView.class);
    target.directleadsNumber = Utils.findRequiredViewAsType(source, R.id.funnel_direct_leads_number, "field 'directleadsNumber'", CountAnimationTextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.lowPerformantPropsRcv = Utils.findRequiredViewAsType(source, R.id.performance_low_perf_recycler, "field 'lowPerformantPropsRcv'", RecyclerView.class);
    target.topPerformantPropsRcv = Utils.findRequiredViewAsType(source, R.id.performance_high_perf_recycler, "field 'topPerformantPropsRcv'", RecyclerView.class);
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.performance_main_shimmer, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.performance_main_container, "field 'mainContent'", ConstraintLayout.class);
    target.emptyStatsView = Utils.findRequiredViewAsType(source, R.id.perf_empty_screen, "field 'emptyStatsView'", ViewGroup.class);
    target.perfStatsView = Utils.findRequiredViewAsType(source, R.id.perf_content, "field 'perfStatsView'", ViewGroup.class);
    target.highPerformanceHeading = Utils.findRequiredViewAsType(source, R.id.performance_heading_high, "field 'highPerformanceHeading'", TextView.class);
    target.lowPerformanceHeading = Utils.findRequiredViewAsType(source, R.id.performance_heading_low, "field 'lowPerformanceHeading'", TextView.class);
    // Untyped lookup, since only a click listener is attached to this view.
    view = Utils.findRequiredView(source, R.id.performance_learn_more_button, "method 'onLearnMoreClick'");
    learnMoreButton = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession after one is
    // accepted, so rapid taps reach onLearnMoreClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLearnMoreClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PerformanceFragment target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references into the destroyed view tree.
    target.swipeRefreshLayout = null;
    target.weekSelectionWidget = null;
    target.listingLevelChips = null;
    target.searchNumber = null;
    target.listingViewNumber = null;
    target.interestsNumber = null;
    target.directleadsNumber = null;
    target.progressBar = null;
    target.lowPerformantPropsRcv = null;
    target.topPerformantPropsRcv = null;
    target.shimmerFrameLayout = null;
    target.mainContent = null;
    target.emptyStatsView = null;
    target.perfStatsView = null;
    target.highPerformanceHeading = null;
    target.lowPerformanceHeading = null;

    // Removes the listener, which holds target, before dropping the button.
    learnMoreButton.setOnClickListener(null);
    learnMoreButton = null;
  }
}
