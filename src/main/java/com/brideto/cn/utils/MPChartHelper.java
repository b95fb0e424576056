/*
 * Builds a line data set from a value list and attaches it to a chart, with a selection listener
 * that posts an EventBus event. Each point's x is its index, so the label list must line up with
 * the value list for the axis formatter to show the right text. The event type is chosen from the
 * unit once per call and captured by the listener.
 */
package com.brideto.cn.utils;

import android.content.Context;

import com.brideto.cn.common.MyValueFormatter;
import com.brideto.cn.common.StringAxisValueFormatter;
import com.brideto.cn.event.MessageEvent;
import com.brideto.cn.event.MessageType;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the screens' line charts: one point per value at x 0, 1, 2..., the x labels through
 * StringAxisValueFormatter, the values through MyValueFormatter. A tapped point posts the
 * MessageEvent of the chart's unit with the point's x in milkRecordDay: "ml" the drink chart (61),
 * "cm" the height chart (62), "kg" the weight chart (63).
 */
public class MPChartHelper {

    /** The charts here need no context of their own; the screens' calls stay as they are. */
    public static void setContext(Context context) {
    }

    public static void setLineChart(LineChart lineChart, List<String> xAxisValue, List<Float> yAxisValue,
                                    String title, boolean showSetValues, String unit) {
        List<Entry> entries = new ArrayList<>();
        // Only yAxisValue's size sets the number of points; for example, values [3.5, 4.0] give
        // entries (0, 3.5) and (1, 4.0).
        for (int i = 0; i < yAxisValue.size(); i++) {
            entries.add(new Entry(i, yAxisValue.get(i)));
        }
        LineDataSet dataSet = new LineDataSet(entries, title);
        if (showSetValues) {
            dataSet.setValueFormatter(new MyValueFormatter());
        }
        lineChart.getXAxis().setValueFormatter(new StringAxisValueFormatter(xAxisValue));
        // Any unit other than cm or kg, null included, maps to ClickLineChartAll. Calling equals
        // on the literal means a null unit throws no NullPointerException.
        final int messageType = "cm".equals(unit) ? MessageType.ClickHeightLineChart
                : "kg".equals(unit) ? MessageType.ClickWeightLineChart : MessageType.ClickLineChartAll;
        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e) {
                // e.getX() is the point's index, so a receiver can look up the matching x label.
                EventBus.getDefault().post(new MessageEvent(messageType, e.getX()));
            }
        });
        lineChart.setData(dataSet);
    }
}
