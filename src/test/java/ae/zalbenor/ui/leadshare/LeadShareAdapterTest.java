/*
 * Builds a RecyclerView around a LeadShareAdapter of three agent names. It is measured and laid
 * out by hand, so the rows exist without an activity. The test then taps rows and reads
 * getSelectedIndex and each row's checked state. After the second tap it lays the list out again
 * before reading the rows' CheckedTextViews.
 */
package ae.zalbenor.ui.leadshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A lead is shared with one agent: none is chosen at first, a tap chooses one at a time. */
@RunWith(RobolectricTestRunner.class)
public class LeadShareAdapterTest {

    private static void layOut(RecyclerView list) {
        // Exact 480 by 800 measure specs give the list a fixed size, so all three rows are laid
        // out and getChildCount is 3.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    @Test
    public void oneAgentIsChosenAtATimeAndNoneAtFirst() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        // With no item animator, getChildAt(i) keeps matching adapter position i after a tap
        // changes the rows.
        list.setItemAnimator(null);
        LeadShareAdapter adapter = new LeadShareAdapter(Arrays.asList("Amal", "Bilal", "Carla"));
        list.setAdapter(adapter);
        layOut(list);

        assertEquals(3, list.getChildCount());
        // -1 means no agent is chosen.
        assertEquals(-1, adapter.getSelectedIndex());

        list.getChildAt(1).performClick();
        assertEquals(1, adapter.getSelectedIndex());

        list.getChildAt(2).performClick();
        // Checked states are read only after this second layout pass, which shows row 1 cleared
        // and row 2 checked.
        layOut(list);
        assertEquals(2, adapter.getSelectedIndex());
        assertFalse(((CheckedTextView) list.getChildAt(1)).isChecked());
        assertTrue(((CheckedTextView) list.getChildAt(2)).isChecked());
        assertEquals("Carla", ((CheckedTextView) list.getChildAt(2)).getText().toString());
    }
}
