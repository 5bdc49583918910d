/*
 * Connects PropertySearchFragment to its inflated layout. It finds the spinner and the two buttons
 * in the source view and routes button clicks to onCloseClicked and searchClicked.
 * ButterKnife.bind in the fragment returns this object as the Unbinder, and unbind reverses each
 * step so the fragment no longer refers to the old views.
 */
package ae.zalbenor.ui.propertysearch;

import ae.zalbenor.manager.R;
import ae.zalbenor.ui.utils.MultiSelectionSpinner;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PropertySearchFragment_ViewBinding implements Unbinder {
    private PropertySearchFragment target;

    /**
     * Both button views are kept so that unbind can remove their click listeners.
     */
    private View view2131361971;

    private View view2131361978;

    @UiThread
    public PropertySearchFragment_ViewBinding(final PropertySearchFragment target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if the id is missing from the layout, naming the field or
        // method in the message.
        target.verificationSpinner = Utils.findRequiredViewAsType(source, R.id.verification_spinner, "field 'verificationSpinner'", MultiSelectionSpinner.class);
        view = Utils.findRequiredView(source, R.id.btn_close, "method 'onCloseClicked'");
        view2131361971 = view;
        // The debouncing listener ignores a click that follows too quickly on one already handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_search_property, "method 'searchClicked'");
        view2131361978 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.searchClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PropertySearchFragment target = this.target;
        // A second unbind finds target null and throws, so each binding can be cleared only once.
        if (target != null) {
            this.target = null;

                    target.verificationSpinner = null;

            view2131361971.setOnClickListener(null);

            view2131361971 = null;

            view2131361978.setOnClickListener(null);

            view2131361978 = null;

        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
