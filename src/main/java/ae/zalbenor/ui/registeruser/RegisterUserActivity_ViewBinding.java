/*
 * Connects the registration activity's annotated fields to views in a layout: the constructor
 * looks up five views by id and casts each to its field's type, and unbind sets those fields back
 * to null. An instance serves one bind and one unbind.
 */
package ae.zalbenor.ui.registeruser;

import ae.zalbenor.manager.R;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;

public class RegisterUserActivity_ViewBinding implements Unbinder {
  private RegisterUserActivity target;

  @UiThread
  public RegisterUserActivity_ViewBinding(RegisterUserActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not of the given class, and
    // the quoted field name goes into that error message.
    target.firstname = Utils.findRequiredViewAsType(source, R.id.tf_firstname, "field 'firstname'", TextInputEditText.class);
    target.lastname = Utils.findRequiredViewAsType(source, R.id.tf_lastname, "field 'lastname'", TextInputEditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.tf_email, "field 'email'", TextInputEditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.tf_password, "field 'password'", TextInputEditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterUserActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstname = null;
    target.lastname = null;
    target.email = null;
    target.password = null;
    target.progressBar = null;
  }
}
