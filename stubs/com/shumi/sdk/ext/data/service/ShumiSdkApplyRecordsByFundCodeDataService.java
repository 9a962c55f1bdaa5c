// Stand-in for the Shumi fund SDK's apply records of one fund service (not served by any registry):
// asks the stand-in server at {goldpod.endpoint}/sdk/applyrecords with a FundCode.
package com.shumi.sdk.ext.data.service;

import android.content.Context;

import com.shumi.sdk.IShumiSdkDataBridge;
import com.shumi.sdk.ext.data.bean.ShumiSdkTradeApplyRecordsBean;

public class ShumiSdkApplyRecordsByFundCodeDataService extends ShumiSdkStandInDataService<ShumiSdkTradeApplyRecordsBean> {

    public ShumiSdkApplyRecordsByFundCodeDataService(Context context, IShumiSdkDataBridge dataBridge) {
        super(context, dataBridge, "/sdk/applyrecords", ShumiSdkTradeApplyRecordsBean.class);
    }

    public static class Param extends ShumiSdkApplyRecordsDataService.Param {
        public String FundCode;
    }
}
