// Stand-in for the Shumi fund SDK's authorised event arguments (not served by any registry): the new
// account's credentials and details, as the stand-in server answers POST /sdk/authorize.
package com.shumi.sdk.data.eventargs;

public class ShumiSdkAuthorizedEventArgs extends ShumiSdkEventArgs {
    private String accessToken;
    private String accessTokenSecret;
    private String userName;
    private String realName;
    private String idNumber;
    private String bankName;
    private String bankCard;
    private String bankSerial;
    private String mobile;
    private String emailAddr;

    public String getAccessToken() {
        return accessToken;
    }

    public String getAccessTokenSecret() {
        return accessTokenSecret;
    }

    public String getUserName() {
        return userName;
    }

    public String getRealName() {
        return realName;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankCard() {
        return bankCard;
    }

    public String getBankSerial() {
        return bankSerial;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmailAddr() {
        return emailAddr;
    }
}
