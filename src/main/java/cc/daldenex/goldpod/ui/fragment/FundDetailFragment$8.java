/*
 * Receives one page of trade records. The reload flag, fixed when the request was posted, decides
 * whether this is a fresh first page or a page to append. Paging depends on the page size of 10
 * set in createView: only a page of exactly 10 items marks more as available and advances
 * PageIndex.
 */
package cc.daldenex.goldpod.ui.fragment;

import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.ui.view.ShowMessageDialog;

import com.shumi.sdk.data.service.openapi.IShumiSdkOpenApiDataServiceHandler;
import com.shumi.sdk.ext.data.bean.ShumiSdkTradeApplyRecordsBean;

class FundDetailFragment$8 implements IShumiSdkOpenApiDataServiceHandler {
	final FundDetailFragment fragment;
	final boolean reload;

	FundDetailFragment$8(FundDetailFragment fragmentVal, boolean reloadVal){
		fragment = fragmentVal;
		reload = reloadVal;
	}

	@Override
	public void onGetData(Object dataIn, Object holder) {
		ShumiSdkTradeApplyRecordsBean callBackData = (ShumiSdkTradeApplyRecordsBean)dataIn;

		// The adapter is cleared here and refilled from applyRecords in both branches, so a second
		// page of 4 after a first page of 10 leaves all 14 records shown.
		fragment.tradeRecordAdapter.clear();

		if (reload) {
			// On reload, the response's list replaces the accumulated one, and later pages are
			// appended to that same list.
			fragment.applyRecords.Items = callBackData.Items;
			fragment.tradeRecordAdapter.addAll(fragment.applyRecords.Items);

			fragment.recordsLoaded = true;
			if (fragment.sharesLoaded) {
				fragment.mPtrFrame.refreshComplete();

				fragment.sharesLoaded = false;
				fragment.recordsLoaded = false;
			}

			// a full page means there may be more records to load
			if (fragment.applyRecords.Items.size() == 10) {
				fragment.tradeRecordList.setHasMore(true);
				++fragment.applyRecordsParam.PageIndex;
			} else {
				fragment.tradeRecordList.setHasMore(false);
				fragment.tradeRecordList.onBottomComplete();
			}
		} else {
			fragment.applyRecords.Items.addAll(callBackData.Items);
			fragment.tradeRecordAdapter.addAll(fragment.applyRecords.Items);

			if (callBackData.Items.size() < 10) {
				fragment.tradeRecordList.setHasMore(false);
			} else {
				++fragment.applyRecordsParam.PageIndex;
			}

			fragment.tradeRecordList.onBottomComplete();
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
