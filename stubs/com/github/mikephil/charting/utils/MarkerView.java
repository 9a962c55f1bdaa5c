// Stand-in for MPAndroidChart's (old API) MarkerView (not served in this version by any registry): a
// RelativeLayout holding its inflated layout, measured at once so that its size is known. The
// chart calls refreshContent for the highlighted entry.
package com.github.mikephil.charting.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;

public abstract class MarkerView extends RelativeLayout {
    private float xOffset;
    private float yOffset;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public void setOffsets(float xOffset, float yOffset) {
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    /**
     * This stub's LineChart calls it straight from highlightValue, whereas the library calls it
     * while drawing the marker for the highlighted entry.
     */
    public abstract void refreshContent(Entry e, int dataSetIndex);

    public abstract float getXOffset();

    public abstract float getYOffset();
}
