/*
 * Shows one fund's holding detail: a value summary, per-bank share rows with purchase and redeem
 * buttons, and a paged list of trade records, all refreshed through a pull-to-refresh frame.
 * onCreate injects the three data services. createView binds the views and builds the title bar,
 * the bank adapter, the paging parameters and the redeem popup. onViewCreated sets up the record
 * list and schedules the first automatic refresh. Each refresh posts the summary, shares and
 * first-page records requests, and the handlers write results back into this fragment's fields.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.accounts.AccountsException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.daldenex.goldpod.Injector;
import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.authenticator.AccountUtils;
import cc.daldenex.goldpod.ui.view.DropDownListView;

import com.shumi.sdk.data.param.trade.general.ShumiSdkRedeemParam;
import com.shumi.sdk.ext.data.bean.ShumiSdkTradeApplyRecordsBean;
import com.shumi.sdk.ext.data.bean.ShumiSdkTradeFundSharesBean;
import com.shumi.sdk.ext.data.bean.ShumiSdkTradeRealFundGatherBean;
import com.shumi.sdk.ext.data.service.ShumiSdkApplyRecordsByFundCodeDataService;
import com.shumi.sdk.ext.data.service.ShumiSdkGetFundSharesDataService;
import com.shumi.sdk.ext.data.service.ShumiSdkGetRealFundGatherService;

import in.srain.cube.mints.base.TitleBaseFragment;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.io.IOException;

import javax.inject.Inject;

public class FundDetailFragment extends TitleBaseFragment {
	protected View containerView;
	protected TextView todayHoldCityValue;
	protected TextView holdCost;
	protected TextView holdTotalIncome;
	protected TextView unPaidIncome;
	protected TextView holdTotalIncomeRate;
	protected TextView totalShare;
	protected ListView bankInfoList;
	protected PtrClassicFrameLayout mPtrFrame;

	@Inject protected ShumiSdkGetRealFundGatherService shumiSdkGetRealFundGatherService;
	@Inject protected ShumiSdkGetFundSharesDataService shumiSdkGetFundSharesDataService;
	@Inject protected ShumiSdkApplyRecordsByFundCodeDataService shumiSdkApplyRecordsByFundCodeDataService;

	DropDownListView tradeRecordList;
	/**
	 * The fund being shown, read from mDataIn in createView; its fundCode filters the responses
	 * and keys the records query.
	 */
	ShumiSdkTradeRealFundGatherBean.Item fundItem;
	ShumiSdkTradeFundSharesBean fundShares;
	FundDetailFragment$BankInfoDataAdapater bankInfoAdapter;
	FundDetailFragment$TradeRecordDataAdapater tradeRecordAdapter;
	/**
	 * Set by the shares and records handlers on success; whichever arrives second ends the refresh
	 * and clears both flags.
	 */
	boolean sharesLoaded;
	boolean recordsLoaded = false;
	ShumiSdkApplyRecordsByFundCodeDataService.Param applyRecordsParam;
	ShumiSdkTradeApplyRecordsBean applyRecords = new ShumiSdkTradeApplyRecordsBean();
	PopupWindow popupWindow;
	View popupView;
	/**
	 * Built by the bank row's redeem button and read by both popup buttons.
	 */
	ShumiSdkRedeemParam redeemParam;

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.layout_fund_detail, container, false);

		ButterKnife.inject(this, view);

		// mDataIn must hold a ShumiSdkTradeRealFundGatherBean.Item. Any other type fails this
		// cast, and null fails at the title lines below.
		fundItem = (ShumiSdkTradeRealFundGatherBean.Item)mDataIn;

		View customizedTitleView = inflater.inflate(R.layout.view_header_title2, null);
		TextView customizedTitle = (TextView)customizedTitleView.findViewById(R.id.title_header_tv_title);
		TextView customizedSubTitle = (TextView)customizedTitleView.findViewById(R.id.title_header_tv_sub_title);
		customizedTitle.setText(fundItem.fundSimpleName);
		customizedSubTitle.setText(fundItem.fundCode);
		mTitleHeaderBar.setCustomizedCenterView(customizedTitleView);

		// Customized Hint
		{
			LinearLayout viewHint = new LinearLayout(getContext());
			viewHint.setGravity(Gravity.CENTER);
			TextView hintText = new TextView(getContext());
			hintText.setText("详细");
			hintText.setTextSize(17);
			hintText.setGravity(Gravity.CENTER);
			hintText.setTextColor(Color.parseColor("#FFFFFF"));
			hintText.setLayoutParams( new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			viewHint.addView(hintText);

			mTitleHeaderBar.setCustomizedRightView(viewHint);
		}
		mTitleHeaderBar.setClickable(true);
		customizedTitleView.setOnClickListener(null);
		mTitleHeaderBar.getRightViewContainer().setOnClickListener(new FundDetailFragment$1(this));

		bankInfoAdapter = new FundDetailFragment$BankInfoDataAdapater(this, getActivity());
		bankInfoList.setAdapter(bankInfoAdapter);

		// PageSize 10 must match the full-page test in the records handler, which compares each
		// page's length with 10 to decide whether more pages exist.
		applyRecordsParam = new ShumiSdkApplyRecordsByFundCodeDataService.Param();
		applyRecordsParam.PageIndex = 1;
		applyRecordsParam.PageSize = 10;
		applyRecordsParam.FundCode = fundItem.fundCode;
		applyRecordsParam.StartTime = "0001-01-01";
		applyRecordsParam.EndTime = "9999-01-01";

		popupView = inflater.inflate(R.layout.view_redeem_popup_window, null);
		popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// On older Android versions a popup closes on an outside touch only if it has a
		// background, hence the empty BitmapDrawable.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setOnDismissListener(new FundDetailFragment$2(this));

		popupView.findViewById(R.id.redeem_amount).setOnClickListener(new FundDetailFragment$3(this));

		popupView.findViewById(R.id.redeem_share).setOnClickListener(new FundDetailFragment$4(this));

		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection runs here, before the views exist, so the services are set before the first
		// refresh calls loadFundData.
		Injector.inject(this);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		tradeRecordList = (DropDownListView)view.findViewById(R.id.fund_detail_trade_record_list);
		tradeRecordAdapter = new FundDetailFragment$TradeRecordDataAdapater(this, getActivity());
		tradeRecordList.setAdapter(tradeRecordAdapter);
		tradeRecordList.setOnBottomListener(new FundDetailFragment$5(this));

		initPtrFrame(view);
	}

	void loadFundData() {
		// A new handler is set before each post, and the two requests are posted back to back. The
		// flag handshake does not assume which of the two responses arrives first.
		shumiSdkGetRealFundGatherService.setDataServiceCallback(new FundDetailFragment$6(this));

		shumiSdkGetRealFundGatherService.post(null);

		shumiSdkGetFundSharesDataService.setDataServiceCallback(new FundDetailFragment$7(this));
		shumiSdkGetFundSharesDataService.post(null);
	}

	private void loadApplyRecords(boolean reload) {
		// The handler captures reload, so its response is treated either as a first page or as a
		// page to append.
		shumiSdkApplyRecordsByFundCodeDataService.setDataServiceCallback(new FundDetailFragment$8(this, reload));

		if (reload) {
			// Only a reload goes back to page 1; a next-page request reuses the PageIndex that the
			// last full page advanced.
			applyRecordsParam.PageIndex = 1;
		}

		shumiSdkApplyRecordsByFundCodeDataService.post(applyRecordsParam);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 10000 is the login request started when the user isn't signed in
		if (10000 == requestCode) {
			if (AccountUtils.isLoggedIn()) {
				mPtrFrame.autoRefresh();
			}
		} else {
			// Any other request code triggers a refresh whatever the result code.
			mPtrFrame.autoRefresh();
		}
	}

	private void initPtrFrame(View view) {
		// header
		mPtrFrame.setLastUpdateTimeRelateObject(this);
		mPtrFrame.setPtrHandler(new FundDetailFragment$9(this));

		// Resistance 1.7 makes the header move less than the finger, and a refresh starts once the
		// pull passes 1.2 times the header height.
		mPtrFrame.setResistance(1.7f);
		mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
		mPtrFrame.setDurationToClose(200);
		mPtrFrame.setDurationToCloseHeader(1000);

		mPtrFrame.setPullToRefresh(false);

		mPtrFrame.setKeepHeaderWhenRefresh(true);

		// The first refresh is posted rather than run here, so it starts 150 ms later from the
		// frame's message queue, after this setup returns.
		mPtrFrame.postDelayed(new FundDetailFragment$10(this), 150);
	}

	/**
	 * true restarts from page 1 and replaces the record list; false appends the next page.
	 */
	protected void loadTradeRecords(boolean refresh) throws IOException, AccountsException {
		loadApplyRecords(refresh);
	}
}
