// Stand-in for MPAndroidChart's (old API) ValueFormatter (not served in this version by any
// registry).
package com.github.mikephil.charting.utils;

public interface ValueFormatter {

    String getFormattedValue(float value);
}
