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
 * Marker for the secondary chart. It writes the highlighted value into millionIncome2 and that
 * point's date into currentDate2.
 */
class DetailFinanceFragment$MyMarkerView2 extends MarkerView {
  final DetailFinanceFragment fragment;

  private ValueFormatter valueFormatter;

  /**
   * Constructor. Sets up the MarkerView with a custom layout resource.
   *
   * @param context
   * @param layoutResource the layout resource to use for the MarkerView
   */
  public DetailFinanceFragment$MyMarkerView2(DetailFinanceFragment fragment, Context context, int layoutResource, ValueFormatter format) {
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
    // the fragment takes the else branch.
    if (e instanceof CandleEntry) {

      CandleEntry ce = (CandleEntry) e;
      this.valueText.setText("" + valueFormatter.getFormattedValue(ce.getHigh()));

    } else {
      fragment.millionIncome2.setText("" + valueFormatter.getFormattedValue(e.getVal()));

      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
      // The X index is a position in secondaryChartData's point list. It matches only while that
      // list is the one chart2 was built from.
      List<ChartPoint> pts = fragment.secondaryChartData.getPoints();
      fragment.currentDate2.setText(sdf.format(pts.get(e.getXIndex()).getDate()));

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
