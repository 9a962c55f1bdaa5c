// Stand-in for the Shumi fund SDK's per-fund holdings and income service (not served by any registry):
// asks the stand-in server at {goldpod.endpoint}/sdk/hold/funds.
package com.shumi.sdk.ext.data.service;

import android.content.Context;

import com.shumi.sdk.IShumiSdkDataBridge;
import com.shumi.sdk.ext.data.bean.ShumiSdkTradeRealFundGatherBean;

public class ShumiSdkGetRealFundGatherService extends ShumiSdkStandInDataService<ShumiSdkTradeRealFundGatherBean> {

    public ShumiSdkGetRealFundGatherService(Context context, IShumiSdkDataBridge dataBridge) {
        super(context, dataBridge, "/sdk/hold/funds", ShumiSdkTradeRealFundGatherBean.class);
    }
}
