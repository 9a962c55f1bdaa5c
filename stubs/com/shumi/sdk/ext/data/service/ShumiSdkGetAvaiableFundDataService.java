// Stand-in for the Shumi fund SDK's available funds service (not served by any registry):
// asks the stand-in server at {goldpod.endpoint}/sdk/funds. No screen reads its answer, so it
// stays raw JSON.
package com.shumi.sdk.ext.data.service;

import android.content.Context;

import com.google.gson.JsonObject;
import com.shumi.sdk.IShumiSdkDataBridge;

public class ShumiSdkGetAvaiableFundDataService extends ShumiSdkStandInDataService<JsonObject> {

    public ShumiSdkGetAvaiableFundDataService(Context context, IShumiSdkDataBridge dataBridge) {
        super(context, dataBridge, "/sdk/funds", JsonObject.class);
    }
}
