/*
 * Binds nine of the fragment's layout views by resource id and clears them again. inject looks
 * each id up in source, the root view, and findRequiredView fails with the quoted field
 * description when an id is missing. reset sets the same nine fields back to null. The trade
 * record list is not bound here, because the fragment finds it itself in onViewCreated.
 */
package cc.daldenex.goldpod.ui.fragment;

import butterknife.ButterKnife.Finder;

import cc.daldenex.goldpod.R;

public class FundDetailFragment$$ViewInjector {
	public static void inject(Finder finder, final cc.daldenex.goldpod.ui.fragment.FundDetailFragment target, Object source) {
		target.containerView = finder.findRequiredView(source, R.id.containerView, "field 'containerView'");
		target.todayHoldCityValue = (android.widget.TextView) finder.findRequiredView(source, R.id.todayHoldCityValue, "field 'todayHoldCityValue'");
		target.holdCost = (android.widget.TextView) finder.findRequiredView(source, R.id.holdCost, "field 'holdCost'");
		target.holdTotalIncome = (android.widget.TextView) finder.findRequiredView(source, R.id.holdTotalIncome, "field 'holdTotalIncome'");
		target.unPaidIncome = (android.widget.TextView) finder.findRequiredView(source, R.id.unPaidIncome, "field 'unPaidIncome'");
		target.holdTotalIncomeRate = (android.widget.TextView) finder.findRequiredView(source, R.id.holdTotalIncomeRate, "field 'holdTotalIncomeRate'");
		target.totalShare = (android.widget.TextView) finder.findRequiredView(source, R.id.totalShare, "field 'totalShare'");
		target.bankInfoList = (android.widget.ListView) finder.findRequiredView(source, R.id.bankInfoList, "field 'bankInfoList'");
		// The field name differs from the id: mPtrFrame is bound to fund_detail_ptr_frame.
		target.mPtrFrame = (in.srain.cube.views.ptr.PtrClassicFrameLayout) finder.findRequiredView(source, R.id.fund_detail_ptr_frame, "field 'mPtrFrame'");
	}

	public static void reset(cc.daldenex.goldpod.ui.fragment.FundDetailFragment target) {
		target.containerView = null;
		target.todayHoldCityValue = null;
		target.holdCost = null;
		target.holdTotalIncome = null;
		target.unPaidIncome = null;
		target.holdTotalIncomeRate = null;
		target.totalShare = null;
		target.bankInfoList = null;
		target.mPtrFrame = null;
	}
}
