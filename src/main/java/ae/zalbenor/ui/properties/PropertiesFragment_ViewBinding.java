/*
 * Binds a PropertiesFragment to its inflated layout. The constructor looks up each required view
 * by id and assigns it to the matching fragment field. It also attaches debounced click listeners
 * that forward to fragment methods, and unbind() reverses all of this. The four views that carry
 * listeners are also kept in fields of this class, because unbind() must clear their listeners
 * after the fragment's references are gone. Construct it only after the layout holding every
 * listed id exists, and call unbind() once.
 */
package ae.zalbenor.ui.properties;

import ae.zalbenor.manager.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

public class PropertiesFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind() call is detected.
   */
  private PropertiesFragment target;

  private View rejectionLayoutView;

  private View expiredLayoutView;

  /**
   * The two close buttons are held only here, not on the fragment, so these fields are the only
   * handle for removing their listeners.
   */
  private View closeExpiredButton;

  private View closeRejectedButton;

  @UiThread
  public PropertiesFragment_ViewBinding(PropertiesFragment target, View source) {
    this.target = target;

    View view;
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.properties_main_container, "field 'mainContainer'", RelativeLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'emptyLayout'", RelativeLayout.class);
    target.propertiesList = Utils.findRequiredViewAsType(source, R.id.properties_list, "field 'propertiesList'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.propertyDetailContainer = Utils.findRequiredViewAsType(source, R.id.propertyDetailContainer, "field 'propertyDetailContainer'", FrameLayout.class);
    target.shimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmerViewContainer'", ShimmerFrameLayout.class);
    // One lookup serves both as the rejectionLayout field and as the click target, so the view is
    // found by findRequiredView and then cast separately.
    view = Utils.findRequiredView(source, R.id.verification_rejection_layout, "field 'rejectionLayout' and method 'displayRejectedVerification'");
    target.rejectionLayout = Utils.castView(view, R.id.verification_rejection_layout, "field 'rejectionLayout'", RelativeLayout.class);
    rejectionLayoutView = view;
    // DebouncingOnClickListener suppresses taps arriving in quick succession before forwarding to
    // the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.displayRejectedVerification();
      }
    });
    view = Utils.findRequiredView(source, R.id.verification_expired_layout, "field 'expiredLayout' and method 'displayExpiredVerification'");
    target.expiredLayout = Utils.castView(view, R.id.verification_expired_layout, "field 'expiredLayout'", RelativeLayout.class);
    expiredLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.displayExpiredVerification();
      }
    });
    target.rejectionText = Utils.findRequiredViewAsType(source, R.id.verification_rejection_open, "field 'rejectionText'", TextView.class);
    target.expiredText = Utils.findRequiredViewAsType(source, R.id.verification_expired_open, "field 'expiredText'", TextView.class);
    // alertSeparator and liveViewingEmpty are typed as plain View, so no cast is done for them.
    target.alertSeparator = Utils.findRequiredView(source, R.id.alert_separator, "field 'alertSeparator'");
    target.liveViewingEmpty = Utils.findRequiredView(source, R.id.live_viewing_empty_view, "field 'liveViewingEmpty'");
    target.propertiesFilterTab = Utils.findRequiredViewAsType(source, R.id.fragment_properties_tabs, "field 'propertiesFilterTab'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.verification_expired_close, "method 'closeExpiredAlert'");
    closeExpiredButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeExpiredAlert();
      }
    });
    view = Utils.findRequiredView(source, R.id.verification_rejection_close, "method 'closeRejectedAlert'");
    closeRejectedButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeRejectedAlert();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertiesFragment target = this.target;
    // Clearing target before nulling the fields makes any later unbind() call fail with this
    // exception instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainContainer = null;
    target.emptyLayout = null;
    target.propertiesList = null;
    target.progressBar = null;
    target.swipeRefreshLayout = null;
    target.propertyDetailContainer = null;
    target.shimmerViewContainer = null;
    target.rejectionLayout = null;
    target.expiredLayout = null;
    target.rejectionText = null;
    target.expiredText = null;
    target.alertSeparator = null;
    target.liveViewingEmpty = null;
    target.propertiesFilterTab = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners, each of which captures the fragment.
    rejectionLayoutView.setOnClickListener(null);
    rejectionLayoutView = null;
    expiredLayoutView.setOnClickListener(null);
    expiredLayoutView = null;
    closeExpiredButton.setOnClickListener(null);
    closeExpiredButton = null;
    closeRejectedButton.setOnClickListener(null);
    closeRejectedButton = null;
  }
}
