/*
 * Declares the Retrofit account API: registration, login by password or gesture, password reset,
 * user info, Shumi account storage, logout, push, bean pod and share lookups. Most calls POST
 * form-encoded fields and send the device number. Methods returning a raw Response leave the body
 * for the caller to parse, while the others return a decoded RestResponse. Every method is
 * synchronous and blocks the calling thread.
 */
package cc.daldenex.goldpod.core;

import cc.daldenex.goldpod.domain.MybeanpodVO;
import cc.daldenex.goldpod.domain.ProtocolVo;
import cc.daldenex.goldpod.domain.ShareVo;
import cc.daldenex.goldpod.domain.UserVo;

import retrofit.client.Response;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Header;
import retrofit.http.POST;

public interface UserService {

	@FormUrlEncoded
	@POST("/core/register")
	Response register(@Field("mobilePhoneNo") String mobilePhoneNo, @Field("passWord") String password, @Field("verifyCode") String verifyCode,
					   @Field("deviceNo") String deviceNo, @Field("recommendPhone") String recommendPhone);

	@FormUrlEncoded
	@POST("/core/agreement/findlinkbycode")
	RestResponse<ProtocolVo> findProtocolByCode(@Field("code") String code);

	@FormUrlEncoded
	@POST("/core/verificationcode")
	RestResponse<String> sendVerificationCode(@Field("mobilePhoneNo") String mobilePhoneNo, @Field("type") String type, @Field("deviceNo") String deviceNo);

	@FormUrlEncoded
	@POST("/customer/login")
	Response login(@Field("mobilePhoneNo") String mobilePhone, @Field("passWord") String password, @Field("deviceNo") String deviceNo);

	@FormUrlEncoded
	@POST("/customer/loginbyges")
	Response loginByGesture(@Field("mobilePhoneNo") String mobilePhone, @Field("gesturePassWord") String gesturePassword, @Field("deviceNo") String deviceNo);

	/**
	 * gestureOpened is sent as a string field rather than a boolean.
	 */
	@FormUrlEncoded
	@POST("/customer/savegespwd")
	Response saveGesturePassword(@Field("mobilePhoneNo") String mobilePhone, @Field("gesturePassWord") String gesturePassword,
							 @Field("gestureOpened") String gestureOpened, @Field("deviceNo") String deviceNo);

	@FormUrlEncoded
	@POST("/customer/getusermstr")
	RestResponse<UserVo> getUserInfo(@Field("mobilePhoneNo") String mobilePhone, @Field("deviceNo") String deviceNo);

	@FormUrlEncoded
	@POST("/customer/resetpwd")
	Response resetPassword(@Field("mobilePhoneNo")String mobilePhone,
						   @Field("passWord") String password, @Field("deviceNo") String deviceNo);
	
	/**
	 * Sends identity details and a verification code. The response body is decoded only as Object.
	 */
	@FormUrlEncoded
	@POST("/customer/resetpwdcertify")
	RestResponse<Object> certifyPasswordReset(@Field("mobilePhoneNo")String mobilePhone,
						   @Field("userName") String userName, @Field("idCardNo") String idCardNo, @Field("verifyCode") String verifyCode, @Field("deviceNo") String deviceNo);
	
	/**
	 * The field names match the shumi_ properties of UserVo that ShumiSdkDataBridge fills on
	 * authorization, and the response decodes as a UserVo.
	 */
	@FormUrlEncoded
	@POST("/account/saveshumiaccount")
	RestResponse<UserVo> saveShumiAccount(@Field("shumi_tokenKey") String shumi_tokenKey,
										  @Field("shumi_tokenSecret") String shumi_tokenSecret,
										  @Field("shumi_userName") String shumi_userName,
										  @Field("shumi_realName") String shumi_realName,
										  @Field("shumi_idNumber") String shumi_idNumber,
										  @Field("shumi_bankName") String shumi_bankName,
										  @Field("shumi_bankCardNo") String shumi_bankCardNo,
										  @Field("shumi_bankSerial") String shumi_bankSerial,
										  @Field("shumi_phoneNum") String shumi_phoneNum,
										  @Field("shumi_email") String shumi_email);
	
	@POST("/customer/logout")
	@FormUrlEncoded
	RestResponse<String> logout(@Field("mobilePhoneNo")String mobilePhone, @Field("deviceNo") String deviceNo);
	
	/**
	 * Sends the device number as a DeviceNo header with no form body, unlike the calls that pass
	 * it as a field.
	 */
	@POST("/customer/message/enablepush")
	RestResponse<String> enablePush(@Header("DeviceNo")String deviceNo);
	
	/**
	 * Takes no parameters and sends no body.
	 */
	@POST("/account/activity/register")
	RestResponse<MybeanpodVO> fetchUserBeanPod();
	
	@FormUrlEncoded
	@POST("/customer/activity/share")
	RestResponse<ShareVo> getShareInfo(@Field("type") String type, @Field("id") String id);
}
