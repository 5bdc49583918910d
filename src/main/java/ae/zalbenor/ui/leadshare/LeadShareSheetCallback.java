/*
 * Reacts to state changes of the lead share sheet. When the sheet reaches the hidden state, the
 * fragment is dismissed. When a drag starts, the sheet is set straight to fully expanded.
 */
package ae.zalbenor.ui.leadshare;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class LeadShareSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    final BottomSheetBehavior behavior;
    final LeadShareFragment fragment;

    LeadShareSheetCallback(LeadShareFragment fragment, BottomSheetBehavior behavior) {
        this.fragment = fragment;
        this.behavior = behavior;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        if(newState == BottomSheetBehavior.STATE_HIDDEN){
            fragment.dismiss();
        }

        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Slide offsets are ignored; only the final states matter.
     */
    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {}

}
