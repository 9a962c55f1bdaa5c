// Stand-in for MPAndroidChart's (old API) LineChart (not served in this version by any registry): a
// View that keeps its data and settings and draws nothing. Highlighting an entry, by call or by a
// tap when touch is on, hands that entry to the marker view.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Legend;
import com.github.mikephil.charting.utils.MarkerView;
import com.github.mikephil.charting.utils.ValueFormatter;
import com.github.mikephil.charting.utils.XLabels;
import com.github.mikephil.charting.utils.YLabels;

public class LineChart extends View {
    private final XLabels xLabels = new XLabels();
    private final YLabels yLabels = new YLabels();
    private final Legend legend = new Legend();
    private LineData data;
    private MarkerView markerView;
    private ValueFormatter valueFormatter;
    private String noDataText;
    private String noDataTextDescription;
    private String description;
    private boolean startAtZero = true;
    private boolean doubleTapToZoomEnabled = true;
    private boolean drawYValues = true;
    private boolean drawBorder;
    private int borderColor;
    private BorderPosition[] borderPositions;
    private Paint[] paints = new Paint[8];
    private boolean touchEnabled = true;
    private boolean invertYAxisEnabled;
    private boolean highlightEnabled = true;
    private boolean highlightIndicatorEnabled = true;
    /**
     * The drag, scale, zoom, border and grid settings are stored but never read here, whereas the
     * library's chart acts on them in drawing and gestures.
     */
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private boolean drawGridBackground = true;
    private int gridColor;
    private float scaleMinimaX = 1f;
    private float scaleMinimaY = 1f;
    private int highlightedXIndex = -1;

    public enum BorderPosition {
        TOP, BOTTOM
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the data and drops the highlight; the library's chart also works out its value
     * range from new data.
     */
    public void setData(LineData data) {
        this.data = data;
        highlightedXIndex = -1;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    /**
     * Marks the entry of the data set at the given x index and refreshes the marker view with it.
     * An index with no entry (such as -1 on empty data) highlights nothing.
     */
    public void highlightValue(int xIndex, int dataSetIndex) {
        LineDataSet dataSet = data == null ? null : data.getDataSetByIndex(dataSetIndex);
        Entry entry = dataSet == null ? null : dataSet.getEntryForXIndex(xIndex);
        highlightedXIndex = entry == null ? -1 : xIndex;
        if (entry != null && markerView != null) {
            markerView.refreshContent(entry, dataSetIndex);
        }
        invalidate();
    }

    /**
     * A tap or drag highlights the x index under the finger, the indexes spread evenly over the
     * width.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !highlightEnabled || data == null || data.getXValCount() == 0 || getWidth() == 0) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            int last = data.getXValCount() - 1;
            // Maps the touch straight across the width: x 150 on a 300-wide chart with 5 labels
            // gives 150/300×4 = 2, so index 2. The library maps touches through its zoom and pan
            // transform instead.
            int xIndex = Math.round(event.getX() / getWidth() * last);
            highlightValue(Math.max(0, Math.min(last, xIndex)), 0);
        }
        return true;
    }

    public void setMarkerView(MarkerView markerView) {
        this.markerView = markerView;
    }

    public XLabels getXLabels() {
        return xLabels;
    }

    public YLabels getYLabels() {
        return yLabels;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public void setNoDataText(String noDataText) {
        this.noDataText = noDataText;
    }

    public void setNoDataTextDescription(String noDataTextDescription) {
        this.noDataTextDescription = noDataTextDescription;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setStartAtZero(boolean startAtZero) {
        this.startAtZero = startAtZero;
    }

    public void setDoubleTapToZoomEnabled(boolean doubleTapToZoomEnabled) {
        this.doubleTapToZoomEnabled = doubleTapToZoomEnabled;
    }

    public void setDrawYValues(boolean drawYValues) {
        this.drawYValues = drawYValues;
    }

    public void setDrawBorder(boolean drawBorder) {
        this.drawBorder = drawBorder;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    public void setBorderPositions(BorderPosition[] borderPositions) {
        this.borderPositions = borderPositions;
    }

    /**
     * Keeps the paint for the given paint slot (3 is the border).
     */
    public void setPaint(Paint paint, int which) {
        paints[which] = paint;
    }

    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    public void setInvertYAxisEnabled(boolean invertYAxisEnabled) {
        this.invertYAxisEnabled = invertYAxisEnabled;
    }

    public void setHighlightEnabled(boolean highlightEnabled) {
        this.highlightEnabled = highlightEnabled;
    }

    public void setHighlightIndicatorEnabled(boolean highlightIndicatorEnabled) {
        this.highlightIndicatorEnabled = highlightIndicatorEnabled;
    }

    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        this.scaleEnabled = scaleEnabled;
    }

    public void setPinchZoom(boolean pinchZoom) {
        this.pinchZoom = pinchZoom;
    }

    public void setScaleMinima(float scaleX, float scaleY) {
        this.scaleMinimaX = scaleX;
        this.scaleMinimaY = scaleY;
    }

    public void setDrawGridBackground(boolean drawGridBackground) {
        this.drawGridBackground = drawGridBackground;
    }

    public void setGridColor(int gridColor) {
        this.gridColor = gridColor;
    }
}
