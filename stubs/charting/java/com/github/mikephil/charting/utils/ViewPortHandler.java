// Stand-in for the chart library's view port: the area of the chart that the line is drawn in.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    private final RectF content = new RectF();

    /** The content area: the chart's size less a margin for the labels. */
    public void setChartDimens(float width, float height, float margin) {
        content.set(margin, margin, Math.max(margin, width - margin), Math.max(margin, height - margin));
    }

    public RectF getContentRect() {
        return content;
    }
}
