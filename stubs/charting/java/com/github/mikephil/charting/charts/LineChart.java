// Stand-in for the chart library's line chart: a View that keeps its data, x axis and formatters, draws them plainly and reports a tapped point.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChart extends View {
    private static final int LINE_COLOR = Color.rgb(0x00, 0x9a, 0xd9);
    private final AxisBase xAxis = new AxisBase();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineDataSet data;
    private OnChartValueSelectedListener listener;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Redraws by itself once data is set, and takes one LineDataSet; the library's
     * LineChart.setData takes a LineData holding data sets and needs invalidate() to refresh.
     */
    public void setData(LineDataSet data) {
        this.data = data;
        invalidate();
    }

    public AxisBase getXAxis() {
        return xAxis;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Taps the point at this index of the data: the View's own click listener runs first, then
     * the selection listener gets the point.
     */
    private void tapEntry(int index) {
        performClick();
        if (listener != null && data != null && index >= 0 && index < data.getEntryCount()) {
            // The selection listener gets only the entry here, while the library's listener also
            // receives the Highlight of the tapped value.
            listener.onValueSelected(data.getEntryForIndex(index));
        }
    }

    /** A tap selects the point nearest to it across the chart. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && data != null && data.getEntryCount() > 0) {
            RectF c = viewPortHandler.getContentRect();
            int last = data.getEntryCount() - 1;
            float share = c.width() > 0 ? (event.getX() - c.left) / c.width() : 0;
            tapEntry(Math.max(0, Math.min(last, Math.round(share * last))));
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) return;
        int count = data.getEntryCount();
        String[] values = new String[count];
        String[] labels = new String[count];
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (int i = 0; i < count; i++) {
            Entry e = data.getEntryForIndex(i);
            min = Math.min(min, e.getY());
            max = Math.max(max, e.getY());
            values[i] = data.getValueFormatter() == null ? String.valueOf(e.getY())
                    : data.getValueFormatter().getFormattedValue(e.getY(), e, 0, viewPortHandler);
            labels[i] = xAxis.getFormattedLabel(e.getX());
        }
        // Texts are centred on their points, at 12sp or smaller where the widest would not fit
        // between two points; the side margins leave room for the first and last.
        float dp = getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        float widest = widest(values, labels);
        if (count > 1) {
            float spacing = (getWidth() - widest - 8 * dp) / (count - 1);
            if (widest + 4 * dp > spacing) {
                paint.setTextSize(paint.getTextSize() * Math.max(1, spacing - 4 * dp) / widest);
                widest = widest(values, labels);
            }
        }
        float textSize = paint.getTextSize();
        viewPortHandler.setChartDimens(getWidth(), getHeight(), widest / 2 + 4 * dp, textSize + 12 * dp);
        RectF c = viewPortHandler.getContentRect();
        float range = max > min ? max - min : 1;
        int last = Math.max(1, count - 1);
        float[] xs = new float[count];
        float[] ys = new float[count];
        paint.setColor(LINE_COLOR);
        for (int i = 0; i < count; i++) {
            xs[i] = c.left + c.width() * i / last;
            ys[i] = c.bottom - c.height() * (data.getEntryForIndex(i).getY() - min) / range;
            if (i > 0) canvas.drawLine(xs[i - 1], ys[i - 1], xs[i], ys[i], paint);
        }
        // Points and values go over the whole line, each value on a white box, so that no
        // segment crosses a value's text.
        for (int i = 0; i < count; i++) {
            float half = paint.measureText(values[i]) / 2, baseline = ys[i] - 4 * dp;
            paint.setColor(Color.WHITE);
            canvas.drawRect(xs[i] - half, baseline + paint.ascent(), xs[i] + half, baseline + paint.descent(), paint);
            paint.setColor(LINE_COLOR);
            canvas.drawCircle(xs[i], ys[i], 3 * dp, paint);
            canvas.drawText(values[i], xs[i], baseline, paint);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(labels[i], xs[i], getHeight() - 4 * dp, paint);
        }
    }

    private float widest(String[] values, String[] labels) {
        float widest = 0;
        for (int i = 0; i < values.length; i++) {
            widest = Math.max(widest, Math.max(paint.measureText(values[i]), paint.measureText(labels[i])));
        }
        return widest;
    }
}
