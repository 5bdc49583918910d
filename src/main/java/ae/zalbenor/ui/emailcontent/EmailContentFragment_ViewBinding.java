/*
 * Binds EmailContentFragment's three views from an inflated layout and routes taps on the sender
 * button to replyClicked. unbind reverses both steps and can succeed only once.
 */
package ae.zalbenor.ui.emailcontent;

import ae.zalbenor.manager.R;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EmailContentFragment_ViewBinding implements Unbinder {
  private EmailContentFragment target;

  private View fromContentView;

  @UiThread
  public EmailContentFragment_ViewBinding(final EmailContentFragment target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field and the method, if the layout has no from_btn view.
    view = Utils.findRequiredView(source, R.id.from_btn, "field 'fromContent' and method 'replyClicked'");
    target.fromContent = Utils.castView(view, R.id.from_btn, "field 'fromContent'", Button.class);
    // Kept so that unbind can remove the click listener after the fragment's field has been
    // nulled.
    fromContentView = view;
    // The debouncing listener drops clicks that follow too closely on an accepted one, so a quick
    // double tap starts one reply.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.replyClicked(v);
      }
    });
    target.dateContent = Utils.findRequiredViewAsType(source, R.id.date_content, "field 'dateContent'", TextView.class);
    target.mailContent = Utils.findRequiredViewAsType(source, R.id.mail_content, "field 'mailContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmailContentFragment target = this.target;
    // A second unbind throws because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fromContent = null;
    target.dateContent = null;
    target.mailContent = null;

    fromContentView.setOnClickListener(null);
    fromContentView = null;
  }
}
