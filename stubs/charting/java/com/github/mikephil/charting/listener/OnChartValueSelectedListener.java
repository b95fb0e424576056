// Stand-in for the chart library's listener of a selected (tapped) point.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;

public interface OnChartValueSelectedListener {

    /**
     * MPAndroidChart's listener also gets a Highlight and has onNothingSelected; this stub offers
     * neither.
     */
    void onValueSelected(Entry e);
}
