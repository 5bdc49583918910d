/*
 * Connects LeadsFilterFragment to its layout. Five views are looked up by id and cast, and an
 * exception naming the field is thrown if one is absent or of another type. Three buttons are
 * routed to the fragment's click methods. unbind reverses all of it and may run only once per
 * binding.
 */
package ae.zalbenor.ui.leadsfilter;

import ae.zalbenor.manager.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LeadsFilterFragment_ViewBinding implements Unbinder {
  private LeadsFilterFragment target;

  /**
   * Button references are kept only so unbind can remove their listeners.
   */
  private View searchButton;

  private View resetButton;

  private View closeButton;

  @UiThread
  public LeadsFilterFragment_ViewBinding(LeadsFilterFragment target, View source) {
    this.target = target;

    View view;
    target.agentSpinner = Utils.findRequiredViewAsType(source, R.id.leads_filter_agent_spinner, "field 'agentSpinner'", AppCompatSpinner.class);
    target.callStatusSpinner = Utils.findRequiredViewAsType(source, R.id.leads_filter_call_status_spinner, "field 'callStatusSpinner'", AppCompatSpinner.class);
    target.agentSection = Utils.findRequiredViewAsType(source, R.id.leads_filter_agent_category, "field 'agentSection'", ViewGroup.class);
    target.callSection = Utils.findRequiredViewAsType(source, R.id.leads_filter_call_category, "field 'callSection'", ViewGroup.class);
    target.agentProgress = Utils.findRequiredViewAsType(source, R.id.leads_filter_agent_progressb, "field 'agentProgress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_leads_filter_search, "method 'searchClicked'");
    searchButton = view;
    // The debouncing listener ignores further clicks until a reset posted to the main thread runs,
    // so a quick double tap on search cannot save and dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onResetClicked'");
    resetButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onCloseClicked'");
    closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeadsFilterFragment target = this.target;
    // A second unbind throws, since target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields means later use fails at once instead of reaching a
    // discarded layout.
    target.agentSpinner = null;
    target.callStatusSpinner = null;
    target.agentSection = null;
    target.callSection = null;
    target.agentProgress = null;

    searchButton.setOnClickListener(null);
    searchButton = null;
    resetButton.setOnClickListener(null);
    resetButton = null;
    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
