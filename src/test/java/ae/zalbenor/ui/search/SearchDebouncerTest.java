/*
 * Tests SearchDebouncer with a recording listener: changed queries land in changed and submitted
 * ones in submitted. The first test schedules three growing queries inside the 300 ms delay. It
 * checks that none arrive before the wait and only the last one arrives after it. The second test
 * dispatches a query and checks that it arrives as a submit, with no change reported.
 */
package ae.zalbenor.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.zalbenor.utils.SearchDebouncer;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The location search box (LocationSearchView) waits until typing pauses before it searches, and
 * a submit searches at once.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchDebouncerTest {

    /**
     * A real FragmentActivity set up by Robolectric, handed to each debouncer.
     */
    private final FragmentActivity activity =
            Robolectric.buildActivity(FragmentActivity.class).setup().get();
    private final List<String> changed = new ArrayList<>();
    private final List<String> submitted = new ArrayList<>();

    private final SearchDebouncer.ImmediateQueryListener listener =
            new SearchDebouncer.ImmediateQueryListener() {
                @Override
                public void onQuerySubmitted(String query) {
                    submitted.add(query);
                }

                @Override
                public void onQueryChanged(String query) {
                    changed.add(query);
                }
            };

    @Test
    public void aBurstOfTypingSearchesOnceForTheLastTextAfterThePause() throws InterruptedException {
        SearchDebouncer debouncer = new SearchDebouncer(activity, listener, 300);

        debouncer.scheduleQuery("d");
        debouncer.scheduleQuery("du");
        debouncer.scheduleQuery("dub");
        // Idling the main looper right away runs any work already posted, so an empty list shows
        // that nothing fires before the delay.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(changed.isEmpty());

        // The delay is waited out with a real sleep of more than three times its 300 ms, so this
        // test depends on wall time rather than on the Robolectric clock.
        Thread.sleep(1000);
        // The result is handed to the UI thread.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("dub"), changed);
        assertTrue(submitted.isEmpty());
    }

    @Test
    public void aSubmitSearchesAtOnce() {
        SearchDebouncer debouncer = new SearchDebouncer(activity, listener, 300);

        // No looper idle follows, so the submit must reach the listener synchronously, within this
        // call.
        debouncer.dispatchQuery("Dubai Marina");

        assertEquals(Collections.singletonList("Dubai Marina"), submitted);
        assertTrue(changed.isEmpty());
    }
}
