package ae.zalbenor.ui.performance.compound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import android.util.Pair;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The performance report's week picker: a report week runs from a Thursday to the following
 * Wednesday, the newest week offered is the last full one, and back steps one week earlier.
 */
@RunWith(RobolectricTestRunner.class)
public class WeekSelectionWidgetTest {

    private WeekSelectionWidget widget;

    @Before
    public void setUp() {
        // The first week and Next's state count weeks of the calendar year, which breaks when today
        // is near the new year; these rules are checked away from it.
        LocalDate today = LocalDate.now();
        assumeTrue(today.minusWeeks(3).getYear() == today.plusWeeks(1).getYear());
        // The chosen week is static; a new screen starts with none chosen.
        WeekSelectionWidget.currentWeek = 0;
        widget = new WeekSelectionWidget(RuntimeEnvironment.getApplication());
        // Built in code, so the buttons are bound here as inflation from XML would do.
        widget.onFinishInflate();
    }

    @After
    public void tearDown() {
        WeekSelectionWidget.currentWeek = 0;
    }

    private static LocalDate from(Pair<String, String> range) {
        return LocalDate.parse(range.first);
    }

    private static LocalDate to(Pair<String, String> range) {
        return LocalDate.parse(range.second);
    }

    @Test
    public void theFirstWeekShownIsTheLastFullThursdayToWednesdayWeek() {
        widget.setReportBackwardLimit(new Date(0));
        widget.initCalendar();

        Pair<String, String> range = widget.getWeekDateRange();
        assertEquals(DayOfWeek.THURSDAY, from(range).getDayOfWeek());
        assertEquals(from(range).plusDays(6), to(range));
        assertTrue(to(range).isBefore(LocalDate.now()));
        assertFalse(to(range).isBefore(LocalDate.now().minusDays(7)));
        // The week still in progress cannot be picked.
        assertFalse(widget.nextButton.isEnabled());
        assertTrue(widget.backButton.isEnabled());
    }

    @Test
    public void backMovesOneWeekEarlierAndTellsTheListener() {
        widget.setReportBackwardLimit(new Date(0));
        widget.initCalendar();
        LocalDate newest = from(widget.getWeekDateRange());
        List<Pair<String, String>> picked = new ArrayList<>();
        widget.setWeekSelectionListener(picked::add);

        widget.backButton.performClick();

        assertEquals(1, picked.size());
        assertEquals(newest.minusWeeks(1), from(picked.get(0)));
        assertEquals(newest.minusWeeks(1).plusDays(6), to(picked.get(0)));
        assertTrue(widget.nextButton.isEnabled());

        widget.nextButton.performClick();
        assertEquals(newest, from(picked.get(1)));
        assertFalse(widget.nextButton.isEnabled());
    }

    @Test
    public void backCrossesNewYearOneWeekATapAndStopsAtTheLimit() {
        // A Monday 60 weeks back, so the walk crosses a new year and no Thursday equals it.
        LocalDate limit = LocalDate.now().minusWeeks(60).with(DayOfWeek.MONDAY);
        widget.setReportBackwardLimit(Date.from(limit.atStartOfDay(ZoneId.systemDefault()).toInstant()));
        widget.initCalendar();
        LocalDate shown = from(widget.getWeekDateRange());

        for (int taps = 0; widget.backButton.isEnabled() && taps < 100; taps++) {
            widget.backButton.performClick();
            assertEquals(shown.minusWeeks(1), from(widget.getWeekDateRange()));
            shown = shown.minusWeeks(1);
        }

        assertFalse(shown.isBefore(limit));
        assertTrue(shown.minusWeeks(1).isBefore(limit));
    }

    @Test
    public void backIsOffWhenTheWeekBeforeStartsBeforeTheReportLimit() {
        widget.setReportBackwardLimit(new Date());
        widget.initCalendar();

        assertFalse(widget.backButton.isEnabled());
    }
}
