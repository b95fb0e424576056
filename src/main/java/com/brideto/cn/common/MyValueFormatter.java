/*
 * Chart value formatter that ignores the entry, data set and viewport and passes each value to
 * StringUtils.double2String with 2 and an empty string.
 */
package com.brideto.cn.common;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.brideto.cn.utils.StringUtils;

public class MyValueFormatter implements IValueFormatter {

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return StringUtils.double2String(value, 2, "");
    }

}
