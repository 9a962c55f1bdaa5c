// Stand-in for MPAndroidChart's (old API) Legend (not served in this version by any registry): the
// legend settings, kept for a chart that draws nothing.
package com.github.mikephil.charting.utils;

public class Legend {
    private float formSize;

    public void setFormSize(float formSize) {
        // Stored as given, whereas the library converts the size from dp to pixels.
        this.formSize = formSize;
    }
}
