package ae.zalbenor.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import ae.zalbenor.manager.R;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Home keeps one stack of opened screens per bottom tab: back returns to the last screen opened
 * on that tab, and leaving a tab's overlays clears only that tab.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityFragmentStackTest {

    @Test
    public void eachTabKeepsItsOwnLastInFirstOutStack() {
        BaseActivity activity = new BaseActivity();
        Fragment leadDetails = new Fragment();
        Fragment emailContent = new Fragment();
        Fragment propertyDetails = new Fragment();

        activity.pushFragment(0, leadDetails);
        activity.pushFragment(0, emailContent);
        activity.pushFragment(1, propertyDetails);

        assertSame(emailContent, activity.popFragment(0));
        assertSame(propertyDetails, activity.popFragment(1));
        assertNull(activity.popFragment(1));

        activity.pushFragment(1, propertyDetails);
        activity.clearFragmentStack(0);
        assertNull(activity.popFragment(0));
        assertSame(propertyDetails, activity.popFragment(1));
        assertNull(activity.popFragment(4));
    }

    @Test
    public void withNoActiveScreenTheOptionsMenuIsEmpty() {
        assertEquals(R.menu.menu_empty, new BaseActivity().getMenuResId());
    }
}
