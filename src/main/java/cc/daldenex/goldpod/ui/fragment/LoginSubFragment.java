/*
 * Runs the password sign-in screen: createView inflates the layout, injects widgets and picks the
 * phone and display numbers, then onViewCreated wires keyboard, forgotten-password and register
 * actions and relies on those widgets already existing. handleLogin sends loginWithPassword on a
 * background SafeAsyncTask. On a success code finishLogin starts an unread-count fetch, writes the
 * AccountManager account or password and finishes the activity. loginTask and phoneCheckTask each
 * block a second concurrent request until their onFinally clears them. The event bus is registered
 * only between onResume and onPause.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.daldenex.goldpod.Injector;
import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.authenticator.AccountUtils;
import cc.daldenex.goldpod.core.FinancePlatformService;
import cc.daldenex.goldpod.core.RestResponse;
import cc.daldenex.goldpod.domain.MsgCode;
import cc.daldenex.goldpod.domain.UserVo;
import cc.daldenex.goldpod.events.UnreadMessageEvent;
import cc.daldenex.goldpod.ui.adapter.TextWatcherAdapter;
import cc.daldenex.goldpod.ui.view.ShowMessageDialog;
import cc.daldenex.goldpod.util.Ln;
import cc.daldenex.goldpod.util.SafeAsyncTask;
import cc.daldenex.goldpod.util.UIUtils;

import com.squareup.otto.Bus;

import in.srain.cube.mints.base.TitleBaseFragment;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import retrofit.RetrofitError;

/**
 * Login screen for a phone-number account. On success it saves the user, stores an AccountManager
 * account of type "cc.daldenex" and closes the hosting activity.
 */
public class LoginSubFragment extends TitleBaseFragment {

	protected TextView userNameText;

	protected EditText passwordText;
	
	protected Button signInButton;

	protected TextView forgetPasswordText;
	
	@Inject
	protected Bus eventBus;
	private AccountManager accountManager;

	SafeAsyncTask loginTask;

	@Inject
	FinancePlatformService financePlatformService;

	private String authToken;
	/**
	 * Built during field initialisation; the watcher only reads signInButton when text changes,
	 * which happens after the views are injected.
	 */
	private final TextWatcher textWatcher = createTextWatcher();

	/**
	 * Replaced wholesale by mDataIn in createView when present; otherwise stays empty and unused.
	 */
	private Map<String, String> dataMap = new HashMap<String, String>();

	/**
	 * If set, a successful login only updates the stored password instead of
	 * adding the account.
	 */
	private Boolean confirmCredentials = false;

	/**
	 * True when the launching intent has no "username" extra; handleLogin then takes userName from
	 * the phone-number sources, and addAccount may create a new account.
	 */
	protected boolean addingAccount = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fills eventBus and financePlatformService before any view or resume callback uses them.
		Injector.inject(this);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		passwordText.requestFocus();
		
		accountManager = AccountManager.get(getActivity());

		// 返回账户名
		final Intent intent = getActivity().getIntent();

		userName = intent.getStringExtra("username");
		authTokenType = intent.getStringExtra("authtokenType");
		// Defaults to false when the extra is absent; finishLogin picks savePassword over
		// addAccount when it is true.
		confirmCredentials = intent.getBooleanExtra(
				"confirmCredentials", false);
		addingAccount = userName == null;

