/*
 * Turns an x-axis value into a date label by using the value as an index into a fixed date array.
 * Values past the end or failing lookups get an empty label.
 */
package ae.zalbenor.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;

import timber.log.Timber;

public class DateAxisFormatter implements IAxisValueFormatter {
    private final SimpleDateFormat dateFormat;
    private final Date[] dates;

    public DateAxisFormatter(String formatString, Date[] dates) {
        dateFormat = new SimpleDateFormat(formatString);
        this.dates = dates;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // A value equal to or greater than the array length has no date, so it gets a blank label
        // instead of an index error.
        if (value >= dates.length) {
            return "";
        }

        try {
            // The cast truncates, so a value of 2.7 is labelled with dates[2].
            return dateFormat.format(dates[(int) value]);
        } catch (Exception e) {
            Timber.e(e, "oups");
        }

        return "";
    }
}
