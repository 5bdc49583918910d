/*
 * Watches the report sheet's drag state. When the sheet is swiped fully hidden, it tells the
 * fragment's listener that the report closed and then dismisses the fragment. Slide offsets are
 * ignored.
 */
package ae.zalbenor.ui.propertyreport;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class PropertyReportBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    final PropertyReportFragment fragment;

    PropertyReportBottomSheetCallback(PropertyReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {

    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            // The listener is told before the dismiss, the same order as the fragment's other
            // close paths.
            fragment.notifyListenerClosed();
            fragment.dismiss();
        }
    }
}
