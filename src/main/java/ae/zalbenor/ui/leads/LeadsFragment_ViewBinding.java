/*
 * Binds LeadsFragment's four view fields by resource id from the inflated layout and clears them
 * again on unbind; one instance serves one binding.
 */
package ae.zalbenor.ui.leads;

import ae.zalbenor.manager.R;
import ae.zalbenor.ui.utils.NoSwipePager;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rahimlis.badgedtablayout.BadgedTabLayout;

public class LeadsFragment_ViewBinding implements Unbinder {
  private LeadsFragment target;

  @UiThread
  public LeadsFragment_ViewBinding(LeadsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", BadgedTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.leadContainer, "field 'viewPager'", NoSwipePager.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.leadFragmentContainer = Utils.findRequiredViewAsType(source, R.id.leadFragmentContainer, "field 'leadFragmentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared first, so a second unbind throws instead of clearing the fields twice.
    LeadsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the fragment object lives on.
    target.tabLayout = null;
    target.viewPager = null;
    target.coordinatorLayout = null;
    target.leadFragmentContainer = null;
  }
}
