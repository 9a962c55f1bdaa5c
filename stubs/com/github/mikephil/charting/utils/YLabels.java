// Stand-in for MPAndroidChart's (old API) YLabels (not served in this version by any registry): the
// y axis label settings, kept for a chart that draws nothing.
package com.github.mikephil.charting.utils;

public class YLabels {
    private float textSize;
    private int labelCount;
    private ValueFormatter formatter;

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setLabelCount(int labelCount) {
        this.labelCount = labelCount;
    }

    public void setFormatter(ValueFormatter formatter) {
        this.formatter = formatter;
    }
}