		// Hardware Enter counts only on ACTION_DOWN, so the matching key-up cannot start a second
		// login; returning false leaves other keys to normal handling.
		passwordText.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean handled = false;
				if (event != null && event.getAction() == KeyEvent.ACTION_DOWN
						&& keyCode == KeyEvent.KEYCODE_ENTER) {
					if (signInButton.isEnabled()) {
						handleLogin(signInButton);
						handled = true;
					}
				}
				return handled;
			}
		});

		passwordText
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {

						boolean handled = false;
						// Soft-keyboard Done follows the same rule: login only while the button is
						// enabled, that is while the password is non-empty.
						if (actionId == EditorInfo.IME_ACTION_DONE) {
							if (signInButton.isEnabled()) {
								handleLogin(signInButton);
								handled = true;
							}
						}
						return handled;
					}
				});

        forgetPasswordText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				// Fetches user info for phoneNo, then opens the password-edit screen.
				checkPhoneNumber();
            }

        });

		RelativeLayout registBtn = (RelativeLayout) mTitleHeaderBar.getRightViewContainer().findViewById(R.id.lo_title_logo_view);
		registBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The register tap swaps in the phone-entry fragment with no addToBackStack call,
				// so Back does not return here.
				FragmentTransaction tran = getFragmentManager().beginTransaction();
				tran.replace(R.id.content_frame, new FillPhoneNoFragment());
				tran.commit();
			}
		});
		
		userNameText.addTextChangedListener(textWatcher);
		passwordText.addTextChangedListener(textWatcher);
		signInButton.setMovementMethod(LinkMovementMethod.getInstance());
	}

	private TextWatcher createTextWatcher() {
		return new TextWatcherAdapter() {
 
			@Override
			public void afterTextChanged(Editable s) {
				updateSignInButton();
			}
		};
	}

	final void updateSignInButton() {
		// Only the password decides; an empty username field still enables the button. For
		// example, typing one password character enables it, and deleting it disables it again.
		boolean credentialsValid = hasText(passwordText);
		signInButton.setEnabled(credentialsValid);
	}

	private boolean hasText(EditText editText) {
		return editText.length() > 0;
	}

	public void handleLogin(View view) {
		// A non-null loginTask means a request is in flight, so further taps, Enter or Done are
		// ignored until onFinally.
		if (loginTask == null) {
			// Same priority as phoneNo in createView: the mDataIn number, then the argument
			// number, then the stored account number.
			if(addingAccount) {
				if (mobilePhoneNo != null) {
					userName = mobilePhoneNo;
				}else if(argPhoneNo!=null){
					userName=argPhoneNo;
				}
				else {
					userName = accountPhoneNo;
				}
			}
			
			// Trimmed, so surrounding spaces are not sent or stored with the account.
			password = passwordText.getText().toString().trim();

			loginTask = new SafeAsyncTask() {

				@SuppressWarnings("unchecked")
				@Override
				public void onSuccess(Object result) {
					handleLoginResponse((RestResponse<UserVo>) result);
				}

				@Override
				public Object call() throws Exception {
					// Runs off the main thread; the blocking service call sends the device id
					// along with the credentials.
					return requestLogin();
				}

				@SuppressWarnings("unchecked")
				public RestResponse<UserVo> requestLogin() {
					return financePlatformService.loginWithPassword(userName,
							password, UIUtils.getDeviceId(getActivity()
									.getBaseContext()));
				}

				public void handleLoginResponse(RestResponse<UserVo> response) {

					// Success is decided only by the message code; any other code shows the
					// server's summary and detail, and finishLogin(false) leaves the screen open.
					if (response.getMessage().getCode()
							.equals(MsgCode.LOGIN_SUCCESS.getCode())) {
						AccountUtils.saveUser(response.getValue());
						// Kept for addAccount, which stores it as the account's auth token.
						authToken = response.getValue().getToken();
						finishLogin(true);
					} else {
						ShowMessageDialog.show(getActivity(),
								R.string.alert_title,
								response.getMessage().getSummary(), response
										.getMessage().getDetail());
						finishLogin(false);
					}

				}

				@Override
				protected void onFinally() {
					// Cleared on every outcome so the user can try again after a failure.
					loginTask = null;
				}

				@Override
				protected void onThrowable(Throwable e) {
					// Only Retrofit errors produce the dialog; any other throwable ends the
					// attempt silently.
					if (e instanceof RetrofitError) {
						ShowMessageDialog.show(getActivity(), 1000,
								R.string.alert_title, "\u7f51\u7edc\u5f02\u5e38", "\u8bf7\u7a0d\u540e\u518d\u8bd5!");
					}
				}
			};
			loginTask.execute();
		}
	}

	protected void savePassword(boolean confirmCredentials) {
		Account account = new Account(userName, AccountUtils.ACCOUNT_TYPE);
		accountManager.setPassword(account, password);
	}

	/**
	 * Called when the authentication process completes.
	 */
	protected void addAccount() {

		// With addingAccount, and no account of this name on the device yet, the account is added
		// with the password, and the token is stored under token type "cc.daldenex". Otherwise
		// only the password changes.
		Account account = new Account(userName, AccountUtils.ACCOUNT_TYPE);
		if (addingAccount && !AccountUtils.hasAccount(userName)) {

			accountManager.addAccountExplicitly(account, password, null);
			accountManager
					.setAuthToken(account, "cc.daldenex", authToken);
		} else {
			accountManager.setPassword(account, password);
		}
	}

	/**
	 * With loaded false nothing happens. Otherwise the unread fetch is started and the account
	 * written before the activity finishes.
	 */
	public void finishLogin(boolean loaded) {

		if (loaded) {
			// The base context is taken before finish(); the fetch result is delivered later
			// through eventBus.
			loadUnreadCount(getActivity().getBaseContext());
			if (!confirmCredentials) {
				addAccount();
			} else {
				savePassword(true);
			}
			getActivity().finish();

		}
	}

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with no parent, so the root element's layout parameters are not applied here.
		final View view = inflater.inflate(R.layout.fragment_account_login,
				null);

		setHeaderTitle(R.string.frag_account_login);
		// Must come before the userNameText use below and before onViewCreated reads the widgets.
		ButterKnife.inject(this, view);
		mTitleHeaderBar.setCustomizedLeftView(R.layout.header_bar_backbtn);
		// Replaces the header's right side with a centred white 15-size label built in code.
		LinearLayout titleRight= new LinearLayout(getContext());
		titleRight.setGravity(Gravity.CENTER);
		TextView tips = new TextView(getContext());
		tips.setText(R.string.tip_reg);
		tips.setTextSize(15);
		tips.setGravity(Gravity.CENTER);
		tips.setTextColor(Color.parseColor("#FFFFFF"));
		ViewGroup.LayoutParams linearParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		tips.setLayoutParams(linearParam);
		titleRight.addView(tips);
		mTitleHeaderBar.setCustomizedRightView(titleRight);
		

		//判断电话号码存储情况
		accountPhoneNo= AccountUtils.getPhoneNo();
		accountDisplayNo=AccountUtils.getDisplayNo();
		// Arguments use the keys "mobilePhoneNo1" and "mobileDisplayNo1", separate from the
		// mDataIn keys read below.
		if(getArguments()!=null){
			argPhoneNo= getArguments().getString("mobilePhoneNo1");
			argDisplayNo=getArguments().getString("mobileDisplayNo1");
	
		}
		Ln.log("<<<<<<"+argPhoneNo+">>>>>>");
		Ln.log("<<<<<<"+argDisplayNo+">>>>>>");
		if(mDataIn!=null){
			// Unchecked cast; a non-String value under either key would throw ClassCastException
			// when read.
			dataMap = (Map<String, String>) mDataIn;
			mobilePhoneNo = dataMap.get("mobilePhoneNo");
			mobileDisplayNo=dataMap.get("mobileDisplayNo");
			Ln.log("-----mobilePhoneNo"+mobilePhoneNo+"-----");
			Ln.log("-----mobilePhoneNo"+mobileDisplayNo+"-----");
		}
			// First non-null wins. For example, with no mDataIn number and argument "A", phoneNo
			// becomes "A"; checkPhoneNumber later sends this value.
			if(mobilePhoneNo!=null){
				phoneNo=mobilePhoneNo;
			} else if(argPhoneNo!=null){
			phoneNo= argPhoneNo;
		} else{
				phoneNo=accountPhoneNo;
		}


			// The display number follows the same priority. If all three are null, the screen is
			// replaced with the phone-entry fragment while this view is still being created.
			if(mobileDisplayNo!=null){
				this.userNameText.setText(mobileDisplayNo);
			}else if(argDisplayNo!=null){
				this.userNameText.setText(argDisplayNo);
			} else if(accountDisplayNo!=null){
				this.userNameText.setText(accountDisplayNo);
			}else{
				FragmentTransaction tran = getFragmentManager().beginTransaction();
				tran.replace(R.id.content_frame, new FillPhoneNoFragment());
				tran.commit();
			}


		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	SafeAsyncTask phoneCheckTask;
	String phoneNo;
	String userName;
	String password;
	
	private String mobilePhoneNo;
	private String mobileDisplayNo;
	private String accountPhoneNo;
	private String accountDisplayNo;
	private String argPhoneNo;
	private String argDisplayNo;

	final void checkPhoneNumber() {

		// Repeated taps on the forgotten-password link are ignored while a check is running.
		if (phoneCheckTask == null) {

			phoneCheckTask = new SafeAsyncTask() {

				@SuppressWarnings("unchecked")
				@Override
				protected void onSuccess(Object result) {
					onPhoneChecked((RestResponse<UserVo>) result);
				}

				@Override
				public Object call() throws Exception {
					return fetchPhoneInfo();
				}

				@SuppressWarnings("unchecked")
				public RestResponse<UserVo> fetchPhoneInfo() {
					return financePlatformService.fetchUserInfo(phoneNo,
							UIUtils.getDeviceId(getActivity().getBaseContext()));
				}

				protected void onPhoneChecked(RestResponse<UserVo> response) {
					super.onSuccess(response);

					// The display number is read from the text field when the response arrives,
					// while the phone number comes from the phoneNo field.
					Map<String, Object> data = new HashMap<String, Object>();
					data.put("editPhoneNo", phoneNo);
					data.put("editDisplayNo", userNameText.getText().toString()
							.trim());
					data.put("editUserVo", response.getValue());
					// Passes the fetched user object to the password-edit fragment under
					// "editUserVo".
					getContext().pushFragmentToBackStack(EditLoginPwdFragment.class, data);
				}

				@Override
				protected void onException(Exception e) {
					super.onException(e);
				}

				@Override
				protected void onFinally() {
					phoneCheckTask = null;
				}

				@Override
				protected void onThrowable(Throwable e) {
					if (e instanceof RetrofitError) {

						ShowMessageDialog.show(getActivity(), 1000,
								R.string.alert_title, "\u7f51\u7edc\u5f02\u5e38", "\u8bf7\u7a0d\u540e\u518d\u8bd5!");

					}
				}
			};

			phoneCheckTask.execute();
		}

	}

	private String authTokenType;

	@Override
	public void onResume() {
		super.onResume();
		// Pairs with the unregister in onPause, so this fragment receives bus events only while it
		// is resumed.
		eventBus.register(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		eventBus.unregister(this);
	}

	/**
	 * Runs once per successful login. If the request fails or its value is null, onThrowable swallows
	 * the exception and no UnreadMessageEvent is posted. The count is kept in a field between the
	 * background call and onSuccess.
	 */
	private void loadUnreadCount(final Context context) {
		SafeAsyncTask unreadCountTask = new SafeAsyncTask() {

			private int unreadCount;

			@Override
			protected void onSuccess(Object result) {
				postUnreadEvent((Boolean) result);
			}

			@Override
			public Object call() throws Exception {
				return queryUnreadCount();
			}

			public Boolean queryUnreadCount() throws Exception {
				unreadCount = financePlatformService
						.fetchUnreadCount(UIUtils.getDeviceId(context)).getValue();
				return true;
			}

			@Override
			protected void onThrowable(Throwable e) {
			}

			protected void postUnreadEvent(Boolean result) {

				// Posts the count saved by the background call; subscribers receive it even though
				// the activity has already been asked to finish.
				eventBus.post(new UnreadMessageEvent(unreadCount));
			}
		};
		// Not kept in a field, so nothing here prevents two unread fetches from overlapping.
		unreadCountTask.execute();
	}

}
