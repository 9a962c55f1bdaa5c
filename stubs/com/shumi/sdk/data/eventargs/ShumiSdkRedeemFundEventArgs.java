// Stand-in for the Shumi fund SDK's redeem event arguments (not served by any registry): the
// recorded redemption, as the stand-in server answers POST /sdk/trade/redeem.
package com.shumi.sdk.data.eventargs;

public class ShumiSdkRedeemFundEventArgs extends ShumiSdkEventArgs {
    private String applySerial;
    private String fundCode;
    private String fundName;
    private double applySum;
    private String bankCardInfo;
    private String tradeDateTime;
    private boolean quickRedeem;

    public String getApplySerial() {
        return applySerial;
    }

    public String getFundCode() {
        return fundCode;
    }

    public String getFundName() {
        return fundName;
    }

    public double getApplySum() {
        return applySum;
    }

    public String getBankCardInfo() {
        return bankCardInfo;
    }

    public String getTradeDateTime() {
        return tradeDateTime;
    }

    public boolean isQuickRedeem() {
        return quickRedeem;
    }
}
