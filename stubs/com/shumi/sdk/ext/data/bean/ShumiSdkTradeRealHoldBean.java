// Stand-in for the Shumi fund SDK's holdings totals bean (not served by any registry): filled by
// Gson from the stand-in server's JSON, whose keys are these field names.
package com.shumi.sdk.ext.data.bean;

public class ShumiSdkTradeRealHoldBean {
    public double todayIncome;
    public double holdIncome;
    public double holdCityValue;
}
