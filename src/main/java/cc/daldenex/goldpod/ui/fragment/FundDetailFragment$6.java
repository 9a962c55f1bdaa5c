/*
 * Receives the real-time fund summary and fills the fragment's six summary TextViews for the fund
 * being shown. A successful response neither ends the pull-to-refresh nor touches the load flags,
 * because the shares and records handlers own those. On error it shows a message dialog and ends
 * the refresh.
 */
package cc.daldenex.goldpod.ui.fragment;

import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.ui.view.ShowMessageDialog;

import com.shumi.sdk.data.service.openapi.IShumiSdkOpenApiDataServiceHandler;
import com.shumi.sdk.ext.data.bean.ShumiSdkTradeRealFundGatherBean;

import java.text.DecimalFormat;

class FundDetailFragment$6 implements IShumiSdkOpenApiDataServiceHandler {

	final FundDetailFragment fragment;

	FundDetailFragment$6(FundDetailFragment fragmentVal){
		fragment = fragmentVal;
	}

	@Override
	public void onGetData(Object dataIn, Object holder) {
		ShumiSdkTradeRealFundGatherBean bean = fragment.shumiSdkGetRealFundGatherService.getData(dataIn);

		// Only the first item whose code equals the shown fund's code is used; if none match, the
		// views keep their previous text.
		for (ShumiSdkTradeRealFundGatherBean.Item item : bean.getItems()) {
			if (item.fundCode.equals(fragment.fundItem.fundCode)) {

				DecimalFormat format = new DecimalFormat("0.00");
				fragment.todayHoldCityValue.setText(format.format(item.todayHoldCityValue) + "元");
				fragment.holdCost.setText(format.format(item.holdCost) + "元");
				fragment.holdTotalIncome.setText(format.format(item.holdTotalIncome) + "元");
				fragment.unPaidIncome.setText(format.format(item.unPaidIncome) + "元");
				// The rate arrives as a fraction, so 0.0523 becomes 5.23 before the percent sign
				// is added.
				fragment.holdTotalIncomeRate.setText(format.format(item.holdTotalIncomeRate * 100) + "%");
				fragment.totalShare.setText(format.format(item.totalShare) + "份");
				break;
			}
		}
	}

	@Override
	public void onGetError(int errorCode, String errorMsg, Throwable tr, Object holder) {
		ShowMessageDialog.show(fragment.getActivity(),
				1000,
				R.string.app_name,
				"网络异常",
				"请稍后再试!");

		fragment.mPtrFrame.refreshComplete();
	}

}
