// Stand-in for the chart library's view port: the area of the chart that the line is drawn in.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    private final RectF content = new RectF();

    /** The content area: the chart's size less margins for the labels at the sides and at top and bottom. */
    public void setChartDimens(float width, float height, float marginX, float marginY) {
        content.set(marginX, marginY, Math.max(marginX, width - marginX), Math.max(marginY, height - marginY));
    }

    public RectF getContentRect() {
        return content;
    }
}
