// Stand-in for MPAndroidChart's (old API) XLabels (not served in this version by any registry): the
// x axis label settings, kept for a chart that draws nothing.
package com.github.mikephil.charting.utils;

public class XLabels {
    private XLabelPosition position = XLabelPosition.BOTTOM;
    private float textSize;
    private int spaceBetweenLabels;

    /**
     * Only BOTTOM exists in this stub, while MPAndroidChart's XLabelPosition also offers TOP and
     * BOTH_SIDED.
     */
    public enum XLabelPosition {
        BOTTOM
    }

    public void setPosition(XLabelPosition position) {
        this.position = position;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setSpaceBetweenLabels(int spaceBetweenLabels) {
        this.spaceBetweenLabels = spaceBetweenLabels;
    }
}
