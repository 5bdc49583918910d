/*
 * Binds ProfileFragment's view fields and click handlers to the inflated layout. The constructor
 * looks up each id in the source view, assigns the typed views to the fragment, and attaches
 * listeners for the logout button and the two banner views. The clicked views are kept so unbind
 * can detach their listeners and clear every reference.
 */
package ae.zalbenor.ui.profile;

import ae.zalbenor.manager.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  private View logoutButtonView;

  private View cellLayoutView;

  private View specialistBannerButtonView;

  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another type; the quoted string
    // names the field in that error.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.tv_preference_info_name, "field 'txtName'", TextView.class);
    target.txtMail = Utils.findRequiredViewAsType(source, R.id.tv_preference_info_email, "field 'txtMail'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.tv_preference_info_phone, "field 'txtPhone'", TextView.class);
    target.imvThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_preference_info_thumbnail, "field 'imvThumbnail'", ImageView.class);
    target.verifiedLayout = Utils.findRequiredViewAsType(source, R.id.layout_verified, "field 'verifiedLayout'", LinearLayout.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.app_version, "field 'version'", TextView.class);
    target.specialistLayout = Utils.findRequiredViewAsType(source, R.id.specialist_banner_profile_layout, "field 'specialistLayout'", RelativeLayout.class);
    target.specialistDetails = Utils.findRequiredViewAsType(source, R.id.banner_area_specialist_detail, "field 'specialistDetails'", TextView.class);
    // One local is reused for each clickable view; the fields keep the references unbind needs.
    view = Utils.findRequiredView(source, R.id.logout_btn, "method 'onLogoutClicked'");
    logoutButtonView = view;
    // ButterKnife's debouncing listener drops further clicks until it re-enables itself on a
    // posted call, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutClicked(p0);
      }
    });
    // Two views, cell_layout and specialist_banner_btn, both lead to onBannerClicked.
    view = Utils.findRequiredView(source, R.id.cell_layout, "method 'onBannerClicked'");
    cellLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBannerClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.specialist_banner_btn, "method 'onBannerClicked'");
    specialistBannerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBannerClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    // Unbinding is one-shot: target is nulled here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.txtMail = null;
    target.txtPhone = null;
    target.imvThumbnail = null;
    target.verifiedLayout = null;
    target.version = null;
    target.specialistLayout = null;
    target.specialistDetails = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer reference it.
    logoutButtonView.setOnClickListener(null);
    logoutButtonView = null;
    cellLayoutView.setOnClickListener(null);
    cellLayoutView = null;
    specialistBannerButtonView.setOnClickListener(null);
    specialistBannerButtonView = null;
  }
}
