/*
 * ButterKnife binding for TrendTabsFragment. The constructor looks up the tab layout, pager and
 * coordinator layout in the given view and assigns them to the fragment, failing when one is
 * missing or has the wrong type.
 */
package ae.zalbenor.ui.trendstab;

import ae.zalbenor.manager.R;
import ae.zalbenor.ui.utils.NoSwipePager;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rahimlis.badgedtablayout.BadgedTabLayout;

public class TrendTabsFragment_ViewBinding implements Unbinder {
  private TrendTabsFragment target;

  @UiThread
  public TrendTabsFragment_ViewBinding(TrendTabsFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", BadgedTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.trendsContainer, "field 'viewPager'", NoSwipePager.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrendTabsFragment target = this.target;
    // Unbinding works only once: a second call throws because target was already cleared. The
    // fragment's view fields are then set back to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.coordinatorLayout = null;
  }
}
