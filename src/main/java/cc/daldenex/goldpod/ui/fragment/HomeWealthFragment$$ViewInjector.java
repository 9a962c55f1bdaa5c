/*
 * ButterKnife view binder for HomeWealthFragment. inject looks up twelve views in the given source
 * by resource id and casts each one onto the matching fragment field, and reset sets those same
 * twelve fields back to null. The fragment calls ButterKnife.inject from createView, so none of
 * these view fields can be used before that call.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.daldenex.goldpod.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class HomeWealthFragment$$ViewInjector {
	/**
	 * findRequiredView fails when an id is absent instead of returning null, and it uses the
	 * quoted field description in its error; a view of the wrong type fails at the cast.
	 */
	public static void inject(ButterKnife.Finder finder, HomeWealthFragment target, Object source) {
		target.todayIncomeText = (TextView)finder.findRequiredView(source, R.id.home_wealth_today_income, "field 'todayIncomeText'");
		target.totalIncomeText = (TextView)finder.findRequiredView(source, R.id.home_wealth_total_income, "field 'totalIncomeText'");
		target.holdCityValueText = (TextView)finder.findRequiredView(source, R.id.home_wealth_hold_city_value, "field 'holdCityValueText'");
		target.ptrFrame = (PtrClassicFrameLayout)finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrame'");
		target.dataList = (ListView)finder.findRequiredView(source, R.id.home_wealth_list, "field 'dataList'");
		target.tradeRecordTextView = (TextView)finder.findRequiredView(source, R.id.tradeRecord, "field 'tradeRecordTextView'");
		target.totalIncomeLayout = (LinearLayout)finder.findRequiredView(source, R.id.totalIncome, "field 'totalIncomeLayout'");
		target.myBeanLayout = (LinearLayout)finder.findRequiredView(source, R.id.my_bean_linear_layout, "field 'myBeanLayout'");
		target.yesterdayIncomeLayout = (LinearLayout)finder.findRequiredView(source, R.id.yesterdayIncome, "field 'yesterdayIncomeLayout'");
		target.myBeanNumText = (TextView)finder.findRequiredView(source, R.id.mybean_num, "field 'myBeanNumText'");
		target.signButton = (ImageButton)finder.findRequiredView(source, R.id.sign_button, "field 'signButton'");
		target.signLabelDetail = (TextView)finder.findRequiredView(source, R.id.sign_label_detail, "field 'signLabelDetail'");
	}

	/**
	 * Clears every field that inject sets, so a field added to inject needs a matching line here.
	 */
	public static void reset(HomeWealthFragment target) {
		target.todayIncomeText = null;
		target.totalIncomeText = null;
		target.holdCityValueText = null;
		target.ptrFrame = null;
		target.dataList = null;
		target.tradeRecordTextView = null;
		target.totalIncomeLayout = null;
		target.myBeanLayout = null;
		target.yesterdayIncomeLayout = null;
		target.myBeanNumText = null;
		target.signButton = null;
		target.signLabelDetail = null;
	}
}
