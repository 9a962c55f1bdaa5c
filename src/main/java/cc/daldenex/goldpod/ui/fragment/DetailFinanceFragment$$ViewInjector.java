/*
 * Binds the views of the fragment's inflated layout to its fields. inject looks up each view by
 * resource id through the ButterKnife Finder and casts it to the field's type. reset sets the same
 * twenty fields back to null, so the fragment stops holding those views. findRequiredView takes a
 * field description, which it uses in the error it raises when an id is absent from the layout.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import cc.daldenex.goldpod.R;

import com.github.mikephil.charting.charts.LineChart;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class DetailFinanceFragment$$ViewInjector {
  /**
   * source is the root view given to the Finder; the fragment's createView passes its inflated
   * layout through ButterKnife.inject(this, view). Each cast throws ClassCastException if the
   * layout declares a different widget type under that id.
   */
  public static void inject(Finder finder, final cc.daldenex.goldpod.ui.fragment.DetailFinanceFragment target, Object source) {
    View view;
    // The quoted text only labels the error for a missing id, and it need not match the field
    // assigned, as here where the field is chart.
    view = finder.findRequiredView(source, R.id.chart, "field 'mChart'");
    target.chart = (LineChart) view;
    view = finder.findRequiredView(source, R.id.chart2, "field 'mChart2'");
    target.chart2 = (LineChart) view;
    view = finder.findRequiredView(source, R.id.millionIncome, "field 'millionIncome'");
    target.millionIncome = (TextView) view;
    view = finder.findRequiredView(source, R.id.sevenDaysIncome, "field 'sevenDaysIncome'");
    target.sevenDaysIncome = (TextView) view;
    view = finder.findRequiredView(source, R.id.peopleOfPurchased, "field 'peopleOfPurchased'");
    target.peopleOfPurchased = (TextView) view;
    view = finder.findRequiredView(source, R.id.buy, "field 'buy'");
    // The buy id lands in buyButton, which the fragment wires to onBuyButtonClick once a load
    // finishes with a fund.
    target.buyButton = (Button) view;
    view = finder.findRequiredView(source, R.id.companyName, "field 'companyName'");
    target.companyName = (TextView) view;
    view = finder.findRequiredView(source, R.id.fundScale, "field 'fundScale'");
    target.fundScale = (TextView) view;
    view = finder.findRequiredView(source, R.id.sevenDaysIncome2, "field 'sevenDaysIncome2'");
    target.sevenDaysIncome2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.purchasedAmount, "field 'purchasedAmount'");
    target.purchasedAmount = (TextView) view;
    view = finder.findRequiredView(source, R.id.currentDate, "field 'currentDate'");
    target.currentDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.millionIncome2, "field 'millionIncome2'");
    target.millionIncome2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.currentDate2, "field 'currentDate2'");
    target.currentDate2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.forecast, "field 'forecast'");
    target.forecast = (TextView) view;
    view = finder.findRequiredView(source, R.id.calculator, "field 'calculator'");
    target.calculator = (ImageView) view;
    view = finder.findRequiredView(source, R.id.quick_redemption, "field 'quick_redemption'");
    target.quickRedemption = (TextView) view;
    view = finder.findRequiredView(source, R.id.riskLevel, "field 'riskLevel'");
    target.riskLevel = (TextView) view;
    view = finder.findRequiredView(source, R.id.mPtrFrame, "field 'mPtrFrame'");
    // This must be bound before onViewCreated calls initPtrFrame, which configures the frame and
    // schedules its first automatic refresh.
    target.ptrFrame = (PtrClassicFrameLayout) view;
    view = finder.findRequiredView(source, R.id.mViewContainer1, "field 'mViewContainer1'");
    // Stored without a cast because the fragment only toggles its visibility, and it uses
    // viewContainer1 as the target of the pull-down check.
    target.viewContainer1 = view;
    view = finder.findRequiredView(source, R.id.mViewContainer2, "field 'mViewContainer2'");
    target.viewContainer2 = view;
  }

  /**
   * Clears every field that inject set. Fragment code that touches a view field after this call
   * sees null.
   */
  public static void reset(cc.daldenex.goldpod.ui.fragment.DetailFinanceFragment target) {
    target.chart = null;
    target.chart2 = null;
    target.millionIncome = null;
    target.sevenDaysIncome = null;
    target.peopleOfPurchased = null;
    target.buyButton = null;
    target.companyName = null;
    target.fundScale = null;
    target.sevenDaysIncome2 = null;
    target.purchasedAmount = null;
    target.currentDate = null;
    target.millionIncome2 = null;
    target.currentDate2 = null;
    target.forecast = null;
    target.calculator = null;
    target.quickRedemption = null;
    target.riskLevel = null;
    target.ptrFrame = null;
    target.viewContainer1 = null;
    target.viewContainer2 = null;
  }
}
