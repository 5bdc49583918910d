/*
 * A compound view that lets the user step back and forward through Thursday-to-Wednesday report
 * weeks. It shows the chosen range as a label and exposes it as a pair of "yyyy-MM-dd" strings.
 * The host must call setReportBackwardLimit and then initCalendar before any button is tapped,
 * because refreshWeek and the button-state checks read calendar and reportBackwardLimit. The
 * chosen week number is a static field, so it outlives the widget and is shared by every instance.
 * Each tap moves the calendar one week, recomputes the range and the button states, and then
 * passes the new range to the listener.
 */
package ae.zalbenor.ui.performance.compound;

import ae.zalbenor.manager.R;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class WeekSelectionWidget extends ConstraintLayout {

  SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
  String[] shortMonths = new DateFormatSymbols().getShortMonths();

  /**
   * Week of the year; zero means none has been chosen yet.
   */
  static int currentWeek = 0;

  TextView selectionLabel;

  ImageButton backButton;
  ImageButton nextButton;

  Calendar calendar;
  Date reportBackwardLimit;

  Pair<String, String> selectedRange;

  OnWeekSelectedListener listener;

  public WeekSelectionWidget(Context context) {
    super(context);
    inflateLayout();
  }

  public WeekSelectionWidget(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflateLayout();
  }

  public WeekSelectionWidget(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inflateLayout();
  }

  public WeekSelectionWidget(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr);
    inflateLayout();
  }

  /**
   * A range inside one month names the month once, e.g. "3 - 9 Jun" plus the year; otherwise both
   * months are named.
   */
  private void updateLabel(String dayFrom, String monthFrom, String dayTo, String monthTo, String fullYear) {

    if (monthFrom.equals(monthTo)) {
      selectionLabel.setText(dayFrom + " - " + dayTo + " " + monthTo + " " + fullYear);
    } else {
      selectionLabel.setText(dayFrom + " " + monthFrom + " - " + dayTo + " " + monthTo + " " + fullYear);
    }
  }

  /**
   * Back is disabled when the limit falls after the Thursday that starts the previous week.
   */
  private void updateBackButtonState() {

    Calendar calendarBefore = (Calendar) calendar.clone();
    calendarBefore.add(Calendar.WEEK_OF_YEAR, -1);
    calendarBefore.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY);
    if (reportBackwardLimit.after(calendarBefore.getTime())) {

      backButton.setEnabled(false);
    } else {
      backButton.setEnabled(true);
    }
  }

  private void updateNextButtonState() {

    Calendar today = Calendar.getInstance();
    today.setFirstDayOfWeek(Calendar.THURSDAY);
    // With weeks starting on Thursday, this is the last completed report week; Next stays disabled
    // once currentWeek reaches it.
    Integer lastWeek = today.get(Calendar.WEEK_OF_YEAR) - 1;

    if (currentWeek >= lastWeek) {

      nextButton.setEnabled(false);
    } else {

      nextButton.setEnabled(true);
    }
  }

  /**
   * The counter and the calendar move together so that they stay in step.
   */
  private void goToPreviousWeek() {

    currentWeek--;
    calendar.add(Calendar.WEEK_OF_YEAR, -1);
    refreshWeek();
    updateBackButtonState();
    updateNextButtonState();
  }

  private void goToNextWeek() {

    currentWeek++;
    calendar.add(Calendar.WEEK_OF_YEAR, 1);
    refreshWeek();
    updateBackButtonState();
    updateNextButtonState();
  }

  private void inflateLayout() {

    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(R.layout.view_week_selection, this);
  }

  // Report weeks run from Thursday to Wednesday
  public void refreshWeek() {

    // Because the first day of the week is Thursday, this stays within the same report week
    // instead of jumping forward.
    calendar.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY);
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);

    // The year comes from the Thursday, so a range that crosses a year end shows the starting
    // year.
    String year = String.valueOf(calendar.get(Calendar.YEAR));
    String dateFrom = dateFormat.format(calendar.getTime());
    String dayFrom = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
    String monthFrom = shortMonths[calendar.get(Calendar.MONTH)];

    // This is six days after the Thursday, and the calendar now rests on it until the next refresh
    // moves it back to Thursday.
    calendar.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY);

    String dateTo = dateFormat.format(calendar.getTime());
    String dayTo = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
    String monthTo = shortMonths[calendar.get(Calendar.MONTH)];

    // Kept for getWeekDateRange and for the listener callbacks.
    selectedRange = new Pair<>(dateFrom, dateTo);
    updateLabel(dayFrom, monthFrom, dayTo, monthTo, year);
  }

  public void initCalendar() {

    calendar = Calendar.getInstance();
    calendar.setFirstDayOfWeek(Calendar.THURSDAY);

    // The first call picks last week; later calls reuse the stored static week.
    if (currentWeek == 0) {
      currentWeek = calendar.get(Calendar.WEEK_OF_YEAR) - 1;
    }
    calendar.set(Calendar.WEEK_OF_YEAR, currentWeek);
    // The back check works on a clone moved to Thursday, so running it before refreshWeek gives
    // the same result.
    updateBackButtonState();
    updateNextButtonState();
    refreshWeek();
  }

  public Pair<String, String> getWeekDateRange() {

    return selectedRange;
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();

    backButton = findViewById(R.id.performance_week_back_button);
    nextButton = findViewById(R.id.performance_week_next_button);
    selectionLabel = findViewById(R.id.performance_week_selection);

    // The listener gets the range after the move; with no listener set, the tap only updates the
    // widget.
    backButton.setOnClickListener(view -> {
      goToPreviousWeek();
      if (listener != null) {

        listener.onWeekSelected(selectedRange);
      }
    });
    nextButton.setOnClickListener(view -> {
      goToNextWeek();
      if (listener != null) {

        listener.onWeekSelected(selectedRange);
      }
    });
  }

  @Override
  public void setEnabled(boolean enabled) {
    // Only the arrow buttons change, so re-enabling ignores the week limits until the next step.
    backButton.setEnabled(enabled);
    nextButton.setEnabled(enabled);
  }

  public void setReportBackwardLimit(Date limit) {

    reportBackwardLimit = limit;
  }

  public void setWeekSelectionListener(OnWeekSelectedListener listener) {
    this.listener = listener;
  }

  public interface OnWeekSelectedListener {

    void onWeekSelected(Pair<String, String> dateRange);
  }
}
