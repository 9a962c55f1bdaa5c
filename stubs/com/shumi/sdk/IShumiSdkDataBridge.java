// Stand-in for the Shumi fund SDK's data bridge interface (not served by any registry): what the
// SDK asks the host app for (credentials, user details) and the trade events it reports back.
package com.shumi.sdk;

import com.shumi.sdk.data.eventargs.ShumiSdkAddBankCardEventArgs;
import com.shumi.sdk.data.eventargs.ShumiSdkAuthorizedEventArgs;
import com.shumi.sdk.data.eventargs.ShumiSdkBuyFundEventArgs;
import com.shumi.sdk.data.eventargs.ShumiSdkCancelOrderEventArgs;
import com.shumi.sdk.data.eventargs.ShumiSdkEventArgs;
import com.shumi.sdk.data.eventargs.ShumiSdkRedeemFundEventArgs;
import com.shumi.sdk.data.param.ShumiSdkConsumerUserInfo;

public interface IShumiSdkDataBridge {

    String getConsumerKey();

    String getConsumerSecret();

    /**
     * Identifies the signed-in account to the server; empty or null until the user is authorised.
     */
    String getAccessToken();

    String getAccessTokenSecret();

    ShumiSdkConsumerUserInfo getConsumerUserInfo();

    void onSdkEvtAuthorized(ShumiSdkAuthorizedEventArgs authorizedEventArgs);

    void onSdkEvtBuySuccessed(ShumiSdkBuyFundEventArgs buyFundEventArgs);

    void onSdkEvtRedeemSuccessed(ShumiSdkRedeemFundEventArgs redeemFundEventArgs);

    void onSdkEvtCancelOrderSuccessed(ShumiSdkCancelOrderEventArgs cancelOrderArgs);

    void onSdkEvtAddBankCardSuccessed(ShumiSdkAddBankCardEventArgs addBankCardEventArgs);

    void onSdkEvtNotHandled(ShumiSdkEventArgs arg);
}
