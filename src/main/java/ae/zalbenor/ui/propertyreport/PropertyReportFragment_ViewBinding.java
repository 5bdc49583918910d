/*
 * Connects the report fragment's layout to its fields and click handlers for ButterKnife. The
 * constructor looks up thirteen views by id, casts each to the field's type, and wires the close
 * and create-report buttons through debouncing listeners. unbind reverses all of this and may run
 * only once per binding.
 */
package ae.zalbenor.ui.propertyreport;

import ae.zalbenor.manager.R;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;

public class PropertyReportFragment_ViewBinding implements Unbinder {
  private PropertyReportFragment target;

  /**
   * Both button views are kept so unbind can detach their listeners.
   */
  private View closeButtonView;

  private View createReportButtonView;

  @UiThread
  public PropertyReportFragment_ViewBinding(final PropertyReportFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type, so the layout and the field types must stay in step.
    target.noteEditText = Utils.findRequiredViewAsType(source, R.id.note_content, "field 'noteEditText'", TextInputEditText.class);
    target.recommendationLayout = Utils.findRequiredViewAsType(source, R.id.layout_recommendation, "field 'recommendationLayout'", RelativeLayout.class);
    target.trendRecommendationLayout = Utils.findRequiredViewAsType(source, R.id.layout_recommendation_trend, "field 'trendRecommendationLayout'", RelativeLayout.class);
    target.priceRecommendationLayout = Utils.findRequiredViewAsType(source, R.id.layout_recommendation_price, "field 'priceRecommendationLayout'", RelativeLayout.class);
    target.trendCheckbox = Utils.findRequiredViewAsType(source, R.id.recommendation_trend_check, "field 'trendCheckbox'", AppCompatCheckBox.class);
    target.trendTextView = Utils.findRequiredViewAsType(source, R.id.recommendation_trend_description, "field 'trendTextView'", TextView.class);
    target.trendImageText = Utils.findRequiredViewAsType(source, R.id.recommendation_trend_image, "field 'trendImageText'", TextView.class);
    target.priceCheckbox = Utils.findRequiredViewAsType(source, R.id.recommendation_price_check, "field 'priceCheckbox'", AppCompatCheckBox.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.recommendation_price_description, "field 'priceTextView'", TextView.class);
    target.priceImageText = Utils.findRequiredViewAsType(source, R.id.recommendation_price_image, "field 'priceImageText'", TextView.class);
    target.leadEditText = Utils.findRequiredViewAsType(source, R.id.lead_content, "field 'leadEditText'", TextInputEditText.class);
    target.viewingEditText = Utils.findRequiredViewAsType(source, R.id.viewing_content, "field 'viewingEditText'", TextInputEditText.class);
    target.offersEditText = Utils.findRequiredViewAsType(source, R.id.offers_content, "field 'offersEditText'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'closeClicked'");
    closeButtonView = view;
    // The debouncing listener drops a rapid repeat click, so a double tap does not run a handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create_report, "method 'createReportClicked'");
    createReportButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createReportClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyReportFragment target = this.target;
    // target is cleared first, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any fragment code that touches these fields will get null.
    target.noteEditText = null;
    target.recommendationLayout = null;
    target.trendRecommendationLayout = null;
    target.priceRecommendationLayout = null;
    target.trendCheckbox = null;
    target.trendTextView = null;
    target.trendImageText = null;
    target.priceCheckbox = null;
    target.priceTextView = null;
    target.priceImageText = null;
    target.leadEditText = null;
    target.viewingEditText = null;
    target.offersEditText = null;

    // Listeners are removed so the buttons no longer reference the fragment.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    createReportButtonView.setOnClickListener(null);
    createReportButtonView = null;
  }
}
