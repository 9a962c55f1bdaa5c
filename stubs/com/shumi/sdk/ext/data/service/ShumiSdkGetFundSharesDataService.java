// Stand-in for the Shumi fund SDK's shares per bank account service (not served by any registry):
// asks the stand-in server at {goldpod.endpoint}/sdk/shares.
package com.shumi.sdk.ext.data.service;

import android.content.Context;

import com.shumi.sdk.IShumiSdkDataBridge;
import com.shumi.sdk.ext.data.bean.ShumiSdkTradeFundSharesBean;

public class ShumiSdkGetFundSharesDataService extends ShumiSdkStandInDataService<ShumiSdkTradeFundSharesBean> {

    public ShumiSdkGetFundSharesDataService(Context context, IShumiSdkDataBridge dataBridge) {
        super(context, dataBridge, "/sdk/shares", ShumiSdkTradeFundSharesBean.class);
    }
}
