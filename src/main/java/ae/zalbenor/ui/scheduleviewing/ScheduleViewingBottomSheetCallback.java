/*
 * Ends the schedule-viewing sheet when the user drags it fully closed, so that case reports back
 * the same way as the close button. The fragment registers it each time its dialog is shown.
 */
package ae.zalbenor.ui.scheduleviewing;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class ScheduleViewingBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    final ScheduleViewingFragment fragment;

    ScheduleViewingBottomSheetCallback(ScheduleViewingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        // Only the fully hidden state counts; the listener is told first, and then the dialog is
        // dismissed so it does not linger off screen.
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            fragment.notifyDismissed();
            fragment.dismiss();
        }
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {

    }

}
