// Stand-in for MPAndroidChart's (old API) LineData (not served in this version by any registry): the
// x labels and the line data set of one chart.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineData {
    private final List<String> xVals;
    /**
     * Holds one data set only, whereas the library's LineData keeps a list of them and tracks
     * their value range.
     */
    private final LineDataSet dataSet;

    public LineData(List<String> xVals, LineDataSet dataSet) {
        this.xVals = xVals;
        this.dataSet = dataSet;
    }

    public int getXValCount() {
        return xVals.size();
    }

    /**
     * The chart holds one data set, at index 0.
     */
    public LineDataSet getDataSetByIndex(int index) {
        return index == 0 ? dataSet : null;
    }
}
