// Stand-in for the Shumi fund SDK's holdings totals service (not served by any registry):
// asks the stand-in server at {goldpod.endpoint}/sdk/hold.
package com.shumi.sdk.ext.data.service;

import android.content.Context;

import com.shumi.sdk.IShumiSdkDataBridge;
import com.shumi.sdk.ext.data.bean.ShumiSdkTradeRealHoldBean;

public class ShumiSdkGetRealHoldService extends ShumiSdkStandInDataService<ShumiSdkTradeRealHoldBean> {

    public ShumiSdkGetRealHoldService(Context context, IShumiSdkDataBridge dataBridge) {
        super(context, dataBridge, "/sdk/hold", ShumiSdkTradeRealHoldBean.class);
    }
}
