/*
 * ButterKnife binding for TrendSearchFragment: the constructor finds each annotated view in the
 * inflated layout, writes it into the fragment's fields, and wires the close, reset and search
 * buttons to the fragment's click methods. unbind reverses this by nulling those fields and
 * removing the click listeners, and may run only once per binding.
 */
package ae.zalbenor.ui.trendsearch;

import ae.zalbenor.manager.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TrendSearchFragment_ViewBinding implements Unbinder {
  private TrendSearchFragment target;

  /**
   * Button references are kept only so unbind can remove their click listeners.
   */
  private View closeButton;

  private View resetButton;

  private View searchButton;

  @UiThread
  public TrendSearchFragment_ViewBinding(final TrendSearchFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, naming the field in the message.
    target.categorySpinner = Utils.findRequiredViewAsType(source, R.id.category_spinner, "field 'categorySpinner'", AppCompatSpinner.class);
    target.propertyTypeSpinner = Utils.findRequiredViewAsType(source, R.id.property_type_spinner, "field 'propertyTypeSpinner'", AppCompatSpinner.class);
    target.bedroomSpinner = Utils.findRequiredViewAsType(source, R.id.bedrooms_spinner, "field 'bedroomSpinner'", AppCompatSpinner.class);
    target.completionStatusSpinner = Utils.findRequiredViewAsType(source, R.id.completion_status_spinner, "field 'completionStatusSpinner'", AppCompatSpinner.class);
    target.sourceSpinner = Utils.findRequiredViewAsType(source, R.id.source_spinner, "field 'sourceSpinner'", AppCompatSpinner.class);
    target.bedroomsLayout = Utils.findRequiredViewAsType(source, R.id.bedrooms_layout, "field 'bedroomsLayout'", LinearLayout.class);
    target.completionLayout = Utils.findRequiredViewAsType(source, R.id.completion_layout, "field 'completionLayout'", LinearLayout.class);
    target.sourceLayout = Utils.findRequiredViewAsType(source, R.id.source_layout, "field 'sourceLayout'", LinearLayout.class);
    target.trendFilterTitle = Utils.findRequiredViewAsType(source, R.id.transaction_filter, "field 'trendFilterTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onCloseClicked'");
    closeButton = view;
    // DebouncingOnClickListener ignores clicks arriving in quick succession, so a double tap does
    // not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onResetClicked'");
    resetButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onResetClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search_trend, "method 'searchClicked'");
    searchButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.searchClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrendSearchFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the view hierarchy be released while the fragment instance lives on.
    target.categorySpinner = null;
    target.propertyTypeSpinner = null;
    target.bedroomSpinner = null;
    target.completionStatusSpinner = null;
    target.sourceSpinner = null;
    target.bedroomsLayout = null;
    target.completionLayout = null;
    target.sourceLayout = null;
    target.trendFilterTitle = null;

    // Removing listeners stops the buttons from calling back into a fragment whose views are gone.
    closeButton.setOnClickListener(null);
    closeButton = null;
    resetButton.setOnClickListener(null);
    resetButton = null;
    searchButton.setOnClickListener(null);
    searchButton = null;
  }
}
