package cc.daldenex.goldpod.ui.fragment;

import butterknife.ButterKnife.Finder;

/**
 * Binds the fragment's layout views to its fields. findRequiredView throws if a view is missing,
 * naming the field from the description string.
 */
public class FundDetailFragment$$ViewInjector {
	public static void inject(Finder finder, final cc.daldenex.goldpod.ui.fragment.FundDetailFragment target, Object source) {
		target.containerView = finder.findRequiredView(source, 2131362157, "field 'containerView'");
		target.todayHoldCityValue = (android.widget.TextView) finder.findRequiredView(source, 2131362159, "field 'todayHoldCityValue'");
		target.holdCost = (android.widget.TextView) finder.findRequiredView(source, 2131362160, "field 'holdCost'");
		target.holdTotalIncome = (android.widget.TextView) finder.findRequiredView(source, 2131362161, "field 'holdTotalIncome'");
		target.unPaidIncome = (android.widget.TextView) finder.findRequiredView(source, 2131362163, "field 'unPaidIncome'");
		target.holdTotalIncomeRate = (android.widget.TextView) finder.findRequiredView(source, 2131362162, "field 'holdTotalIncomeRate'");
		target.totalShare = (android.widget.TextView) finder.findRequiredView(source, 2131362164, "field 'totalShare'");
		target.bankInfoList = (android.widget.ListView) finder.findRequiredView(source, 2131362165, "field 'bankInfoList'");
		target.mPtrFrame = (in.srain.cube.views.ptr.PtrClassicFrameLayout) finder.findRequiredView(source, 2131362158, "field 'mPtrFrame'");
	}

	/**
	 * Nulls the same nine fields. They must be bound again before any later use.
	 */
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
