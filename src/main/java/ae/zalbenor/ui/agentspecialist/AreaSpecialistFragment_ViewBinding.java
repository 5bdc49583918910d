/*
 * Connects the fragment to its inflated layout: the constructor finds each required view, stores
 * it in the matching fragment field and attaches click listeners that forward to the fragment's
 * click methods. The view-holding fields exist only so unbind can detach those listeners later.
 * unbind clears the fragment fields and listeners, and can run only once per binding.
 */
package ae.zalbenor.ui.agentspecialist;

import ae.zalbenor.manager.R;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AreaSpecialistFragment_ViewBinding implements Unbinder {
  private AreaSpecialistFragment target;

  private View textSelector1View;

  private View textSelector2View;

  private View textSelector3View;

  private View bookButtonView;

  private View playerContainerView;

  private View termsView;

  private View closeView;

  @UiThread
  public AreaSpecialistFragment_ViewBinding(final AreaSpecialistFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type, and the
    // description string names the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.area_specialist_pager, "field 'viewPager'", ViewPager.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.area_specialist_main_container, "field 'mainContainer'", ConstraintLayout.class);
    // Views that carry both a field and a click handler are found once, then cast for the field
    // and kept here for later unbinding.
    view = Utils.findRequiredView(source, R.id.area_specialist_pager_text_selector1, "field 'textSelector1' and method 'onSelectorClicked'");
    target.textSelector1 = Utils.castView(view, R.id.area_specialist_pager_text_selector1, "field 'textSelector1'", LinearLayout.class);
    textSelector1View = view;
    // The debouncing listener ignores repeated clicks that arrive before the current one has been
    // handled, so quick double taps trigger one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three selectors share one handler, which tells them apart by view id.
        target.onSelectorClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.area_specialist_pager_text_selector2, "field 'textSelector2' and method 'onSelectorClicked'");
    target.textSelector2 = Utils.castView(view, R.id.area_specialist_pager_text_selector2, "field 'textSelector2'", LinearLayout.class);
    textSelector2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectorClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.area_specialist_pager_text_selector3, "field 'textSelector3' and method 'onSelectorClicked'");
    target.textSelector3 = Utils.castView(view, R.id.area_specialist_pager_text_selector3, "field 'textSelector3'", LinearLayout.class);
    textSelector3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectorClicked(v);
      }
    });
    target.textviewSelector1 = Utils.findRequiredViewAsType(source, R.id.selector_text_1, "field 'textviewSelector1'", TextView.class);
    target.termsAndConditions = Utils.findRequiredViewAsType(source, R.id.area_specialist_terms_checkbox, "field 'termsAndConditions'", CheckBox.class);
    target.subheadingLeads = Utils.findRequiredViewAsType(source, R.id.area_specialist_area_leads, "field 'subheadingLeads'", TextView.class);
    target.headingLocation = Utils.findRequiredViewAsType(source, R.id.area_specialist_location, "field 'headingLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.area_specialist_book_button, "field 'bookButton' and method 'onBookAreaSpecialist'");
    target.bookButton = Utils.castView(view, R.id.area_specialist_book_button, "field 'bookButton'", Button.class);
    bookButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Booking, video, terms and close clicks each go to their own no-argument method on the
        // fragment.
        target.onBookAreaSpecialist();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.area_specialist_progress, "field 'progressBar'", ProgressBar.class);
    // The player container has no field, so only this reference is kept for removing its listener.
    view = Utils.findRequiredView(source, R.id.area_specialist_player_container, "method 'onPlayVideoClicked'");
    playerContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlayVideoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.area_specialist_terms, "method 'onTermsAndConditionClick'");
    termsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTermsAndConditionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.area_specialist_close, "method 'closeClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaSpecialistFragment target = this.target;
    // A second unbind fails, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before fields are cleared, so a nested or repeated call takes the error
    // path.
    this.target = null;

    // Only fields bound by this class are nulled; other fragment state is untouched.
    target.viewPager = null;
    target.mainContainer = null;
    target.textSelector1 = null;
    target.textSelector2 = null;
    target.textSelector3 = null;
    target.textviewSelector1 = null;
    target.termsAndConditions = null;
    target.subheadingLeads = null;
    target.headingLocation = null;
    target.bookButton = null;
    target.progressBar = null;

    // Removing the listeners drops the views' references to the fragment, and nulling the holders
    // drops the references from this binding to the views.
    textSelector1View.setOnClickListener(null);
    textSelector1View = null;
    textSelector2View.setOnClickListener(null);
    textSelector2View = null;
    textSelector3View.setOnClickListener(null);
    textSelector3View = null;
    bookButtonView.setOnClickListener(null);
    bookButtonView = null;
    playerContainerView.setOnClickListener(null);
    playerContainerView = null;
    termsView.setOnClickListener(null);
    termsView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
