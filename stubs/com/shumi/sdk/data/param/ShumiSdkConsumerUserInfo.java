// Stand-in for the Shumi fund SDK's consumer user details (not served by any registry): what the
// host app knows of the user, sent to the server when the user is authorised.
package com.shumi.sdk.data.param;

public class ShumiSdkConsumerUserInfo {
    private String realName;
    private String idNumber;
    private String emailAddr;
    private String phoneNum;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setEmailAddr(String emailAddr) {
        this.emailAddr = emailAddr;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }
}
