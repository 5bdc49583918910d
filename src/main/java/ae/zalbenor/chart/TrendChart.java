/*
 * Draws asked-price and transaction histories as up to two lines on a LineChart that share a date
 * x-axis. render merges the dates of both series into one sorted array. It maps each price to an
 * entry whose x is its date's index in that array. It hands the same array to DateAxisFormatter,
 * so each x value labels back as its date. The y-axis is then widened around the combined lowest
 * and highest price. The array is kept for getDates, and clearChart removes the formatters and
 * data.
 */
package ae.zalbenor.chart;

import ae.zalbenor.data.model.TrendPrices;
import ae.zalbenor.manager.R;

import android.content.Context;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class TrendChart {
    private final Context context;
    private final LineChart chart;
    /**
     * Sorted dates from both series as of the last render; null until render has run.
     */
    private Date[] dates;

    public TrendChart(Context context, LineChart chart) {
        this.context = context;
        this.chart = chart;
    }


    /**
     * An entry's x is the date's position in dates, not a time value. A date with no content or a
     * null value is skipped, which leaves a gap without shifting later points.
     */
    private List<Entry> buildEntries(Map<Date, TrendPrices.Content> prices, Date[] dates) {
        List<Entry> retEntries = new ArrayList<>();

        for (int i = 0; i < dates.length; i++) {
            TrendPrices.Content content = prices.get(dates[i]);

            if (content != null && content.getValue() != null) {
                Integer val = content.getValue();
                retEntries.add(new Entry(i, val));
            }
        }

        return retEntries;
    }

    /**
     * Scans the values of both series together, ignoring nulls, so the axis fits whichever line
     * reaches furthest.
     */
    private void updateAxisRange(TrendPrices data) {
        List<TrendPrices.Content> contentList = new ArrayList<>();

        contentList.addAll(data.getAsked().values());
        contentList.addAll(data.getTransactions().values());

        float max = Integer.MIN_VALUE;
        float min = Integer.MAX_VALUE;

        for (TrendPrices.Content content : contentList) {
            if (content.getValue() != null) {

                if (content.getValue() > max) {
                    max = content.getValue();
                }

                if (content.getValue() < min) {
                    min = content.getValue();
                }
            }
        }

        // The axis runs from 70% of the lowest price to 130% of the highest; prices of 100 and 200
        // give a range of 70 to 260.
        chart.getAxisLeft().setAxisMinimum(min * 0.7f);
        chart.getAxisLeft().setAxisMaximum(max * 1.3f);
    }

    /**
     * Must be called before getDates returns data. It reconfigures the axes each time, so calling
     * it again replaces the previous formatters and date array.
     */
    public void render(TrendPrices data, OnChartValueSelectedListener listener) {
        chart.setOnChartValueSelectedListener(listener);

        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        chart.getXAxis().setDrawGridLines(false);
        chart.getXAxis().setGranularity(1f);
        chart.getAxisLeft().setValueFormatter(new PriceAxisFormatter());
        chart.getAxisRight().setEnabled(false);
        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(false);

        // The TreeSet drops duplicate dates and orders them chronologically, so a date present in
        // both series gets one shared x position.
        TreeSet<Date> allDates = new TreeSet<>();
        allDates.addAll(data.getAsked().keySet());
        allDates.addAll(data.getTransactions().keySet());

        dates = allDates.toArray(new Date[0]);

        chart.setVisibleXRangeMaximum(dates.length);
        chart.getXAxis().setValueFormatter(new DateAxisFormatter("MMM yyyy", dates));

        // Both series are indexed against the same array, which is why it is built before either
        // entry list.
        List<Entry> askedEntries = buildEntries(data.getAsked(), dates);
        List<Entry> transactionsEntries = buildEntries(data.getTransactions(), dates);

        LineData lineData = new LineData();
        // An empty series is not added, so the chart may hold zero, one or two data sets.
        if (!askedEntries.isEmpty()) {
            LineDataSet set = new LineDataSet(askedEntries, "Asked Price");
            set.setColor(context.getResources().getColor(R.color.trends_asked_color));
            set.setCircleColor(context.getResources().getColor(R.color.trends_asked_color));
            set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set.setDrawHorizontalHighlightIndicator(false);
            set.setHighLightColor(context.getResources().getColor(R.color.colorAccent));
            set.setDrawValues(false);
            set.setLineWidth(2f);
            lineData.addDataSet(set);
        }
        if(!transactionsEntries.isEmpty()) {
            LineDataSet set = new LineDataSet(transactionsEntries, "Transactions");
            set.setColor(context.getResources().getColor(R.color.trends_transaction_color));
            set.setCircleColor(context.getResources().getColor(R.color.trends_transaction_color));
            set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set.setDrawHorizontalHighlightIndicator(false);
            set.setHighLightColor(context.getResources().getColor(R.color.colorAccent));
            set.setDrawValues(false);
            set.setLineWidth(2f);
            lineData.addDataSet(set);
        }

        // Animation length grows with the number of dates: 12 dates animate over 360 ms.
        chart.animateX(getDates().length*30, Easing.EasingOption.Linear);
        chart.setData(lineData);

        updateAxisRange(data);

        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setScaleYEnabled(false);

        // The data and axis limits changed after setData, so the chart is told to recompute and
        // redraw. fitScreen then resets any zoom left from an earlier render.
        chart.notifyDataSetChanged();
        chart.invalidate();
        chart.fitScreen();
    }

    /**
     * Index i of the returned array is the date drawn at x value i.
     */
    public Date[] getDates(){
        return dates;
    }

    /**
     * Detaches both axis formatters, resets zoom and removes the chart's data; the dates field
     * keeps its last value.
     */
    public void clearChart() {
        chart.getAxisLeft().setValueFormatter((IAxisValueFormatter) null);
        chart.getXAxis().setValueFormatter((IAxisValueFormatter) null);
        chart.fitScreen();
        chart.clear();
    }
}
