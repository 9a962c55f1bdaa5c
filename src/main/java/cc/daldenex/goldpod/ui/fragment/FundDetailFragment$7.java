/*
 * Receives the share holdings and rebuilds the bank list from them. The full response is kept in
 * fundShares, but the adapter is cleared and refilled only with items whose FundCode matches the
 * shown fund, one row for each match. On success it joins the two-flag handshake with the records
 * handler. On error it shows a dialog and ends the refresh.
 */
package cc.daldenex.goldpod.ui.fragment;

import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.ui.view.ShowMessageDialog;

import com.shumi.sdk.data.service.openapi.IShumiSdkOpenApiDataServiceHandler;
import com.shumi.sdk.ext.data.bean.ShumiSdkTradeFundSharesBean;

class FundDetailFragment$7 implements IShumiSdkOpenApiDataServiceHandler {

	final FundDetailFragment fragment;

	FundDetailFragment$7(FundDetailFragment fragmentVal){
		fragment = fragmentVal;
	}

	@Override
	public void onGetData(Object dataIn, Object holder) {
		fragment.fundShares = fragment.shumiSdkGetFundSharesDataService.getData(dataIn);

		fragment.bankInfoAdapter.clear();
		for (ShumiSdkTradeFundSharesBean.Item item : fragment.fundShares.getItems()) {
			if (item.FundCode.equals(fragment.fundItem.fundCode)) {
				fragment.bankInfoAdapter.add(item);
			}
		}

		// finish the pull-to-refresh once both shares and records have arrived
		fragment.sharesLoaded = true;
		if (fragment.recordsLoaded) {
			fragment.mPtrFrame.refreshComplete();

			// Clearing both flags lets the next refresh start the handshake again.
			fragment.sharesLoaded = false;
			fragment.recordsLoaded = false;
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
