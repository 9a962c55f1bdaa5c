/*
 * Connects the Shumi fund SDK to the app by supplying the SDK with consumer credentials, the
 * access token and user identity from ShumiSdkDataManager, and by receiving the SDK's success
 * callbacks. Callers get the one shared bridge through getInstance, which rebinds the context and
 * reloads the consumer secret from manifest meta-data on every call. A FinancePlatformService must
 * be set before events arrive. Authorization, buy and redeem events are stored and forwarded to
 * the platform service, and buy and redeem also set an Activity result on the bound context. Each
 * callback that reports to the user does so with a toast posted through a Handler.
 */
package cc.daldenex.goldpod.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import cc.daldenex.goldpod.authenticator.AccountUtils;
import cc.daldenex.goldpod.domain.ShumiSdkDataManager;
import cc.daldenex.goldpod.domain.UserVo;

import com.shumi.sdk.IShumiSdkDataBridgeEx;
import com.shumi.sdk.data.eventargs.ShumiSdkAddBankCardEventArgs;
import com.shumi.sdk.data.eventargs.ShumiSdkAuthorizedEventArgs;
import com.shumi.sdk.data.eventargs.ShumiSdkBuyFundEventArgs;
import com.shumi.sdk.data.eventargs.ShumiSdkCancelOrderEventArgs;
import com.shumi.sdk.data.eventargs.ShumiSdkChangeMobileEventArgs;
import com.shumi.sdk.data.eventargs.ShumiSdkCreateOrderEventArgs;
import com.shumi.sdk.data.eventargs.ShumiSdkEventArgs;
import com.shumi.sdk.data.eventargs.ShumiSdkRedeemFundEventArgs;
import com.shumi.sdk.data.param.ShumiSdkConsumerUserInfo;

public class ShumiSdkDataBridge implements IShumiSdkDataBridgeEx {

	/**
	 * Receives the forwarded authorization, buy and redeem records. It stays null until
	 * setPlatformService is called, so it must be set before those three callbacks run.
	 */
	FinancePlatformService platformService;
	private ShumiSdkDataManager dataManager = ShumiSdkDataManager
			.getInstance();
	/**
	 * Holds the context from the latest getInstance or withContext call. Toasts use it, and the
	 * buy and redeem results cast it to Activity, so it must be an Activity when those events
	 * arrive.
	 */
	Context context;
	/**
	 * Created without a Looper argument, so it posts to the Looper of the thread that first builds
	 * the bridge, and toasts run on that thread.
	 */
	private Handler handler = new Handler();

	private static ShumiSdkDataBridge instance;

	/**
	 * Lazily creates the single bridge and rebinds it to the given context on each call, so the
	 * last caller's context is the one in use.
	 */
	public static ShumiSdkDataBridge getInstance(Context context) {
		if (instance == null) {
			instance = new ShumiSdkDataBridge();
		}
		ShumiSdkDataBridge bridge = instance.withContext(context);

		// Reads the application's own manifest meta-data. If the lookup throws
		// NameNotFoundException, the empty catch leaves the key and secret as they were.
		try {
			ApplicationInfo appInfo = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			String secret = appInfo.metaData.getString("SM_SDK_YIYUE");

			// The consumer key is set to the same string used as the meta-data name, and the
			// secret is set to that entry's value.
			bridge.dataManager.setConsumerKey("SM_SDK_YIYUE");
			bridge.dataManager.setConsumerSecret(secret);

		} catch (PackageManager.NameNotFoundException e) {

		}
		return bridge;
	}

	private ShumiSdkDataBridge() {
	}

	public void showToast(final String message) {
		handler.post(new Runnable() {

			@Override
			public void run() {
				Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
			}
		});

	}

	/**
	 * Returns this so the call can be chained, as getInstance does.
	 */
	public ShumiSdkDataBridge withContext(Context context) {
		this.context = context;
		return this;
	}

	public void setPlatformService(FinancePlatformService platformService) {
		this.platformService = platformService;
	}

	@Override
	public String getConsumerKey() {
		return dataManager.getConsumerKey();
	}

	@Override
	public String getConsumerSecret() {
		return dataManager.getConsumerSecret();
	}

	@Override
	public String getAccessToken() {
		return dataManager.getAccessToken();
	}

	@Override
	public String getAccessTokenSecret() {
		return dataManager.getAccessTokenSecret();
	}

