/*
 * Binds the five views that EmailLeadsFragment declares with BindView from an inflated layout,
 * failing if any id is missing or has the wrong type. No click listeners are attached, so unbind
 * only nulls the fields.
 */
package ae.zalbenor.ui.emailleads;

import ae.zalbenor.manager.R;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

public class EmailLeadsFragment_ViewBinding implements Unbinder {
  private EmailLeadsFragment target;

  @UiThread
  public EmailLeadsFragment_ViewBinding(EmailLeadsFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the view is absent or is not of the
    // requested class.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'emptyLayout'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.email_list, "field 'listView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.shimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmerViewContainer'", ShimmerFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmailLeadsFragment target = this.target;
    // unbind works once; a second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view hierarchy.
    target.emptyLayout = null;
    target.listView = null;
    target.progressBar = null;
    target.swipeRefreshLayout = null;
    target.shimmerViewContainer = null;
  }
}
