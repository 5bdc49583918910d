/*
 * Connects the fragment's annotated view fields and its sort click handler to the views of an
 * inflated layout, and undoes this in unbind. The constructor looks up each required view by id
 * and type, and gives the sort_menu view a click listener that calls onSortClicked. unbind nulls
 * every bound field and removes the listener, so the fragment must not touch these views
 * afterwards.
 */
package ae.zalbenor.ui.trendstransaction;

import ae.zalbenor.manager.R;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.chip.ChipGroup;

public class TrendsTransactionFragment_ViewBinding implements Unbinder {
  private TrendsTransactionFragment fragment;

  private View sortMenuView;

  @UiThread
  public TrendsTransactionFragment_ViewBinding(final TrendsTransactionFragment target, View source) {
    this.fragment = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or has
    // another type. A layout without one of these ids therefore cannot be bound.
    target.filterGroup = Utils.findRequiredViewAsType(source, R.id.chips_filter, "field 'filterGroup'", ChipGroup.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R
                .id.layout_empty, "field 'emptyLayout'", RelativeLayout.class);
    target.transactionListView = Utils.findRequiredViewAsType(source, R.id.transaction_list, "field 'transactionListView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.shimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmerViewContainer'", ShimmerFrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);

    sortMenuView = Utils.findRequiredView(source, R.id.sort_menu, "method 'onSortClicked'");
    // The debouncing listener drops a click that follows another too quickly, so a double tap
    // opens only one sort dialog.
    sortMenuView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSortClicked(clickedView);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    TrendsTransactionFragment target = fragment;
    // A second unbind is rejected with an exception because the first one cleared the fragment
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    target.filterGroup = null;
    target.emptyLayout = null;
    target.transactionListView = null;
    target.swipeRefreshLayout = null;
    target.shimmerViewContainer = null;
    target.progressBar = null;

    sortMenuView.setOnClickListener(null);
    sortMenuView = null;
  }
}
