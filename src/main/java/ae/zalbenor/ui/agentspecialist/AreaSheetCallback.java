/*
 * Keeps a bottom sheet in one of two states for an AreaSpecialistFragment. Hiding the sheet resets
 * and dismisses the fragment, and a drag is turned straight back into expanded. Expanding while
 * the pager shows page 0 refreshes the selector colors.
 */
package ae.zalbenor.ui.agentspecialist;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class AreaSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    final AreaSpecialistFragment fragment;
    final BottomSheetBehavior behavior;


    AreaSheetCallback(AreaSpecialistFragment fragment, BottomSheetBehavior behavior) {
        this.fragment = fragment;
        this.behavior = behavior;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            fragment.resetAndDismiss();
        }
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            // The expanded state is requested as soon as a drag starts, so a drag does not leave
            // the sheet part-way.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        // Colors are refreshed here only for the first page.
        if (newState == BottomSheetBehavior.STATE_EXPANDED && fragment.viewPager.getCurrentItem() == 0) {
            fragment.updateSelectorColors(0);
        }
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
    }
}
