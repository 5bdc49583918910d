/*
 * ButterKnife view binding for HomeActivity. The constructor looks up each bound view by id in the
 * inflated layout and assigns it to the activity's field; it fails with an exception naming the
 * field if a view is missing or has the wrong type. unbind clears every field and the target, so
 * the activity no longer holds the views after teardown.
 */
package ae.zalbenor.ui.home;

import ae.zalbenor.ui.utils.NoSwipePager;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.android.material.appbar.AppBarLayout;
import ae.zalbenor.manager.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // All of these ids come from the app's R and must resolve to views in the inflated layout.
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.barLayout = Utils.findRequiredViewAsType(source, ae.zalbenor.manager.R.id.barLayout, "field 'barLayout'", AppBarLayout.class);
    target.bottomNavigation = Utils.findRequiredViewAsType(source, ae.zalbenor.manager.R.id.bottom_navigation, "field 'bottomNavigation'", AHBottomNavigation.class);
    target.toolbar = Utils.findRequiredViewAsType(source, ae.zalbenor.manager.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, ae.zalbenor.manager.R.id.homeContainer, "field 'viewPager'", NoSwipePager.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, ae.zalbenor.manager.R.id.fragmentContainer, "field 'fragmentContainer'", FrameLayout.class);
    target.playerLayout = Utils.findRequiredViewAsType(source, ae.zalbenor.manager.R.id.player_layout, "field 'playerLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes unbind one-shot: a repeat call hits the check above and throws.
    this.target = null;

    target.coordinatorLayout = null;
    target.barLayout = null;
    target.bottomNavigation = null;
    target.toolbar = null;
    target.viewPager = null;
    target.fragmentContainer = null;
    target.playerLayout = null;
  }
}
