/*
 * Bottom sheet callback for the upload fragment: when the sheet becomes hidden, the fragment's
 * listener is told it closed and then the fragment is dismissed; slide offsets are ignored.
 */
package ae.zalbenor.ui.propertyverification;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class UploadBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    final UploadFragment fragment;
    final BottomSheetBehavior behavior;

    UploadBottomSheetCallback(UploadFragment fragment, BottomSheetBehavior behavior) {
        this.fragment = fragment;
        this.behavior = behavior;
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {}

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        if(newState == BottomSheetBehavior.STATE_HIDDEN){
            fragment.notifyListenerClosed();
            fragment.dismiss();
        }
        // Each drag is answered by setting the state back to expanded, so the sheet stays open
        // instead of following the finger.
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
