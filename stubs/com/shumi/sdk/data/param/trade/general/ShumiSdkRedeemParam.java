// Stand-in for the Shumi fund SDK's redeem parameter (not served by any registry): which shares of
// which bank account the trading screen is told to redeem. Serializable, so it travels in the
// trading Activity's extras.
package com.shumi.sdk.data.param.trade.general;

import java.io.Serializable;

public class ShumiSdkRedeemParam implements Serializable {
    public String fundCode;
    public String fundName;
    public String tradeAccount;
    public String shareType;
    public double usableRemainShare;
    public String bankName;
    public String bankAccount;

    public void setParam(String fundCode, String fundName, String tradeAccount, String shareType,
                         double usableRemainShare, String bankName, String bankAccount) {
        this.fundCode = fundCode;
        this.fundName = fundName;
        this.tradeAccount = tradeAccount;
        this.shareType = shareType;
        this.usableRemainShare = usableRemainShare;
        this.bankName = bankName;
        this.bankAccount = bankAccount;
    }
}