	/**
	 * Builds a new info object on each call from the values dataManager holds at that moment,
	 * which onSdkEvtAuthorized fills in.
	 */
	@Override
	public ShumiSdkConsumerUserInfo getConsumerUserInfo() {
		ShumiSdkConsumerUserInfo userInfo = new ShumiSdkConsumerUserInfo();
		userInfo.setRealName(dataManager.getRealName());
		userInfo.setIdNumber(dataManager.getIdNumber());
		userInfo.setEmailAddr(dataManager.getEmailAddr());
		userInfo.setPhoneNum(dataManager.getPhoneNum());
		return userInfo;
	}

	/**
	 * 授权成功回传
	 */
	@Override
	public void onSdkEvtAuthorized(ShumiSdkAuthorizedEventArgs authorizedEventArgs) {
		// Stores the new token pair so that later getAccessToken and getAccessTokenSecret calls
		// hand it back to the SDK.
		dataManager.setAccessToken(authorizedEventArgs.getAccessToken());
		dataManager.setAccessTokenSecret(authorizedEventArgs
				.getAccessTokenSecret());
		dataManager.setIdNumber(authorizedEventArgs.getIdNumber());
		dataManager.setRealName(authorizedEventArgs.getRealName());
		
		// With no current user, the local user record is skipped, but the account is still sent to
		// the platform service below.
		UserVo user = AccountUtils.getCurrentUser();
		if(user != null) {
			user.setShumi_tokenKey(authorizedEventArgs.getAccessToken());
			user.setShumi_tokenSecret(authorizedEventArgs.getAccessTokenSecret());
			user.setShumi_userName(authorizedEventArgs.getUserName());
			user.setShumi_realName(authorizedEventArgs.getRealName());
			user.setShumi_idNumber(authorizedEventArgs.getIdNumber());
			user.setShumi_bankName(authorizedEventArgs.getBankName());
			user.setShumi_bankCardNo(authorizedEventArgs.getBankCard());
			user.setShumi_bankSerial(authorizedEventArgs.getBankSerial());
			user.setShumi_phoneNum(authorizedEventArgs.getMobile());
			user.setShumi_email(authorizedEventArgs.getEmailAddr());
			// Marks the user as certified, replaces the user name with the real name, and sets the
			// nick name to the SDK user name.
			user.setCertify("1");
			user.setUserName(authorizedEventArgs.getRealName());
			user.setNickName(authorizedEventArgs.getUserName());
			
			ShumiSdkDataManager.getInstance().setAccessToken(user.getShumi_tokenKey());
			ShumiSdkDataManager.getInstance().setAccessTokenSecret(user.getShumi_tokenSecret());
		}
		platformService.saveShumiAccount(authorizedEventArgs.getAccessToken(),
				authorizedEventArgs.getAccessTokenSecret(),
				authorizedEventArgs.getUserName(),
				authorizedEventArgs.getRealName(),
				authorizedEventArgs.getIdNumber(),
				authorizedEventArgs.getBankName(),
				authorizedEventArgs.getBankCard(),
				authorizedEventArgs.getBankSerial(),
				authorizedEventArgs.getMobile(),
				authorizedEventArgs.getEmailAddr());
	}

	/**
	 * 购买成功回传
	 */
	@Override
	public void onSdkEvtBuySuccessed(ShumiSdkBuyFundEventArgs buyFundEventArgs) {
		Log.d("ShumiSdkDemoDataBridge",
				"onSdkEvtBuySuccessed =>" + buyFundEventArgs.toString());
		// Forwards the purchase record first, so if this call throws, the toast and the Activity
		// result are both skipped.
		platformService.buyFund(buyFundEventArgs.getApplySerial(),
				buyFundEventArgs.getFundCode(),
				buyFundEventArgs.getFundName(),
				buyFundEventArgs.getApplySum(),
				buyFundEventArgs.getBankSerial(),
				buyFundEventArgs.getDateTime(),
				buyFundEventArgs.getBankName(),
				buyFundEventArgs.getBankAcco()
				);
		showToast("申购成功");
		// Sent with result code 10001 through setBuyResult. applySum goes in as its String.valueOf
		// text, so the receiver reads all three extras as strings.
		Intent intent = new Intent();
		intent.putExtra("applySum",
				String.valueOf(buyFundEventArgs.getApplySum()));
		intent.putExtra("fundCode", buyFundEventArgs.getFundCode());
		intent.putExtra("fundName", buyFundEventArgs.getFundName());
		setBuyResult(intent);
	}

