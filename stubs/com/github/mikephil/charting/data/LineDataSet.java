// Stand-in for MPAndroidChart's (old API) LineDataSet (not served in this version by any registry):
// the entries of one line and its drawing settings, kept for a chart that draws nothing.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet {
    private final List<Entry> entries;
    private final String label;
    private boolean drawCubic;
    private float cubicIntensity;
    private boolean drawFilled;
    private boolean drawCircles;
    private float lineWidth;
    private float circleSize;
    private int color;
    private int highLightColor;
    private int fillColor;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    /**
     * The entry at the given x index, or null when the line has none there.
     */
    public Entry getEntryForXIndex(int xIndex) {
        for (Entry entry : entries) {
            if (entry.getXIndex() == xIndex) {
                return entry;
            }
        }
        return null;
    }

    public void setDrawCubic(boolean drawCubic) {
        this.drawCubic = drawCubic;
    }

    public void setCubicIntensity(float cubicIntensity) {
        // Stored as given, whereas the library clamps the intensity to between 0.05 and 1.
        this.cubicIntensity = cubicIntensity;
    }

    public void setDrawFilled(boolean drawFilled) {
        this.drawFilled = drawFilled;
    }

    public void setDrawCircles(boolean drawCircles) {
        this.drawCircles = drawCircles;
    }

    public void setLineWidth(float lineWidth) {
        // Stored as given, whereas the library clamps the width and converts it from dp to pixels.
        this.lineWidth = lineWidth;
    }

    public void setCircleSize(float circleSize) {
        this.circleSize = circleSize;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setHighLightColor(int highLightColor) {
        this.highLightColor = highLightColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }
}
