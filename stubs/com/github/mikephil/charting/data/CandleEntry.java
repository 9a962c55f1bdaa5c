// Stand-in for MPAndroidChart's (old API) CandleEntry (not served in this version by any registry).
// The app only tests for it and reads its high; its value is the high.
package com.github.mikephil.charting.data;

public class CandleEntry extends Entry {

    /**
     * Takes only the high, whereas the library's CandleEntry is built from a high, low, open and
     * close.
     */
    public CandleEntry(int xIndex, float high) {
        super(high, xIndex);
    }

    public float getHigh() {
        return getVal();
    }
}
