// Stand-in for the Shumi fund SDK's purchase parameter (not served by any registry): what the
// trading screen is told to buy. Serializable, so it travels in the trading Activity's extras.
package com.shumi.sdk.data.param.trade.general;

import java.io.Serializable;

public class ShumiSdkPurchaseFundParam implements Serializable {
    public String fundCode;
    public String fundName;
    public String riskLevel;

    public void setParam(String tradeType, String fundCode, String fundName) {
        this.fundCode = fundCode;
        this.fundName = fundName;
    }

    public void setParam(String tradeType, String fundCode, String fundName, String riskLevel, String chargeType, String fundType) {
        setParam(tradeType, fundCode, fundName);
        this.riskLevel = riskLevel;
    }
}
