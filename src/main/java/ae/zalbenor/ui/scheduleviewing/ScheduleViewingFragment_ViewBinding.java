/*
 * Connects ScheduleViewingFragment to its inflated layout. The constructor finds each required
 * view by id, checks its type, stores it in the matching fragment field, and wires click views to
 * fragment methods through debounced listeners. The clickable views are also kept in this object
 * so unbind can remove their listeners. unbind sets every bound fragment field to null and can be
 * called only once.
 */
package ae.zalbenor.ui.scheduleviewing;

import ae.zalbenor.manager.R;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;

public class ScheduleViewingFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind. A second unbind then fails instead of clearing twice.
   */
  private ScheduleViewingFragment target;

  /**
   * The date field is both a bound field and a click target, so its view is kept here to clear its
   * listener later.
   */
  private View selectedDateView;

  private View scheduleView;

  /**
   * The close and terms-link views are not stored in the fragment; this object holds the only
   * reference it needs for unbinding.
   */
  private View closeView;

  private View termsUrlView;

  @UiThread
  public ScheduleViewingFragment_ViewBinding(final ScheduleViewingFragment target, View source) {
    this.target = target;

    View view;
    // Fails with the given description if the layout has no view with this id. The description
    // names both the field and the click method it feeds.
    view = Utils.findRequiredView(source, R.id.fragment_schedule_et, "field 'selectedDateEt' and method 'inputDateClicked'");
    target.selectedDateEt = Utils.castView(view, R.id.fragment_schedule_et, "field 'selectedDateEt'", TextInputEditText.class);
    selectedDateView = view;
    // The debounced listener drops a second click that arrives before the first has been handled,
    // so rapid taps do not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inputDateClicked(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, ae.zalbenor.manager.R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.fragment_schedule_btn, "field 'scheduleButton' and method 'onScheduleClick'");
    target.scheduleButton = Utils.castView(view, R.id.fragment_schedule_btn, "field 'scheduleButton'", Button.class);
    scheduleView = view;
    // Debouncing also keeps a double tap from sending two schedule requests at nearly the same
    // moment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScheduleClick(p0);
      }
    });
    target.termsTitle = Utils.findRequiredViewAsType(source, R.id.fragment_schedule_terms_title, "field 'termsTitle'", TextView.class);
    target.termsContent = Utils.findRequiredViewAsType(source, R.id.fragment_schedule_terms_content, "field 'termsContent'", TextView.class);
    // The close button is only a click target and gets no fragment field.
    view = Utils.findRequiredView(source, R.id.fragment_schedule_close, "method 'closeClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_schedule_terms_content_url, "method 'onTermsClick'");
    termsUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onTermsClick takes no View, so the clicked view is not passed on.
        target.onTermsClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleViewingFragment target = this.target;
    // Calling unbind twice throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared so a destroyed view hierarchy is not kept alive through the fragment
    // after its view is gone.
    target.selectedDateEt = null;
    target.progressBar = null;
    target.scrollView = null;
    target.scheduleButton = null;
    target.termsTitle = null;
    target.termsContent = null;

    // Listeners are removed before the view references are dropped. Each removed listener held a
    // reference to the fragment.
    selectedDateView.setOnClickListener(null);
    selectedDateView = null;
    scheduleView.setOnClickListener(null);
    scheduleView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    termsUrlView.setOnClickListener(null);
    termsUrlView = null;
  }
}
