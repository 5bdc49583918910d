/*
 * ButterKnife binding for SplashActivity. The constructor fills four view fields by id and gives
 * both country buttons a click listener that calls onCountrySelection. unbind clears those fields
 * and listeners again.
 */
package ae.zalbenor.ui.splash;

import ae.zalbenor.manager.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * Kept so unbind can remove the listener from this button.
   */
  private View aeButton;

  private View saButton;

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted text names the field in that error.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'progressBar'", ProgressBar.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.app_version, "field 'version'", TextView.class);
    target.centralLogo = Utils.findRequiredViewAsType(source, R.id.centralLogo, "field 'centralLogo'", ImageView.class);
    target.viewGroup = Utils.findRequiredViewAsType(source, R.id.country_selection, "field 'viewGroup'", ViewGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.country_picker_ae, "method 'onCountrySelection'");
    aeButton = view;
    // The debouncing listener ignores repeat clicks until it re-enables itself, so a quick double
    // tap calls onCountrySelection once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountrySelection(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.country_picker_sa, "method 'onCountrySelection'");
    saButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountrySelection(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so any later unbind call is caught by the check
    // above.
    this.target = null;

    target.progressBar = null;
    target.version = null;
    target.centralLogo = null;
    target.viewGroup = null;

    aeButton.setOnClickListener(null);
    aeButton = null;
    saButton.setOnClickListener(null);
    saButton = null;
  }
}
