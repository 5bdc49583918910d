/*
 * Builds a SeparatorView in code from an AttributeSet that sets separatorText and
 * separatorTopVisible. It then reads the child views by id to check that the text is applied and
 * that only the top line is hidden.
 */
package ae.zalbenor.ui.leadshare;

import static org.junit.Assert.assertEquals;

import ae.zalbenor.manager.R;

import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The separator's XML attributes (the {@code separator} styleable) set its text and lines. */
@RunWith(RobolectricTestRunner.class)
public class SeparatorViewTest {

    @Test
    public void attributesSetTheTextAndHideTheChosenLine() {
        // Values are given as strings, as in XML. No attribute is set for the bottom line, so the
        // bottom check sees its default state.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.separatorText, "Agents")
                .addAttribute(R.attr.separatorTopVisible, "false")
                .build();

        SeparatorView view = new SeparatorView(RuntimeEnvironment.getApplication(), attrs);

        assertEquals("Agents", ((TextView) view.findViewById(R.id.text)).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.top).getVisibility());
        // Lines are shown unless an attribute hides them.
        assertEquals(View.VISIBLE, view.findViewById(R.id.bottom).getVisibility());
    }
}
