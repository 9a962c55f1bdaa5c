/*
 * Keeps one shared instance that holds consumer credentials, token fields and user profile
 * strings. The token getters read the current user from AccountUtils rather than the stored token
 * fields. reset clears the user-related strings so the instance can be reused after the account
 * changes.
 */
package cc.daldenex.goldpod.domain;

import cc.daldenex.goldpod.authenticator.AccountUtils;

public class ShumiSdkDataManager {
	private String mConsumerKey;
	private String mConsumerSecret;
	private String mAccessToken;
	private String mAccessTokenSecret;
	private String mShumiUserName;
	private String mRealName;
	private String mIdNumber;
	private String mPhoneNum;
	private String mEmailAddr;

	public String getShumiUserName() {
		return mShumiUserName;
	}

	public void setShumiUserName(String mShumiUserName) {
		this.mShumiUserName = mShumiUserName;
	}

	public String getRealName() {
		return mRealName;
	}

	public void setRealName(String mRealName) {
		this.mRealName = mRealName;
	}

	public String getIdNumber() {
		return mIdNumber;
	}

	public void setIdNumber(String mIdNumber) {
		this.mIdNumber = mIdNumber;
	}

	public String getPhoneNum() {
		return mPhoneNum;
	}

	public void setPhoneNum(String mPhoneNum) {
		this.mPhoneNum = mPhoneNum;
	}

	public String getEmailAddr() {
		return mEmailAddr;
	}

	public void setEmailAddr(String mEmailAddr) {
		this.mEmailAddr = mEmailAddr;
	}

	/**
	 * Created on the first getInstance call and never replaced afterward, since only getInstance
	 * assigns it.
	 */
	private static ShumiSdkDataManager mInstance;

	/**
	 * Private, so getInstance is the only way to get an object; mShumiUserName is not set here and
	 * stays null until a setter or reset runs.
	 */
	private ShumiSdkDataManager() {
		mConsumerKey = "YOUR_CONSUMER_KEY";
		mConsumerSecret = "YOUR_CONSUMER_SECRET";
		
		mAccessToken ="";
		mAccessTokenSecret = "";

		mRealName = "";
		mIdNumber = "";
		mPhoneNum = "";
		mEmailAddr = "";
	}

	public static ShumiSdkDataManager getInstance() {
		// The first call builds the instance, and every later call returns that same object.
		if (mInstance == null) {
			mInstance = new ShumiSdkDataManager();
		}
		return mInstance;
	}

	public String getConsumerKey() {
		return mConsumerKey;
	}

	public void setConsumerKey(String mConsumerKey) {
		this.mConsumerKey = mConsumerKey;
	}

	public String getConsumerSecret() {
		return mConsumerSecret;
	}

	public void setConsumerSecret(String mConsumerSecret) {
		this.mConsumerSecret = mConsumerSecret;
	}

	public String getAccessToken() {
		// The token comes from the logged-in user, not from the stored field.
		if (AccountUtils.isLoggedIn()) {
			UserVo userVo = AccountUtils.getCurrentUser();
			// A logged-in state with no current user also falls through to null.
			if (userVo != null) {
				return userVo.getShumi_tokenKey();
			}
		}
		return null;
	}

	public void setAccessToken(String mAccessToken) {
		this.mAccessToken = mAccessToken;
	}

	public String getAccessTokenSecret() {
		// Null when AccountUtils.isLoggedIn() is false or no user comes back, so callers must check
		// for null.
		if (AccountUtils.isLoggedIn()) {
			UserVo userVo = AccountUtils.getCurrentUser();
			if (userVo != null) {
				return userVo.getShumi_tokenSecret();
			}
		}
		return null;
	}

	public void setAccessTokenSecret(String mAccessTokenSecret) {
		this.mAccessTokenSecret = mAccessTokenSecret;
	}

	/**
	 * Sets the token and profile strings to empty, including mShumiUserName, while the consumer
	 * key and secret keep their values.
	 */
	public void reset() {
		mAccessToken = "";
		mAccessTokenSecret = "";

		mIdNumber = "";
		mRealName = "";
		mShumiUserName = "";
		mPhoneNum = "";
		mEmailAddr = "";
	}

	public void randomPhoneAndEmail() {
	}
}
