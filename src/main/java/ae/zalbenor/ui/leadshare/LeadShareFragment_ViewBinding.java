/*
 * Connects a LeadShareFragment to its inflated layout. The constructor looks up the progress bar
 * and the list by id and stores them in the fragment's fields, then wires the share and close
 * buttons to onDoneClicked and onCloseClicked; unbind undoes all of this. If a required view is
 * missing from the layout, the lookup throws at bind time and names the field or method.
 */
package ae.zalbenor.ui.leadshare;

import ae.zalbenor.manager.R;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LeadShareFragment_ViewBinding implements Unbinder {
  private LeadShareFragment target;

  private View viewBtnShare;

  private View viewBtnClose;

  @UiThread
  public LeadShareFragment_ViewBinding(final LeadShareFragment target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.shareAgentsList = Utils.findRequiredViewAsType(source, R.id.share_list, "field 'shareAgentsList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onDoneClicked'");
    viewBtnShare = view;
    // Clicks go through a debouncing listener, which ignores repeat taps made in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onCloseClicked'");
    viewBtnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeadShareFragment target = this.target;
    // A second unbind throws instead of clearing twice; setting target to null first is what marks
    // the bindings as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.shareAgentsList = null;

    viewBtnShare.setOnClickListener(null);
    viewBtnShare = null;
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
  }
}
