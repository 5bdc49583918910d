/* Stand-in for MPAndroidChart (not served by the registry): only the members this app calls. */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A line chart view. It plots every data set as a line scaled to the data (or the custom axis
 * bounds), labels the axes through their value formatters, and selects the entry nearest to a
 * tap, reporting it to the OnChartValueSelectedListener. Zoom is not offered: the zoom settings
 * are kept but only stored.
 */
public class LineChart extends View {
    private static final int LABEL_COUNT = 6;

    private LineData data;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private OnChartValueSelectedListener selectionListener;
    private Highlight highlighted;

    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private boolean pinchZoom;
    private boolean doubleTapToZoom = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private float phaseX = 1f;
    private ValueAnimator animator;

    private float xMin;
    private float xMax;
    private final RectF content = new RectF();

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint infoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    private float downX;
    private float downY;
    private boolean dragging;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = context.getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        circlePaint.setStyle(Paint.Style.FILL);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(density);
        gridPaint.setColor(Color.rgb(220, 220, 220));
        labelPaint.setColor(Color.DKGRAY);
        labelPaint.setTextSize(10f * density);
        infoPaint.setColor(Color.rgb(247, 189, 51));
        infoPaint.setTextSize(12f * density);
        infoPaint.setTextAlign(Paint.Align.CENTER);
    }

    // ---- settings -------------------------------------------------------------------------

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        visibleXRangeMaximum = maxXRange;
    }

    public float getVisibleXRangeMaximum() {
        return visibleXRangeMaximum;
    }

    /**
     * In this stub, pinch zoom, double-tap zoom and the x and y scale switches are only stored and
     * never read by the drawing or touch code. MPAndroidChart uses them to let the user zoom, but
     * this chart never zooms or pans.
     */
    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public boolean isPinchZoomEnabled() {
        return pinchZoom;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoom = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return doubleTapToZoom;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return scaleXEnabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public boolean isScaleYEnabled() {
        return scaleYEnabled;
    }

    // ---- data -----------------------------------------------------------------------------

    public void setData(LineData data) {
        this.data = data;
        highlighted = null;
        notifyDataSetChanged();
    }

    public LineData getData() {
        return data;
    }

    /** Drops the data and the selection; the chart then shows its no-data text. */
    public void clear() {
        data = null;
        highlighted = null;
        invalidate();
    }

    /** Recomputes the data and axis ranges after the data changed. */
    public void notifyDataSetChanged() {
        calcMinMax();
        invalidate();
    }

    /** Brings the whole (allowed) x range back into view. */
    public void fitScreen() {
        calcMinMax();
        invalidate();
    }

    /** The selected value, or null when nothing is selected. */
    public Highlight[] getHighlighted() {
        return highlighted == null ? null : new Highlight[]{highlighted};
    }

    /** Reveals the lines from left to right over the given time. */
    public void animateX(int durationMillis, final Easing.EasingOption easing) {
        if (animator != null) {
            animator.cancel();
        }
        if (durationMillis <= 0) {
            phaseX = 1f;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (Float) animation.getAnimatedValue();
                phaseX = easing == null ? t : easing.getInterpolation(t);
                invalidate();
            }
        });
        phaseX = 0f;
        animator.start();
    }

    public float getPhaseX() {
        return phaseX;
    }

    private boolean hasEntries() {
        return data != null && data.getEntryCount() > 0;
    }

    private void calcMinMax() {
        if (!hasEntries()) {
            return;
        }
        float dxMin = Float.MAX_VALUE, dxMax = -Float.MAX_VALUE;
        float dyMin = Float.MAX_VALUE, dyMax = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            if (set.getEntryCount() == 0) continue;
            dxMin = Math.min(dxMin, set.getXMin());
            dxMax = Math.max(dxMax, set.getXMax());
            dyMin = Math.min(dyMin, set.getYMin());
            dyMax = Math.max(dyMax, set.getYMax());
        }
        xAxis.calculate(dxMin, dxMax);
        // MPAndroidChart's y axes add a default space of ten percent of the range above and below
        // the data. These axes instead end exactly at the lowest and highest y value, or at the
        // custom bounds.
        axisLeft.calculate(dyMin, dyMax);
        axisRight.calculate(dyMin, dyMax);
        xMin = xAxis.getAxisMinimum();
        xMax = Math.min(xAxis.getAxisMaximum(), xMin + visibleXRangeMaximum);
        if (xMax <= xMin) {
            xMax = xMin + 1f;
        }
    }

    // ---- geometry -------------------------------------------------------------------------

    private float pixelX(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    /**
     * In this stub, every data set is scaled by the left axis range, whatever axis the set depends
     * on. MPAndroidChart maps each set through its own axis, so here a custom right-axis range
     * only changes the right labels.
     */
    private float pixelY(float y) {
        float min = axisLeft.getAxisMinimum();
        float max = axisLeft.getAxisMaximum();
        return content.bottom - (y - min) / (max - min) * content.height();
    }

    private List<Entry> sorted(LineDataSet set) {
        List<Entry> list = new ArrayList<>(set.getValues());
        Collections.sort(list, new Comparator<Entry>() {
            @Override
            public int compare(Entry a, Entry b) {
                return Float.compare(a.getX(), b.getX());
            }
        });
        return list;
    }

    private String label(AxisBase axis, float value) {
        String text = axis.getValueFormatter().getFormattedValue(value, axis);
        return text == null ? "" : text;
    }

    private float[] yLabelValues(YAxis axis) {
        float[] values = new float[LABEL_COUNT];
        float min = axis.getAxisMinimum();
        float step = (axis.getAxisMaximum() - min) / (LABEL_COUNT - 1);
        for (int i = 0; i < LABEL_COUNT; i++) values[i] = min + i * step;
        return values;
    }

    private List<Float> xLabelValues() {
        List<Float> values = new ArrayList<>();
        float step = (xMax - xMin) / (LABEL_COUNT - 1);
        if (xAxis.isGranularityEnabled() && xAxis.getGranularity() > 0f) {
            float g = xAxis.getGranularity();
            step = Math.max(g, (float) Math.ceil(step / g) * g);
        }
        if (step <= 0f) step = 1f;
        float first = xAxis.isGranularityEnabled() ? (float) Math.ceil(xMin / step) * step : xMin;
        for (float v = first; v <= xMax + step * 0.001f && values.size() < 100; v += step) {
            values.add(v);
        }
        return values;
    }

    private void layoutContent() {
        float margin = 8f * density;
        float textHeight = labelPaint.getFontSpacing();
        float left = getPaddingLeft() + margin;
        float right = getWidth() - getPaddingRight() - margin;
        float top = getPaddingTop() + margin;
        float bottom = getHeight() - getPaddingBottom() - margin;
        if (axisLeft.isEnabled()) left += widestLabel(axisLeft) + margin;
        if (axisRight.isEnabled()) right -= widestLabel(axisRight) + margin;
        if (xAxis.isEnabled()) {
            XAxis.XAxisPosition p = xAxis.getPosition();
            if (p == XAxis.XAxisPosition.BOTTOM || p == XAxis.XAxisPosition.BOTH_SIDED) bottom -= textHeight + margin / 2;
            if (p == XAxis.XAxisPosition.TOP || p == XAxis.XAxisPosition.BOTH_SIDED) top += textHeight + margin / 2;
        }
        if (legend.isEnabled()) bottom -= textHeight + margin / 2;
        content.set(left, top, Math.max(left + 1, right), Math.max(top + 1, bottom));
    }

    private float widestLabel(YAxis axis) {
        float widest = 0f;
        for (float v : yLabelValues(axis)) widest = Math.max(widest, labelPaint.measureText(label(axis, v)));
        return widest;
    }

    // ---- drawing --------------------------------------------------------------------------

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasEntries()) {
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, infoPaint);
            return;
        }
        calcMinMax();
        layoutContent();
        drawYAxis(canvas, axisLeft, true);
        drawYAxis(canvas, axisRight, false);
        drawXAxis(canvas);
        canvas.save();
        canvas.clipRect(content.left - 6 * density, content.top - 6 * density,
                content.right + 6 * density, content.bottom + 6 * density);
        for (LineDataSet set : data.getDataSets()) drawDataSet(canvas, set);
        drawHighlight(canvas);
        canvas.restore();
        drawLegendAndDescription(canvas);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) return;
        labelPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float x = left ? content.left - 4 * density : content.right + 4 * density;
        for (float v : yLabelValues(axis)) {
            float y = pixelY(v);
            if (axis.isDrawGridLinesEnabled()) canvas.drawLine(content.left, y, content.right, y, gridPaint);
            canvas.drawText(label(axis, v), x, y + labelPaint.getTextSize() / 3f, labelPaint);
        }
        float lineX = left ? content.left : content.right;
        canvas.drawLine(lineX, content.top, lineX, content.bottom, gridPaint);
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) return;
        labelPaint.setTextAlign(Paint.Align.CENTER);
        XAxis.XAxisPosition p = xAxis.getPosition();
        boolean bottom = p != XAxis.XAxisPosition.TOP && p != XAxis.XAxisPosition.TOP_INSIDE;
        boolean top = p != XAxis.XAxisPosition.BOTTOM && p != XAxis.XAxisPosition.BOTTOM_INSIDE;
        for (float v : xLabelValues()) {
            float x = pixelX(v);
            if (xAxis.isDrawGridLinesEnabled()) canvas.drawLine(x, content.top, x, content.bottom, gridPaint);
            String text = label(xAxis, v);
            float half = labelPaint.measureText(text) / 2f;
            float drawX = Math.max(half, Math.min(getWidth() - half, x));
            if (bottom) {
                float y = p == XAxis.XAxisPosition.BOTTOM_INSIDE ? content.bottom - 4 * density
                        : content.bottom + 4 * density + labelPaint.getTextSize();
                canvas.drawText(text, drawX, y, labelPaint);
            }
            if (top) {
                float y = p == XAxis.XAxisPosition.TOP_INSIDE ? content.top + 4 * density + labelPaint.getTextSize()
                        : content.top - 4 * density;
                canvas.drawText(text, drawX, y, labelPaint);
            }
        }
        canvas.drawLine(content.left, content.bottom, content.right, content.bottom, gridPaint);
    }

    private void drawDataSet(Canvas canvas, LineDataSet set) {
        List<Entry> entries = sorted(set);
        if (entries.isEmpty()) return;
        int shown = Math.max(1, (int) Math.ceil(entries.size() * phaseX));
        Path path = new Path();
        float prevX = 0f, prevY = 0f;
        for (int i = 0; i < shown; i++) {
            float px = pixelX(entries.get(i).getX());
            float py = pixelY(entries.get(i).getY());
            if (i == 0) {
                path.moveTo(px, py);
            } else {
                switch (set.getMode()) {
                    case STEPPED:
                        path.lineTo(px, prevY);
                        path.lineTo(px, py);
                        break;
                    // MPAndroidChart draws CUBIC_BEZIER with control points taken from
                    // neighbouring entries and scaled by the set's cubic intensity. In this stub
                    // it gets the same midpoint curve as HORIZONTAL_BEZIER, so the two modes look
                    // alike.
                    case CUBIC_BEZIER:
                    case HORIZONTAL_BEZIER:
                        float dx = (px - prevX) / 2f;
                        path.cubicTo(prevX + dx, prevY, px - dx, py, px, py);
                        break;
                    default:
                        path.lineTo(px, py);
                }
            }
            prevX = px;
            prevY = py;
        }
        linePaint.setColor(set.getColor());
        linePaint.setStrokeWidth(set.getLineWidth() * density);
        canvas.drawPath(path, linePaint);

        labelPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < shown; i++) {
            Entry e = entries.get(i);
            float px = pixelX(e.getX());
            float py = pixelY(e.getY());
            circlePaint.setColor(set.getCircleColor());
            canvas.drawCircle(px, py, 4f * density, circlePaint);
            circlePaint.setColor(Color.WHITE);
            canvas.drawCircle(px, py, 2f * density, circlePaint);
            if (set.isDrawValuesEnabled()) {
                // Drawn values are formatted here with the left axis formatter. MPAndroidChart
                // formats them with the data set's own value formatter, so in this stub an axis
                // formatter also changes these texts.
                canvas.drawText(label(axisLeft, e.getY()), px, py - 6f * density, labelPaint);
            }
        }
    }

    private void drawHighlight(Canvas canvas) {
        if (highlighted == null || data == null || highlighted.getDataSetIndex() >= data.getDataSetCount()) return;
        LineDataSet set = data.getDataSetByIndex(highlighted.getDataSetIndex());
        float px = pixelX(highlighted.getX());
        float py = pixelY(highlighted.getY());
        gridPaint.setColor(set.getHighLightColor());
        if (set.isVerticalHighlightIndicatorEnabled()) canvas.drawLine(px, content.top, px, content.bottom, gridPaint);
        if (set.isHorizontalHighlightIndicatorEnabled()) canvas.drawLine(content.left, py, content.right, py, gridPaint);
        gridPaint.setColor(Color.rgb(220, 220, 220));
    }

    private void drawLegendAndDescription(Canvas canvas) {
        float baseline = getHeight() - getPaddingBottom() - 8f * density;
        if (legend.isEnabled()) {
            labelPaint.setTextAlign(Paint.Align.LEFT);
            float x = content.left;
            float box = labelPaint.getTextSize();
            for (LineDataSet set : data.getDataSets()) {
                circlePaint.setColor(set.getColor());
                canvas.drawRect(x, baseline - box, x + box, baseline, circlePaint);
                x += box + 4 * density;
                String text = set.getLabel() == null ? "" : set.getLabel();
                canvas.drawText(text, x, baseline, labelPaint);
                x += labelPaint.measureText(text) + 12 * density;
            }
        }
        if (description.isEnabled() && description.getText() != null) {
            labelPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - getPaddingRight() - 8f * density, baseline, labelPaint);
        }
    }

    // ---- touch ----------------------------------------------------------------------------

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasEntries() || getWidth() == 0 || getHeight() == 0) {
            return super.onTouchEvent(event);
        }
        calcMinMax();
        layoutContent();
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging || Math.abs(event.getX() - downX) > slop || Math.abs(event.getY() - downY) > slop) {
                    dragging = true;
                    Highlight h = nearest(event.getX(), event.getY());
                    if (h != null && !same(h, highlighted)) select(h);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    Highlight h = nearest(event.getX(), event.getY());
                    if (h == null || same(h, highlighted)) {
                        highlighted = null;
                        invalidate();
                        if (selectionListener != null) selectionListener.onNothingSelected();
                    } else {
                        select(h);
                    }
                    performClick();
                }
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private static boolean same(Highlight a, Highlight b) {
        return a != null && b != null && a.getX() == b.getX() && a.getY() == b.getY()
                && a.getDataSetIndex() == b.getDataSetIndex();
    }

    private void select(Highlight h) {
        highlighted = h;
        invalidate();
        if (selectionListener != null) {
            LineDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
            for (Entry e : set.getValues()) {
                if (e.getX() == h.getX() && e.getY() == h.getY()) {
                    selectionListener.onValueSelected(e, h);
                    return;
                }
            }
        }
    }

    /** The entry closest in x to the touch; among equally close ones, the closest in y. */
    private Highlight nearest(float touchX, float touchY) {
        Highlight best = null;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            for (Entry e : data.getDataSetByIndex(s).getValues()) {
                if (e.getX() < xMin || e.getX() > xMax) continue;
                float dx = Math.abs(pixelX(e.getX()) - touchX);
                float dy = Math.abs(pixelY(e.getY()) - touchY);
                if (dx < bestDx - 0.5f || (Math.abs(dx - bestDx) <= 0.5f && dy < bestDy)) {
                    bestDx = dx;
                    bestDy = dy;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }
}
