package ae.zalbenor.chat.marker;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import org.jetbrains.annotations.NotNull;

/**
 * Marks a chat screen. Its members have defaults, so implementing it adds no obligations: the
 * screen's input field takes the keyboard while the screen is started and gives it back when it
 * stops.
 */
public interface ChatMarker {

    default void attachInputField(@NotNull EditText field) {
        field.setFocusableInTouchMode(true);
    }

    default void detachInputField(@NotNull EditText field) {
        InputMethodManager imm = (InputMethodManager) field.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(field.getWindowToken(), 0);
        field.clearFocus();
    }
}
