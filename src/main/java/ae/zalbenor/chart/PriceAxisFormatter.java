/*
 * Labels y-axis values as price text by passing each float to a NumberFormatter's formatCompact,
 * which is created once per formatter instance.
 */
package ae.zalbenor.chart;

import ae.zalbenor.utils.NumberFormatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class PriceAxisFormatter implements IAxisValueFormatter {
    private final NumberFormatter formatter = new NumberFormatter();

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return formatter.formatCompact(value);
    }
}
