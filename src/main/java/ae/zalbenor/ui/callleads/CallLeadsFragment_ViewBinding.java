/*
 * ButterKnife binding for CallLeadsFragment: the constructor finds six views in the inflated
 * layout by id and stores them in the fragment's bound fields. unbind sets them back to null. A
 * missing view or a view of another type makes the lookup throw with a message naming the field.
 * The kept target reference lets unbind succeed once.
 */
package ae.zalbenor.ui.callleads;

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

public class CallLeadsFragment_ViewBinding implements Unbinder {
    private CallLeadsFragment target;

    @UiThread
    public CallLeadsFragment_ViewBinding(CallLeadsFragment target, View source) {
        this.target = target;

        // Each lookup throws at bind time, naming the field, if the id is absent or the view has a
        // different class.
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'emptyLayout'", RelativeLayout.class);
        target.notEnabledLayout = Utils.findRequiredViewAsType(source, R.id.layout_not_enabled, "field 'notEnabledLayout'", RelativeLayout.class);
        target.callListView = Utils.findRequiredViewAsType(source, R.id.call_list, "field 'callListView'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.shimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmerViewContainer'", ShimmerFrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CallLeadsFragment target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so a repeated call is refused even
        // if nulling fails partway.
        this.target = null;

        target.emptyLayout = null;
        target.notEnabledLayout = null;
        target.callListView = null;
        target.progressBar = null;
        target.swipeRefreshLayout = null;
        target.shimmerViewContainer = null;
    }
}
