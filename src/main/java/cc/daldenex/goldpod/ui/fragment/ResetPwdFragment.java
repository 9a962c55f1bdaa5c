/*
 * Lets the user set a new password for the account whose name arrives as the fragment's input
 * data, sends it to the server and, on success, stores the account on the device and finishes the
 * activity. onCreate injects the service, createView inflates the layout, binds the widgets and
 * adds a header label, and onViewCreated wires the listeners. A confirm tap validates the text and
 * calls startRequest, which runs at most one SafeAsyncTask at a time. The task's result drives
 * onResetFinished, which reads accountName, newPassword, useAuthToken and authToken, all written
 * earlier, to update AccountManager.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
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
import cc.daldenex.goldpod.ui.adapter.TextWatcherAdapter;
import cc.daldenex.goldpod.ui.view.ShowMessageDialog;
import cc.daldenex.goldpod.util.SafeAsyncTask;
import cc.daldenex.goldpod.util.UIUtils;

import in.srain.cube.mints.base.TitleBaseFragment;

import javax.inject.Inject;

import retrofit.RetrofitError;

public class ResetPwdFragment extends TitleBaseFragment {
    @InjectView(R.id.et_password) protected EditText passwordField;
    @InjectView(R.id.cb_eye) protected CheckBox eyeCheckBox;
    @InjectView(R.id.b_confirm) protected Button confirmButton;

    @Inject protected FinancePlatformService financePlatformService;

	/**
	 * Created when the fragment is constructed, before any views exist; the watcher touches
	 * confirmButton only when text changes, and by then onViewCreated has bound the views.
	 */
	private final TextWatcher textWatcher = createTextWatcher();
	private AccountManager accountManager;
	/**
	 * Read only in onResetFinished; while false, a successful reset goes through saveAccount
	 * rather than updateStoredPassword.
	 */
	private Boolean isExistingAccount = false;
    private String authToken;

    /**
     * Holds the running request, or null when none is running; startRequest checks it and
     * onFinally clears it.
     */
    SafeAsyncTask requestTask;
    /**
     * True when the device holds no account for accountName; set in startRequest and read by
     * saveAccount.
     */
    protected boolean useAuthToken = false;

    String accountName;
    String newPassword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here, before createView and onViewCreated, so financePlatformService is
        // set before any request can start.
        Injector.inject(this);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reset_pwd, container, false);
        // The views must be bound here, because onViewCreated uses passwordField, eyeCheckBox and
        // confirmButton right away.
        ButterKnife.inject(this, view);

        /* -- Initialize Header Bar -- */
        setHeaderTitle(R.string.fragment_reset_pwd_title);
        TextView leftBtn = new TextView(getContext());
        leftBtn.setText(R.string.fragment_reset_pwd_title_left_btn);
        leftBtn.setTextColor(Color.parseColor("#FFFFFF"));
        leftBtn.setGravity(Gravity.CENTER);
        leftBtn.setPadding(40,0,0,0);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Inserts the label at index 1 of the header's left container, so that container must
        // already hold at least one child, or addView throws IndexOutOfBoundsException.
        mTitleHeaderBar.getLeftViewContainer().addView(leftBtn, 1, lp);
        /* -- Initialize Header Bar End-- */

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Used later by saveAccount and updateStoredPassword after a successful reset.
		accountManager = AccountManager.get(getActivity());
		passwordField.requestFocus();
		passwordField.addTextChangedListener(textWatcher);
		eyeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
				// Checked means masked, so the field gets the password variation; unchecked shows
				// the text in plain form.
				if (eyeCheckBox.isChecked()){
					passwordField.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
				} else {
					passwordField.setInputType(InputType.TYPE_CLASS_TEXT);
				}
			}
		});

        confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                // Kept in a field because the background task and saveAccount read it later.
                newPassword = passwordField.getText().toString().trim();
                // Accepts 6 to 20 ASCII letters or digits with at least one of each. For example,
                // "abc123" passes, while "123456" (digits only), "abcdef" (letters only) and
                // "ab12" (too short) fail and show the hint dialog.
                if (!newPassword.matches("(?!^[0-9]*$)(?!^[a-zA-Z]*$)^([a-zA-Z0-9]{6,20})$")) {
                    ShowMessageDialog.show(getActivity(), R.string.ops, (String)getText(R.string.info_password), (String)getText(R.string.info_password_detail));
                    return;
                }
                startRequest();
            }
		});
	}

	/**
	 * afterTextChanged fires on every edit, so the confirm button's enabled state follows the
	 * field's content.
	 */
	private TextWatcher createTextWatcher() {
		return new TextWatcherAdapter() {
			public void afterTextChanged(final Editable editable) {
				updateConfirmState();
			}
		};
	}

	/**
	 * The button is enabled while the field holds any character, spaces included, because nothing
	 * is trimmed here; the full rule is checked only on click.
	 */
	final void updateConfirmState() {
		confirmButton.setEnabled(isNotEmpty(passwordField));
	}

	private boolean isNotEmpty(final EditText editText) {
		return editText.length() > 0;
	}

    final void startRequest() {
        // mDataIn must be a String, the account name given to this fragment; any other type fails
        // here with ClassCastException.
        accountName = (String) mDataIn;
        // Settled before the request, and it chooses the branch saveAccount takes after success.
        useAuthToken = !AccountUtils.hasAccount(accountName);
        // A tap while a request is still running does nothing, so only one reset is in flight at a
        // time.
        if (requestTask == null) {
            requestTask = new SafeAsyncTask() {
                @Override
                protected void onSuccess(Object result) {
                    handleResponse((RestResponse<UserVo>) result);
                }

                @Override
                public Object call() {
                    return doReset();
                }

                public RestResponse<UserVo> doReset() {
                    // Runs off the main thread and sends the account name, the new password and
                    // the device id.
                    return financePlatformService.resetPassword(accountName, newPassword, UIUtils.getDeviceId(getActivity().getBaseContext()));
                }

                protected void handleResponse(final RestResponse<UserVo> result) {
                    super.onSuccess(result);
                    // Success is recognised only by the PASSWORD_CHANGE_SUCCESS code; the returned
                    // user is saved and its token kept for saveAccount. Any other code shows the
                    // server's summary and detail, and onResetFinished(false) then does nothing
                    // more.
                    if (result.getMessage().getCode().equals(MsgCode.PASSWORD_CHANGE_SUCCESS.getCode())) {
                        AccountUtils.saveUser(result.getValue());
                        authToken = result.getValue().getToken();
                        onResetFinished(true);
                    } else {
                        ShowMessageDialog.show(getActivity(), R.string.ops, result.getMessage().getSummary(), result.getMessage().getDetail());
                        onResetFinished(false);
                    }
                }

                @Override
                protected void onFinally() {
                    // Clearing the task here lets the next confirm tap start a new request,
                    // whether this one succeeded or failed.
                    requestTask = null;
                }

                @Override
                protected void onException(final Exception e) {
                    super.onException(e);
                }

                // Only a RetrofitError brings up the fixed network alert; other throwables open no
                // dialog from this override.
                @Override
                protected void onThrowable(Throwable t) {
                    // handle network failure show a alert.
                    if (t instanceof RetrofitError) {
                        ShowMessageDialog.show(getActivity(), 1000, R.string.ops, "网络异常", "请稍后再试!");
                    }
                }
            };
            requestTask.execute();
        }
    }

    /**
     * On false nothing changes, so the user stays on the screen and can retry; on true the account
     * is written before the activity finishes.
     */
    public void onResetFinished(boolean success) {
        if (success) {
            if (!isExistingAccount) {
                saveAccount();
            } else {
                updateStoredPassword(true);
            }
            getActivity().finish();
        }
    }

    protected void saveAccount() {
        // The same "cc.daldenex" string serves as the account type and, below, as the auth token
        // type.
        Account account = new Account(accountName, AccountUtils.ACCOUNT_TYPE);
        // With no existing account, the account is added with the new password and the server
        // token is stored; otherwise only its stored password is replaced.
        if (useAuthToken) {
            accountManager.addAccountExplicitly(account, newPassword, null);
            accountManager.setAuthToken(account, "cc.daldenex", authToken);
        } else {
            accountManager.setPassword(account, newPassword);
        }
    }

    protected void updateStoredPassword(boolean saveAuthToken) {
        // Account equality depends on name and type alone, so this object refers to the account
        // already stored under that name.
        Account account = new Account(accountName, AccountUtils.ACCOUNT_TYPE);
        accountManager.setPassword(account, newPassword);
    }
}
