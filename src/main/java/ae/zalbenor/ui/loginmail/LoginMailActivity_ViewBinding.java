/*
 * A ButterKnife binding that assigns the activity's four view fields by looking up their IDs in
 * the given root view. Each lookup is required and typed, so a missing ID or a view of another
 * type fails at bind time. unbind clears the stored target first and then nulls each field. A
 * second call finds the target already null and throws.
 */
package ae.zalbenor.ui.loginmail;

import ae.zalbenor.manager.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;

public class LoginMailActivity_ViewBinding implements Unbinder {
  private LoginMailActivity target;

  @UiThread
  public LoginMailActivity_ViewBinding(LoginMailActivity target, View source) {
    this.target = target;

    target.email = Utils.findRequiredViewAsType(source, R.id.et_login_wmail_email, "field 'email'", TextInputEditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.et_login_wmail_pass, "field 'password'", TextInputEditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginMailActivity target = this.target;
    // This guard makes a second unbind fail loudly instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.email = null;
    target.password = null;
    target.progressBar = null;
    target.mainLayout = null;
  }
}
