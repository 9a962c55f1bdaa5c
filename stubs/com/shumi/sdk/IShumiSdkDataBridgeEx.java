// Stand-in for the Shumi fund SDK's extended data bridge interface (not served by any registry):
// the further events a bridge can receive.
package com.shumi.sdk;

import com.shumi.sdk.data.eventargs.ShumiSdkChangeMobileEventArgs;
import com.shumi.sdk.data.eventargs.ShumiSdkCreateOrderEventArgs;
import com.shumi.sdk.data.eventargs.ShumiSdkEventArgs;

public interface IShumiSdkDataBridgeEx extends IShumiSdkDataBridge {

    void onSdkEvtRegularInvestFundSuccess(ShumiSdkEventArgs arg);

    void onSdkEvtModifyRegularInvestFundSuccess(ShumiSdkEventArgs arg);

    void onSdkEvtTransformFundSuccess(ShumiSdkEventArgs arg);

    void onSdkEvtChangeMobileSuccessed(ShumiSdkChangeMobileEventArgs changeMobileEvent);

    void onSdkEvtCreateOrderSuccessed(ShumiSdkCreateOrderEventArgs createOrderEvent);
}
