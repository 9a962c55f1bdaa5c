// Stand-in for the Shumi fund SDK's bound bank cards service (not served by any registry):
// asks the stand-in server at {goldpod.endpoint}/sdk/bankcards.
package com.shumi.sdk.ext.data.service;

import android.content.Context;

import com.shumi.sdk.IShumiSdkDataBridge;
import com.shumi.sdk.ext.data.bean.ShumiSdkTradeBindedBankCardBean;

public class ShumiSdkGetBindBankCardsDataService extends ShumiSdkStandInDataService<ShumiSdkTradeBindedBankCardBean> {

    public ShumiSdkGetBindBankCardsDataService(Context context, IShumiSdkDataBridge dataBridge) {
        super(context, dataBridge, "/sdk/bankcards", ShumiSdkTradeBindedBankCardBean.class);
    }
}