	/**
	 * 赎回成功回传
	 */
	@Override
	public void onSdkEvtRedeemSuccessed(ShumiSdkRedeemFundEventArgs redeemFundEventArgs) {
		Log.d("ShumiSdkDemoDataBridge",
				"onSdkEvtRedeemSuccessed =>" + redeemFundEventArgs.toString());

		// A quick redeem is reported as one and any other as a plain redeem. Both carry the
		// same fields.
		if (redeemFundEventArgs.isQuickRedeem()) {
			platformService.quickRedeemFund(redeemFundEventArgs.getApplySerial(),
					redeemFundEventArgs.getFundCode(),
					redeemFundEventArgs.getFundName(),
					redeemFundEventArgs.getApplySum(),
					redeemFundEventArgs.getBankCardInfo(),
					redeemFundEventArgs.getTradeDateTime());
		} else {
			platformService.redeemFund(redeemFundEventArgs.getApplySerial(),
					redeemFundEventArgs.getFundCode(),
					redeemFundEventArgs.getFundName(),
					redeemFundEventArgs.getApplySum(),
					redeemFundEventArgs.getBankCardInfo(),
					redeemFundEventArgs.getTradeDateTime());
		}

		showToast("赎回成功");

		// Carries the same three extras as the buy result but is sent with result code 10002.
		Intent intent = new Intent();
		intent.putExtra("applySum",
				String.valueOf(redeemFundEventArgs.getApplySum()));
		intent.putExtra("fundCode", redeemFundEventArgs.getFundCode());
		intent.putExtra("fundName", redeemFundEventArgs.getFundName());
		setRedeemResult(intent);
	}

	/**
	 * 撤单成功回传
	 */
	@Override
	public void onSdkEvtCancelOrderSuccessed(ShumiSdkCancelOrderEventArgs cancelOrderArgs) {
		// The cancel and add-card events are only logged and toasted, and they change no stored
		// state.
		Log.d("ShumiSdkDemoDataBridge", "onSdkEvtCancelOrderSuccessed =>"
				+ cancelOrderArgs.toString());
		showToast("撤单成功");
	}

	/**
	 * 添加新银行卡成功回传
	 */
	@Override
	public void onSdkEvtAddBankCardSuccessed(
			ShumiSdkAddBankCardEventArgs addBankCardEventArgs) {
		Log.d("ShumiSdkDemoDataBridge", "onSdkEvtAddBankCardSuccessed =>"
				+ addBankCardEventArgs.toString());
		showToast("添加银行卡成功");
	}

	@Override
	public void onSdkEvtNotHandled(ShumiSdkEventArgs arg) {
		Log.d("ShumiSdkDemoDataBridge", "onSdkEvtNotHandled =>"
				+ arg.toString());
		showToast("未处理事件");
	}

	@Override
	public void onSdkEvtRegularInvestFundSuccess(ShumiSdkEventArgs arg) {
		// This handler and the three after it only log and show the same toast text as
		// onSdkEvtNotHandled.
		Log.d("ShumiSdkDemoDataBridge",
				"onSdkEvtRegularInvestFundSuccess =>" + arg.toString());
		showToast("未处理事件");
	}

	@Override
	public void onSdkEvtModifyRegularInvestFundSuccess(ShumiSdkEventArgs arg) {
		Log.d("ShumiSdkDemoDataBridge",
				"onSdkEvtModifyRegularInvestFundSuccess =>" + arg.toString());
		showToast("未处理事件");
	}

	@Override
	public void onSdkEvtTransformFundSuccess(ShumiSdkEventArgs arg) {
		Log.d("ShumiSdkDemoDataBridge",
				"onSdkEvtTransformFundSuccess =>" + arg.toString());
		showToast("未处理事件");
	}

	@Override
	public void onSdkEvtChangeMobileSuccessed(
			ShumiSdkChangeMobileEventArgs changeMobileEvent) {
		Log.d("ShumiSdkDemoDataBridge", "onSdkEvtChangeMobileSuccessed =>"
				+ changeMobileEvent.toString());
		showToast("未处理事件");
	}

	@Override
	public void onSdkEvtCreateOrderSuccessed(
			ShumiSdkCreateOrderEventArgs createOrderEvent) {
		Log.d("ShumiSdkDemoDataBridge", "onSdkEvtCreateOrderSuccessed =>"
				+ createOrderEvent.toString());
		// Shows the new order's apply serial in the toast.
		showToast("订单编号：" + createOrderEvent.getApplySerial());
	}

	/**
	 * Both result setters cast context to Activity, which throws ClassCastException for any other
	 * kind of context.
	 */
	private void setBuyResult(Intent intent) {
		((Activity) context).setResult(10001, intent);
	}

	private void setRedeemResult(Intent intent) {
		((Activity) context).setResult(10002, intent);
	}

}
