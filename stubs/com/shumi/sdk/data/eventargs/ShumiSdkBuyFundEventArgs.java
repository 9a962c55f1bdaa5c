// Stand-in for the Shumi fund SDK's purchase event arguments (not served by any registry): the
// recorded purchase, as the stand-in server answers POST /sdk/trade/purchase.
package com.shumi.sdk.data.eventargs;

public class ShumiSdkBuyFundEventArgs extends ShumiSdkEventArgs {
    private String applySerial;
    private String fundCode;
    private String fundName;
    private double applySum;
    private String bankSerial;
    private String bankName;
    private String bankAcco;
    private String dateTime;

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

    public String getBankSerial() {
        return bankSerial;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankAcco() {
        return bankAcco;
    }

    public String getDateTime() {
        return dateTime;
    }
}
