// Stand-in for the Shumi fund SDK's apply (trade) records service (not served by any registry):
// asks the stand-in server at {goldpod.endpoint}/sdk/applyrecords with a Param.
package com.shumi.sdk.ext.data.service;

import android.content.Context;

import com.shumi.sdk.IShumiSdkDataBridge;
import com.shumi.sdk.ext.data.bean.ShumiSdkTradeApplyRecordsBean;

public class ShumiSdkApplyRecordsDataService extends ShumiSdkStandInDataService<ShumiSdkTradeApplyRecordsBean> {

    public ShumiSdkApplyRecordsDataService(Context context, IShumiSdkDataBridge dataBridge) {
        super(context, dataBridge, "/sdk/applyrecords", ShumiSdkTradeApplyRecordsBean.class);
    }

    /**
     * The apply records request. Its fields go to the server as form parameters.
     */
    public static class Param {
        /**
         * Page number, starting at 1.
         */
        public Integer PageIndex;
        public Integer PageSize;
        /**
         * Date bounds "yyyy-MM-dd", both inclusive.
         */
        public String StartTime;
        public String EndTime;
    }
}
