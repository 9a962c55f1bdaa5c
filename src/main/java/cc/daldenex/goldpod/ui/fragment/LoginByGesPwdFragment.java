/*
 * Lets a known user sign in by drawing a gesture pattern, with links to cancel, switch to password
 * login or change the user. createView inflates the layout, binds the views, builds the gesture
 * widget and reads the phone numbers from mDataIn. A finished gesture is hashed and sent through
 * loginWithGesture on a background task. On success the returned user and token are saved, the
 * unread-message count is fetched and posted on the event bus, the Android account is added or has
 * its password updated, and the activity finishes. Injector.inject in onCreate must run before any
 * request or bus registration.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cc.daldenex.goldpod.Injector;
import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.authenticator.AccountUtils;
import cc.daldenex.goldpod.core.FinancePlatformService;
import cc.daldenex.goldpod.core.RestResponse;
import cc.daldenex.goldpod.domain.MsgCode;
import cc.daldenex.goldpod.domain.UserVo;
import cc.daldenex.goldpod.events.UnreadMessageEvent;
import cc.daldenex.goldpod.ui.view.ShowMessageDialog;
import cc.daldenex.goldpod.ui.widget.GestureContentView;
import cc.daldenex.goldpod.ui.widget.GestureDrawline.GestureCallBack;
import cc.daldenex.goldpod.util.Ln;
import cc.daldenex.goldpod.util.SafeAsyncTask;
import cc.daldenex.goldpod.util.Strings;
import cc.daldenex.goldpod.util.UIUtils;

import com.squareup.otto.Bus;

import in.srain.cube.app.CubeFragment;

import java.util.Map;

import javax.inject.Inject;

import retrofit.RetrofitError;

public class LoginByGesPwdFragment extends CubeFragment {

	@InjectView(R.id.tv_cancel)
	protected TextView cancelView;
	@InjectView(R.id.tv_user)
	protected TextView userView;
	@InjectView(R.id.tv_login_pwd)
	protected TextView loginPwdView;
	@InjectView(R.id.tv_change_user)
	protected TextView changeUserView;
	@InjectView(R.id.mGestureContainer)
	protected FrameLayout gestureContainer;
	@Inject
	protected Bus eventBus;

	@Inject
	FinancePlatformService financePlatformService;

	GestureContentView gestureView;
	private Map<String, String> dataMap;
	String phoneNo, displayNo;
	/**
	 * Holds the running login request; onFinally sets it back to null when the request ends.
	 */
	SafeAsyncTask loginTask;
	private String authToken;
	private AccountManager accountManager;
	private String accountName;
	/**
	 * Hash of the last drawn pattern, set before each login request and later written as the
	 * account password.
	 */
	String password;
	/**
	 * Set in createView from AccountUtils.hasAccount(phoneNo). After a successful login it decides
	 * between adding a new account and only updating the password of the existing one. It stays
	 * false when no data was passed in.
	 */
	private Boolean hasExistingAccount = false;
	/**
	 * When true, addAccount creates the account and stores authToken on it; when false it only
	 * sets the password.
	 */
	protected boolean useAuthToken = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fills financePlatformService and eventBus, which the login task and onResume both use.
		Injector.inject(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return createView(inflater, container, savedInstanceState);
	}

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.activity_lock, container, false);
		ButterKnife.inject(this, root);
		setupViews();
		// mDataIn is read as a map with mobilePhoneNo and mobileDisplayNo entries. Without it,
		// phoneNo stays null and the user label keeps its layout text.
		if (mDataIn != null) {
			dataMap = (Map<String, String>) mDataIn;
			phoneNo = dataMap.get("mobilePhoneNo");
			displayNo = dataMap.get("mobileDisplayNo");
			userView.setText(Html.fromHtml("账号：\t\t\t" + displayNo));
			// The phone number doubles as the account name that updatePassword uses later.
			accountName = phoneNo;
			hasExistingAccount = AccountUtils.hasAccount(phoneNo);
		}
		return root;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		accountManager = AccountManager.get(getActivity());
	}

	private void setupViews() {
		// setupViews runs after ButterKnife.inject, so gestureContainer is already bound when
		// setParentView is called below.
		gestureView = new GestureContentView(getContext(), false, "",
				new GestureCallBack() {

					@Override
					public void onGestureCodeInput(String inputCode) {
						// The hash is kept in password for the account store. login receives the
						// raw code and hashes it again for the request.
						password = Strings.hash(inputCode);

						// Clears the drawn line before the request starts, so a failed attempt
						// leaves an empty pad.
						gestureView.clearDrawline(0L);

						login(inputCode);
					}

					@Override
					public void checkGestureCodeSuccess() {
					}
				});
		// 设置手势解锁显示到哪个布局里面
		gestureView.setParentView(gestureContainer);

		cancelView.setText(Html
				.fromHtml("<u>" + getResources().getString(R.string.cancel)
						+ "</u>"));
		loginPwdView.setText(Html.fromHtml("<u>"
				+ getResources().getString(R.string.other_way) + "</u>"));
		changeUserView.setText(Html.fromHtml("<u>"
				+ getResources().getString(R.string.change_account) + "</u>"));
		cancelView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				getContext().onBackPressed();
			}
		});
		loginPwdView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Replaces this fragment in content_frame with the password login screen and
				// passes both phone numbers under keys ending in 1. The same hand-over happens in
				// onSuccess after too many gesture failures.
				FragmentTransaction transaction = getFragmentManager()
						.beginTransaction();

				LoginSubFragment loginMainFragment = new LoginSubFragment();
				Bundle bundle = new Bundle();
				bundle.putString("mobilePhoneNo1", phoneNo);
				bundle.putString("mobileDisplayNo1", displayNo);
				loginMainFragment.setArguments(bundle);
				transaction.replace(R.id.content_frame,
						loginMainFragment);
				transaction.commit();

			}
		});
		changeUserView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Replaces this screen with the phone-number entry screen, without passing any
				// arguments.
				FragmentTransaction transaction = getFragmentManager()
						.beginTransaction();

				FillPhoneNoFragment fillPhoneNoFragment = new FillPhoneNoFragment();
				transaction.replace(R.id.content_frame,
						fillPhoneNoFragment);
				transaction.commit();
			}
		});

	}

	private void login(final String rawPassword) {
		loginTask = new SafeAsyncTask<RestResponse<UserVo>>() {

			// Computed once when the task is built, so call only reads the stored hash.
			String hashedPassword = Strings.hash(rawPassword);

			@Override
			public RestResponse<UserVo> call() {
				return requestLogin();
			}

			public RestResponse<UserVo> requestLogin() {
				// Sends the phone number, the hashed pattern and the device id; the message code
				// of the response picks the branch in onSuccess.
				return financePlatformService.loginWithGesture(phoneNo,
						hashedPassword, UIUtils.getDeviceId(getActivity()
								.getBaseContext()));
			}

			@Override
			protected void onSuccess(RestResponse<UserVo> userVoResponse) {
				// There are three outcomes, chosen by message code. Success saves the user and
				// token. Too many gesture failures switches to password login and shows the error.
				// Any other code shows the error and clears the pattern so the user can try again.
				if (userVoResponse.getMessage().getCode()
						.equals(MsgCode.LOGIN_SUCCESS.getCode())) {
					Ln.debug("=====" + userVoResponse.getValue().getMobilePhoneNo() + "=====");
					AccountUtils.saveUser(userVoResponse.getValue());
					// authToken must be set before onLoginResult, because addAccount stores it on
					// the new account.
					authToken = userVoResponse.getValue().getToken();
					onLoginResult(true);
				} else if (userVoResponse.getMessage().getCode()
						.equals(MsgCode.GESTURE_LOGIN_ERROR_OVER_COUNT
								.getCode())) {
					FragmentTransaction transaction = getFragmentManager()
							.beginTransaction();

					LoginSubFragment loginMainFragment = new LoginSubFragment();
					Bundle bundle = new Bundle();
					bundle.putString("mobilePhoneNo1", phoneNo);
					bundle.putString("mobileDisplayNo1", displayNo);
					loginMainFragment.setArguments(bundle);
					transaction.replace(R.id.content_frame,
							loginMainFragment);
					transaction.commit();
					ShowMessageDialog.show(getActivity(),
							R.string.login_error,
							userVoResponse.getMessage().getSummary(),
							userVoResponse.getMessage().getDetail());
					onLoginResult(false);
					gestureView.clearDrawline(0L);

				} else {
					ShowMessageDialog.show(getActivity(),
							R.string.login_error,
							userVoResponse.getMessage().getSummary(),
							userVoResponse.getMessage().getDetail());
					onLoginResult(false);
					gestureView.clearDrawline(0L);
				}
			}

			@Override
			protected void onFinally() {
				loginTask = null;
			}

			@Override
			protected void onException(final Exception e) {
				// Only Retrofit network errors get a dialog; any other exception ends the request
				// without a message.
				if (e instanceof RetrofitError) {
					ShowMessageDialog.show(getActivity(), 1000,
							R.string.login_error, "网络异常", "请稍后再试!");
				}
			}

		};
		loginTask.execute();
	}

	/**
	 * Does nothing on failure. On success the unread fetch starts and the account is written
	 * before the activity finishes.
	 */
	public void onLoginResult(boolean success) {
		if (success) {
			// The context is read here, before finish, and the task later uses it to get the
			// device id.
			fetchUnreadCount(getActivity().getBaseContext());
			if (!hasExistingAccount) {
				addAccount();
			} else {
				updatePassword(true);
			}
			getActivity().finish();
		}
	}

	protected void addAccount() {
		// The account name is the phone number and the type is "cc.daldenex". The stored password
		// is the hashed pattern.
		final Account account = new Account(phoneNo,
				AccountUtils.ACCOUNT_TYPE);
		if (useAuthToken) {
			accountManager.addAccountExplicitly(account, password, null);
			accountManager.setAuthToken(account,
					"cc.daldenex", authToken);
		} else {
			accountManager.setPassword(account, password);
		}
	}

	protected void updatePassword(boolean success) {
		// Uses accountName, which createView set equal to phoneNo, to address the existing
		// account.
		final Account account = new Account(accountName,
				AccountUtils.ACCOUNT_TYPE);
		accountManager.setPassword(account, password);

	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with unregister in onPause, so this fragment is registered on the bus only while
		// it is resumed.
		eventBus.register(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		eventBus.unregister(this);
	}

	private void fetchUnreadCount(final Context appContext) {
		new SafeAsyncTask<Boolean>() {

			private int unreadCount;

			@Override
			public Boolean call() {
				countUnread();
				return true;
			}

			public Boolean countUnread() {
				String deviceInfo = UIUtils.getDeviceId(appContext);
				RestResponse<Integer> unreadCountResponse = financePlatformService
						.fetchUnreadCount(deviceInfo);
				// The count goes into a task field because call itself only returns true;
				// onSuccess then posts it. If the request throws, onException is empty and nothing
				// is posted.
				unreadCount = unreadCountResponse.getValue();
				return true;
			}

			protected void onSuccess(final Boolean result) {
				postUnreadEvent(result);
			}

			@Override
			protected void onException(Exception e) {
			}

			protected void postUnreadEvent(final Boolean result) {
				// Sends the count read in countUnread as an UnreadMessageEvent to the bus
				// subscribers.
				eventBus.post(new UnreadMessageEvent(unreadCount));
			}

		}.execute();
	}


}
