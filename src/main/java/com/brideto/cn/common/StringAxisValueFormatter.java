/*
 * Turns a chart axis position into a label from the list it was given. The float value is
 * truncated to an int index, and that index is clamped to the list's bounds. With labels [Mon,
 * Tue, Wed], 1.7 becomes 1 and gives Tue, -2 becomes 0 and gives Mon, and 5 gives Wed.
 */
package com.brideto.cn.common;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

public class StringAxisValueFormatter implements IAxisValueFormatter {

    private List<String> mStrs;

    public StringAxisValueFormatter(List<String> mStrs) {
        this.mStrs = mStrs;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The cast truncates toward zero, so -0.5 also gives index 0. The list must not be empty,
        // because the last-label branch would then call get(-1) and throw.
        int index = (int) value;
        if (index < 0) index = 0;
        if (index < mStrs.size()) {
            return mStrs.get(index);
        } else {
            return mStrs.get(mStrs.size() - 1);
        }
    }

}
