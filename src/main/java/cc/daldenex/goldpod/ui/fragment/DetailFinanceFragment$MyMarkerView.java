package cc.daldenex.goldpod.ui.fragment;

import android.content.Context;
import android.widget.TextView;

import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.domain.ChartVo.ChartPoint;

import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.MarkerView;
import com.github.mikephil.charting.utils.ValueFormatter;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Marker for the primary chart. Besides its own bubble, it writes the highlighted value into
 * sevenDaysIncome2 and that point's date into currentDate.
 */
class DetailFinanceFragment$MyMarkerView extends MarkerView {
  final DetailFinanceFragment fragment;

  private ValueFormatter valueFormatter;

  /**
   * Constructor. Sets up the MarkerView with a custom layout resource.
   *
   * @param context
   * @param layoutResource the layout resource to use for the MarkerView
   */
  public DetailFinanceFragment$MyMarkerView(DetailFinanceFragment fragment, Context context, int layoutResource, ValueFormatter format) {
    super(context, layoutResource);
    this.fragment = fragment;
    this.valueFormatter = format;

    this.valueText = (TextView) this
          .findViewById(R.id.value_text);
    // this markerview only displays a textview

    super.setOffsets(getXOffset(), getYOffset());
  }

  private TextView valueText;

  // callbacks every time the MarkerView is redrawn, can be used to update the
  // content (user-interface)
  @Override
  public void refreshContent(Entry e, int dataSetIndex) {
    // Candle entries show only their high and leave the fragment untouched. The line data built by
    // the fragment uses plain entries, so it takes the else branch.
    if (e instanceof CandleEntry) {

      CandleEntry ce = (CandleEntry) e;

      this.valueText.setText("" + valueFormatter.getFormattedValue(ce.getHigh()));

    } else {

      fragment.sevenDaysIncome2.setText("" + valueFormatter
              .getFormattedValue(e.getVal()));

      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

      List<ChartPoint> pts = fragment.primaryChartData.getPoints();
      // The X index is a position in primaryChartData's point list. It matches only while that
      // list is the one the chart was built from.
      fragment.currentDate.setText(sdf.format(pts.get(e.getXIndex()).getDate()));

      this.valueText.setText("" + valueFormatter.getFormattedValue(e.getVal()));
    }
  }

  @Override
  public float getXOffset() {
    // this will center the marker-view horizontally
    return -(getWidth() / 2);
  }

  @Override
  public float getYOffset() {

    // this will cause the marker-view to be above the selected value
    return -getHeight();
  }
}
