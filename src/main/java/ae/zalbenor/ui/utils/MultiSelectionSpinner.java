/*
 * A spinner that opens a multi-choice dialog instead of a dropdown, and shows a summary of the
 * chosen items as its only adapter entry. setContent must run first: it stores the items, resolves
 * their labels and allocates two parallel boolean arrays. One array holds the live ticks and the
 * other the last confirmed ticks. Confirm copies live to confirmed and reports to the listener,
 * while cancel or dismissal copies confirmed back. Select all sets both arrays and reports.
 */
package ae.zalbenor.ui.utils;

import ae.zalbenor.manager.R;
import ae.zalbenor.utils.StringKeyed;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressWarnings("unused")
public class MultiSelectionSpinner<T extends StringKeyed> extends AppCompatSpinner
        implements DialogInterface.OnMultiChoiceClickListener {

    private static final String LIST_SEPARATOR = ", ";

    /**
     * Holds exactly one string, the selection summary; every update clears it and adds a fresh
     * one.
     */
    private ArrayAdapter<String> adapter;

    /**
     * Labels at the same index as items, passed to the dialog as its rows.
     */
    private String[] itemsString;
    private List<T> items;
    /**
     * The live ticks, changed as boxes are toggled; same length as items.
     */
    private boolean[] selectedItems = null;
    /**
     * The last confirmed ticks, used to undo toggles when the dialog is cancelled.
     */
    private boolean[] originalSelectedItems = null;
    private OnMultipleItemsSelectedListener listener;
    private String windowtitle;
    private String confirmButtonTitle;
    private String cancelButtonTitle;

    public MultiSelectionSpinner(@NonNull Context context) {
        super(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item);
        super.setAdapter(adapter);
    }

    public MultiSelectionSpinner(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item);
        super.setAdapter(adapter);
    }

    private void buildItemsString() {
        itemsString = new String[items.size()];

        for (int i = 0; i < items.size(); i++) {
            // getStringKey supplies a string resource id, which Context.getString resolves.
            itemsString[i] = getContext().getString(items.get(i).getStringKey());
        }
    }

    private String buildSelectedItemString() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < items.size(); ++i) {
            if (selectedItems[i]) {
                list.add(getContext().getString(items.get(i).getStringKey()));
            }
        }
        // Example: with 3 items, ticking none or all three gives the selection_all label, and
        // ticking items 0 and 2 gives their two labels joined by ", ".
        if (list.size() == items.size() || list.isEmpty()) {
            // If nothing is selected, then it's equivalent to all selected
            return getContext().getString(R.string.selection_all);
        }
        return TextUtils.join(LIST_SEPARATOR, list);
    }

    private List<T> getSelectedItems() {
        List<T> list = new ArrayList<>();
        for (int i = 0; i < items.size(); ++i) {
            if (selectedItems[i]) {
                list.add(items.get(i));
            }
        }
        return list;
    }
    /**
     * Marks each item in both arrays, so the full selection counts as confirmed and a later cancel
     * keeps it.
     */
    private void selectAllItems() {
        for (int i = 0; i < selectedItems.length; ++i) {
            selectedItems[i] = true;
            originalSelectedItems[i] = true;
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        // Rejects a click that comes before setContent or has an index past the array.
        if (selectedItems == null || which >= selectedItems.length)
            throw new IllegalArgumentException("Argument 'which' is out of bounds.");

        selectedItems[which] = isChecked;
        adapter.clear();
        // The summary follows each toggle live, before the user confirms.
        adapter.add(buildSelectedItemString());
    }


    @Override
    public boolean performClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogCustom);
        builder.setTitle(windowtitle);
        // Passing selectedItems makes the dialog open with the current ticks.
        builder.setMultiChoiceItems(itemsString, selectedItems, this);
        builder.setPositiveButton(confirmButtonTitle, (dialog, which) -> {
            // Commits the live ticks, then reports them in item order; a listener must have been
            // set by now.
            System.arraycopy(selectedItems, 0, originalSelectedItems, 0, selectedItems.length); //acknowledge selected items
            listener.selectedItem(getSelectedItems());
        });
        builder.setNegativeButton(cancelButtonTitle, (dialog, which) -> {
            System.arraycopy(originalSelectedItems, 0, selectedItems, 0, originalSelectedItems.length); //restore original selected items
            adapter.clear();
            adapter.add(buildSelectedItemString());
        });
        // Select all is reported at once, with no further confirmation.
        builder.setNeutralButton(getContext().getString(R.string.action_select_all), (dialog, which) -> {
            selectAllItems();
            adapter.clear();
            adapter.add(buildSelectedItemString());
            listener.selectedItem(getSelectedItems());
        });
        // Back press or tapping outside restores the confirmed ticks, just like the negative
        // button.
        builder.setOnCancelListener(dialog -> {
            System.arraycopy(originalSelectedItems, 0, selectedItems, 0, originalSelectedItems.length); //restore original selected items
            adapter.clear();
            adapter.add(buildSelectedItemString());
        });
        builder.show();
        // Returning true marks the click as handled, so the spinner's own dropdown never opens.
        return true;
    }

    // Adapter should not be used. Use method setContent instead.
    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        // The summary adapter is installed in the constructors through super.setAdapter, which
        // bypasses this override.
        throw new RuntimeException(
                "setAdapter is not supported by MultiSelectSpinner.");
    }

    public interface OnMultipleItemsSelectedListener<T> {
        void selectedItem(List<T> selectedItems);
    }

    /**
     * Clears every tick, so the summary shows the selection_all label.
     */
    public void setContent(List<T> items, String windowtitle, String confirmButtonTitle, String cancelButtonTitle) {
        this.windowtitle = windowtitle;
        this.confirmButtonTitle = confirmButtonTitle;
        this.cancelButtonTitle = cancelButtonTitle;
        this.items = items;
        buildItemsString();
        selectedItems = new boolean[itemsString.length];
        originalSelectedItems = new boolean[itemsString.length];
        Arrays.fill(selectedItems, false);
        adapter.clear();
        adapter.add(buildSelectedItemString());
    }

    public void setListener(OnMultipleItemsSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Matching uses contains, so it relies on T's equals; entries not among the items are ignored.
     * Confirmed ticks are also set, so a later cancel keeps them, and the listener is not called.
     */
    public void setSelection(List<T> selection) {
        for (int i = 0; i < items.size(); ++i) {
            selectedItems[i] = selection.contains(items.get(i));
            originalSelectedItems[i] = selectedItems[i];
        }
        adapter.clear();
        adapter.add(buildSelectedItemString());
    }

}
