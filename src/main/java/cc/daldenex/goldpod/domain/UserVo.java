/*
 * Session record that AccountUtils stores as JSON and reloads, keyed by field name. Every field,
 * token and the shumi_ values included, survives a restart, and renaming a field drops its saved
 * value. nickName and most shumi_ identity and bank fields have setters but no getters, so they
 * are read only through serialization. mobilePhoneNo and mobileDisplayNo have only getters and
 * come from deserialization.
 */
package cc.daldenex.goldpod.domain;

/**
 * The logged-in user. certify is "1" once the trading account is authorised, gestureOpened
 * "1" while gesture login is on; token is the "token=..." session cookie kept from login; the
 * shumi_ fields come from the trading SDK's authorisation.
 */
public class UserVo {

    private String mobilePhoneNo;

    private String mobileDisplayNo;

    private String userName;

    private String nickName;

    private String idCardNo;

    private String certify;

    /**
     * Set through AccountUtils.saveGestureOpened, which also stores it. Calling setGestureOpened
     * alone changes only the object in memory until the next saveUser.
     */
    private String gestureOpened;

    private String token;

    private String shumi_tokenKey;

    private String shumi_tokenSecret;

    private String shumi_userName;

    private String shumi_realName;

    private String shumi_idNumber;

    private String shumi_bankName;

    private String shumi_bankCardNo;

    private String shumi_bankSerial;

    private String shumi_phoneNum;

    private String shumi_email;

    /**
     * No setter: set only by deserializing a login response or the saved JSON.
     * AccountUtils.saveUser copies it to the key that outlives logout.
     */
    public String getMobilePhoneNo() {
        return mobilePhoneNo;
    }

    public String getMobileDisplayNo() {
        return mobileDisplayNo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getCertify() {
        return certify;
    }

    public void setCertify(String certify) {
        this.certify = certify;
    }

    public String getGestureOpened() {
        return gestureOpened;
    }

    public void setGestureOpened(String gestureOpened) {
        this.gestureOpened = gestureOpened;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getShumi_tokenKey() {
        return shumi_tokenKey;
    }

    public void setShumi_tokenKey(String shumi_tokenKey) {
        this.shumi_tokenKey = shumi_tokenKey;
    }

    public String getShumi_tokenSecret() {
        return shumi_tokenSecret;
    }

    public void setShumi_tokenSecret(String shumi_tokenSecret) {
        this.shumi_tokenSecret = shumi_tokenSecret;
    }

    public void setShumi_userName(String shumi_userName) {
        this.shumi_userName = shumi_userName;
    }

    public void setShumi_realName(String shumi_realName) {
        this.shumi_realName = shumi_realName;
    }

    public void setShumi_idNumber(String shumi_idNumber) {
        this.shumi_idNumber = shumi_idNumber;
    }

    public void setShumi_bankName(String shumi_bankName) {
        this.shumi_bankName = shumi_bankName;
    }

    public void setShumi_bankCardNo(String shumi_bankCardNo) {
        this.shumi_bankCardNo = shumi_bankCardNo;
    }

    public void setShumi_bankSerial(String shumi_bankSerial) {
        this.shumi_bankSerial = shumi_bankSerial;
    }

    public void setShumi_phoneNum(String shumi_phoneNum) {
        this.shumi_phoneNum = shumi_phoneNum;
    }

    public void setShumi_email(String shumi_email) {
        this.shumi_email = shumi_email;
    }
}
