/*
 * Screen listing the user's trade apply records in pages of ten, with pull-to-refresh at the top
 * and more loading at the bottom. onCreate injects mDataService and builds the shared
 * requestParam. createView binds ptrFrame, and onViewCreated sets up the hidden list, its adapter
 * and the bottom listener before initPtrFrame schedules an automatic first refresh. Each
 * requestRecords call installs a callback that updates records, the adapter and PageIndex.
 * Returning from login with a session starts another refresh.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cc.daldenex.goldpod.Injector;
import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.authenticator.AccountUtils;
import cc.daldenex.goldpod.ui.view.DropDownListView;

import com.shumi.sdk.ext.data.bean.ShumiSdkTradeApplyRecordsBean;
import com.shumi.sdk.ext.data.service.ShumiSdkApplyRecordsDataService;

import in.srain.cube.mints.base.TitleBaseFragment;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import javax.inject.Inject;

public class TradeRecordListFragment extends TitleBaseFragment
{
	@Inject protected ShumiSdkApplyRecordsDataService mDataService;
	protected PtrClassicFrameLayout ptrFrame;

	/**
	 * Holds every record loaded so far. The callback replaces Items on a refresh and appends to it
	 * on later pages.
	 */
	ShumiSdkTradeApplyRecordsBean records = new ShumiSdkTradeApplyRecordsBean();
	ShumiSdkApplyRecordsDataService.Param requestParam;

	DropDownListView listView;
	TradeRecordListFragment$TradeRecordDataAdapater dataAdapter;

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_trade_record_list, container, false);
		// This must run before initPtrFrame, which uses the ptrFrame set here.
		ButterKnife.inject(this, view);

		mTitleHeaderBar.setClickable(true);
		setHeaderTitle(R.string.header_text_user_trade_record);

		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		this.listView = (DropDownListView)view.findViewById(R.id.trade_transaction_listView);
		// The list stays hidden until the callback holds at least one record.
		this.listView.setVisibility(View.INVISIBLE);

		this.dataAdapter = new TradeRecordListFragment$TradeRecordDataAdapater(this, getActivity());
		this.listView.setAdapter(dataAdapter);
		this.listView.setOnBottomListener(new TradeRecordListFragment$1(this));

		this.initPtrFrame(view);
	}

	void requestRecords(final boolean refresh)
	{
		// Each call gets a new callback that carries this call's refresh flag.
		mDataService.setDataServiceCallback(new TradeRecordListFragment$2(this, refresh));

		if (refresh)
		{
			// A refresh always restarts at page one. A bottom load posts whatever PageIndex the
			// last full page left.
			requestParam.PageIndex = 1;
		}
		mDataService.post(requestParam);
	}

	private void initPtrFrame(View view)
	{
		ptrFrame.setLastUpdateTimeRelateObject(this);
		ptrFrame.setPtrHandler(new TradeRecordListFragment$3(this));
		ptrFrame.setResistance(1.7f);
		ptrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
		ptrFrame.setDurationToClose(200);
		ptrFrame.setDurationToCloseHeader(1000);
		// With false, the refresh starts when the user releases the pull, not while still pulling.
		ptrFrame.setPullToRefresh(false);
		ptrFrame.setKeepHeaderWhenRefresh(true);
		ptrFrame.postDelayed(new TradeRecordListFragment$4(this), 150);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Injection must happen before any requestRecords call, because that method uses
		// mDataService.
		Injector.inject(this);

		//初始化请求参数
		this.requestParam = new ShumiSdkApplyRecordsDataService.Param();
		//当前页码,从1开始计算
		this.requestParam.PageIndex = 1;
		//每页多少条
		this.requestParam.PageSize = 10;
		//交易开始日期
		this.requestParam.StartTime = "0001-01-01";
		//交易结束日期
		this.requestParam.EndTime = "9999-01-01";
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// 10000 is the request code used when starting the login screen
		if (10000 == requestCode)
		{
			if (AccountUtils.isLoggedIn())
			{
				this.ptrFrame.autoRefresh();
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}
}
