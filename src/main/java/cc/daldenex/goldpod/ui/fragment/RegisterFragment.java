/*
 * Runs the registration screen for a phone number handed in as mDataIn. The user types a password
 * and an SMS code, can request the code behind a 60-second lockout, can open the agreement page,
 * and then registers. Each server call runs in its own SafeAsyncTask, held in a field that
 * onFinally clears. On success the fragment saves the user through AccountUtils, starts a
 * user-info fetch, stores an Android account with the password and auth token, and finishes the
 * activity. Injection in onCreate and binding in createView must both precede onViewCreated, which
 * wires listeners that use them.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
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
import cc.daldenex.goldpod.domain.MybeanpodVO;
import cc.daldenex.goldpod.domain.ProtocolVo;
import cc.daldenex.goldpod.domain.UserVo;
import cc.daldenex.goldpod.ui.adapter.TextWatcherAdapter;
import cc.daldenex.goldpod.ui.view.ShowMessageDialog;
import cc.daldenex.goldpod.util.Ln;
import cc.daldenex.goldpod.util.SafeAsyncTask;
import cc.daldenex.goldpod.util.Toaster;
import cc.daldenex.goldpod.util.UIUtils;

import in.srain.cube.mints.base.TitleBaseFragment;

import javax.inject.Inject;

import retrofit.RetrofitError;

/**
 * 注册界面
 */
public class RegisterFragment extends TitleBaseFragment {

    /**
     * Built during field initialisation, before any view exists. It only fires on edits, and by
     * then the views are bound.
     */
    private final TextWatcher textWatcher = createTextWatcher();

    /**
     * Within this class it stays true, so saveAccount takes the addAccountExplicitly branch.
     */
    protected boolean newAccount = true; // 是否新建帐号



    /**
     * Set from mDataIn by the code and register tasks, and used as the account name in saveAccount
     * and updatePassword.
     */
    String phoneNumber;
    String password;
    String validatorCode;
    /**
     * Filled from the register response before finishRegistration runs, because saveAccount stores
     * it on the new account.
     */
    private String authToken;

    private AccountManager accountManager;
    /**
     * Never set to true in this class, so finishRegistration calls saveAccount rather than
     * updatePassword.
     */
    private Boolean accountExists = false;

    /**
     * Null until Injector.inject runs in onCreate; every task calls through it.
     */
    @Inject
    protected FinancePlatformService financePlatformService;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.inject(this);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register,container,false);
        // Binds the @InjectView fields; onViewCreated dereferences them right away.
        ButterKnife.inject(this,view);
        setHeaderTitle(R.string.register_title);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        passwordInput.requestFocus();

        accountManager = AccountManager.get(getActivity());
        // 60000 ms in total with 1000 ms ticks. It is created here because the timer writes to
        // getValidatorButton, which is bound only now.
        codeTimer = new TimeCount(60000, 1000);

        passwordInput.addTextChangedListener(textWatcher);
        // Both inputs share one watcher, so an edit in either re-runs updateRegisterButton.
        validatorInput.addTextChangedListener(textWatcher);

        // 密码可见checkBox
        eyeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checked hides the password; unchecked shows it as plain text.
                if (eyeCheckBox.isChecked()) {
                    passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT); // 隐藏所输入的密码
                } else {
                    passwordInput.setInputType(InputType.TYPE_CLASS_TEXT); // 输入框中显示输入的密码
                }
            }
        });

        // 协议按钮
        agreeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Unlike updateRegisterButton, this enables the button as soon as the box is
                // checked, without looking at the fields. The next text change reapplies the full
                // rule.
                if (agreeCheckBox.isChecked()) {
                    registerButton.setEnabled(true);
                } else {
                    registerButton.setEnabled(false);
                }
            }
        });


        // 获取验证码按钮
        getValidatorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The countdown marks the button unclickable, so taps during the lockout are
                // ignored.
                if (getValidatorButton.isClickable()) {
                    // The timer starts before the request, so after a network failure the button
                    // stays locked for the full 60 s; a refusal from the server frees it at once.
                    codeTimer.start();
                    startSendCode();
                }
            }
        });

        // 协议链接
        protocolLinkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm=(InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Closes the soft keyboard before the agreement page is opened.
                imm.hideSoftInputFromWindow(getContext().getWindow().getDecorView().getWindowToken(),0);
                startLoadProtocol();
            }
        });

        // 注册按钮
        registerButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                password = passwordInput.getText().toString().trim();
                // The password must be 6 to 20 letters or digits, and neither all digits nor all
                // letters. "abc123" passes; "123456" and "abcdef" each fail a lookahead; "ab12" is
                // too short; "abc_12" has a disallowed character.
                if (!password.matches("(?!^[0-9]*$)(?!^[a-zA-Z]*$)^([a-zA-Z0-9]{6,20})$")) {
                    ShowMessageDialog.show(RegisterFragment.this.getActivity(),
                                    R.string.warn_confirm, (String) RegisterFragment.this.getText(R.string.error_password_format),
                                    (String) RegisterFragment.this.getText(R.string.register_confirm));

                } else {
                    // Only a password in the valid format reaches the server.
                    startRegister();
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private TextWatcher createTextWatcher() {

        return new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(final Editable editable) {
                updateRegisterButton();
            }
        };
    }

    final void updateRegisterButton() {
        // Enabled only when both the password and the verification code are non-empty and the
        // agreement is checked.
        boolean filled = isFilled(passwordInput) && isFilled(validatorInput) && agreeCheckBox.isChecked();
        registerButton.setEnabled(filled);
    }

    /**
     * Checks the raw length before any trim, so an input of only spaces counts as filled.
     */
    private boolean isFilled(EditText editText) {
        return editText.length() > 0;
    }


    /**
     * *********获取验证码线程控制**********
     */

    SafeAsyncTask<Boolean> sendCodeTask;

    /**
     * Sends the SMS code request. The click handler has already started codeTimer, so a refusal
     * has to undo it here.
     */
    final void startSendCode() {
        // Each tap builds a new task and replaces sendCodeTask.
        sendCodeTask = new SafeAsyncTask<Boolean>() {
            RestResponse<String> response;

            @Override
            public Boolean call() {
                return sendCode();
            }

            public Boolean sendCode() {
                // The phone number is the fragment's incoming data, cast to String.
                phoneNumber = (String) mDataIn;
                Ln.log("====="+phoneNumber+"=====");
                // Requests a code for the "REGISTER" purpose, tagged with this device's id.
                response = financePlatformService.sendVerificationCode(phoneNumber, "REGISTER", UIUtils.getDeviceId(getActivity().getBaseContext()));
                Ln.log("====="+response.getValue()+"=====");
                // True when the server sent the code.
                return response.getMessage().getCode().equals(MsgCode.OPERATE_SUCCESS.getCode());
            }

            @Override
            protected void onSuccess(Boolean sent) {
                // A refusal shows the server's message and frees the button at once.
                if (!sent) {
                    // cancel by itself does not call onFinish, so onFinish is called by hand to
                    // restore the label and re-enable the button.
                    codeTimer.cancel();
                    codeTimer.onFinish();
                    ShowMessageDialog.show(getActivity(), R.string.warn_confirm,
                                    response.getMessage().getSummary(), response.getMessage().getDetail());
                }
            }

            @Override
            protected void onFinally() {
                sendCodeTask = null;
            }

            @Override
            protected void onThrowable(Throwable e) {
                // Only Retrofit errors show a dialog; other failures end here without any message.
                if (e instanceof RetrofitError) {
                    ShowMessageDialog.show(getActivity(), 1000,
                                    R.string.warn_confirm, "网络异常", "请稍后再试!");
                }
            }
        };
        sendCodeTask.execute();
    }


    /**
     * Created in onViewCreated; null before the view exists.
     */
    TimeCount codeTimer;

    /**
     * 检验码60秒倒计时
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // 计时过程显示
            getValidatorButton.setClickable(false);
            getValidatorButton.setEnabled(false);
            getValidatorButton.setText(millisUntilFinished / 1000 + "秒后重新获取");
        }

        @Override
        public void onFinish() {
            // Restores the label and makes the button usable again, whether the count ran out or
            // was cancelled in startSendCode.
            getValidatorButton.setText(R.string.get_validator_message);
            getValidatorButton.setClickable(true);
            getValidatorButton.setEnabled(true);
        }
    }


    /**
     * *****************注册线程控制************************
     */

    SafeAsyncTask<RestResponse> registerTask;

    /**
     * Sends the registration; the response's message code then decides between saving the account
     * and showing the server's reason.
     */
    final void startRegister() {
        // Each call builds a new task and replaces registerTask; onFinally clears it.
        registerTask = new SafeAsyncTask<RestResponse>() {
            @Override
            public RestResponse call() {
                return register();
            }

            public RestResponse<UserVo> register() {

                phoneNumber = (String) mDataIn;
                // Trimmed exactly as in the click handler, so the value sent is the one that
                // passed the format check.
                password = passwordInput.getText().toString().trim();
                validatorCode = validatorInput.getText().toString().trim();
                // The fifth argument is passed as null.
                return financePlatformService.register(phoneNumber, password, validatorCode, UIUtils.getDeviceId(getActivity().getBaseContext()), null);

            }

            @Override
            protected void onException(Exception e) {
                Throwable cause = e;
                // A RetrofitError is passed on to onThrowable below, which handles that type. For
                // anything else the wrapped cause is preferred when one exists, and its message is
                // toasted.
                if( !(e instanceof RetrofitError) ){
                    if( null != e.getCause() ){
                        cause = e.getCause();
                    }
                    // cause starts as e, so this check holds whenever this branch runs.
                    if (cause != null) {
                        Toaster.show(RegisterFragment.this.getActivity(), cause.getMessage());
                        Ln.log("==========="+cause.getMessage()+"=========");
                        Ln.log("==========="+cause.getCause()+"=========");
                        Ln.log("==========="+cause.getLocalizedMessage()+"=========");
                }
                } else {
                    super.onException(e);
                }
            }

            @Override
            public void onSuccess(RestResponse response) {
                handleRegisterResponse((RestResponse<UserVo>) response);
            }

            /**
             * 判断注册结果,成功则保存帐户并关闭界面,失败显示原因
             */
            public void handleRegisterResponse(RestResponse<UserVo> restResponse) {
                // Only REGISTRY_SUCCESS counts as success. Any other code shows the server's
                // summary and detail instead.
                if (restResponse.getMessage().getCode().equals(MsgCode.REGISTRY_SUCCESS.getCode())) {
                    startLoadUserInfo();
                    AccountUtils.saveUser(restResponse.getValue());
                    // Must be set before finishRegistration, because saveAccount stores this token
                    // on the new account.
                    authToken = restResponse.getValue().getToken();
                    finishRegistration(true);
                } else {
                    ShowMessageDialog.show(getActivity(),
                                    R.string.warn_confirm, restResponse.getMessage().getSummary(),
                                    restResponse.getMessage().getDetail());
                    // With false, finishRegistration does nothing, so the screen stays open for
                    // another try.
                    finishRegistration(false);
                }
            }


            @Override
            protected void onFinally() {
                registerTask = null;
            }

            @Override
            protected void onThrowable(Throwable e) {
                if (e instanceof RetrofitError) {
                    ShowMessageDialog.show(getActivity(), 1000,
                                    R.string.warn_confirm, "网络异常", "请稍后再试!");
                }
            }
        };
        registerTask.execute();
    }

    /**
     * 注册成功时保存帐户并关闭界面
     */
    public void finishRegistration(final boolean result) {
        if (result) {
            if (!accountExists) {
                saveAccount();
            } else {
                updatePassword(result);
            }
            getActivity().finish();
        }
    }

    protected void saveAccount() {
        // The account is keyed by the phone number under the app's account type.
        Account account = new Account(phoneNumber, AccountUtils.ACCOUNT_TYPE);
        if (newAccount) {
            accountManager.addAccountExplicitly(account, password, null);
            // The token is stored under the literal token type shown here.
            accountManager.setAuthToken(account, "cc.daldenex", authToken);
        } else {
            accountManager.setPassword(account, password);
        }
    }

    protected void updatePassword(boolean result) {

        // Overwrites the stored password of the account named by the phone number.
        Account account = new Account(phoneNumber, AccountUtils.ACCOUNT_TYPE);
        accountManager.setPassword(account, password);
    }

    /**
     * ===========================加载协议===============================
     */

    SafeAsyncTask<RestResponse> protocolTask;

    final void startLoadProtocol() {

        // A tap while a load is running is ignored; onFinally clears the field so the next tap
        // loads again.
        if (protocolTask == null) {
            protocolTask = new SafeAsyncTask<RestResponse>() {
                @Override
                protected void onSuccess(RestResponse restResponse) {
                    openProtocol((RestResponse<ProtocolVo>) restResponse);
                }

                @Override
                public RestResponse call() {
                    return loadProtocol();
                }


                public RestResponse<ProtocolVo> loadProtocol() {

                    return financePlatformService.fetchProtocol("0001");
                }

                /*
                 * 打开协议页面
                 */
                protected void openProtocol(RestResponse<ProtocolVo> response) {
                    super.onSuccess(response);
                    // The response's title and link become the parameters of the WebViewFragment
                    // pushed onto the back stack.
                    WebViewFragment$WebViewParam webViewParam=new WebViewFragment$WebViewParam();
                    webViewParam.title = response.getValue().getTitle();
                    webViewParam.url = response.getValue().getLink();
                    getContext().pushFragmentToBackStack(WebViewFragment.class,webViewParam);
                }


                @Override
                protected void onException(Exception e) {
                    super.onException(e);
                }

                @Override
                protected void onFinally() {
                    protocolTask = null;
                }

                @Override
                protected void onThrowable(Throwable e) {
                    if (e instanceof RetrofitError) {
                        ShowMessageDialog.show(getActivity(), 1000,
                                        R.string.warn_confirm, "网络异常", "请稍后再试!");
                    }
                }

            };
            protocolTask.execute();
        }
    }



    /**
     * ===========================加载用户信息===============================
     */

    SafeAsyncTask<RestResponse<MybeanpodVO>> userInfoTask;


    final void startLoadUserInfo() {
        // Started from handleRegisterResponse on success. Each call replaces userInfoTask, which
        // onFinally clears.
        userInfoTask = new SafeAsyncTask<RestResponse<MybeanpodVO>>() {

            @Override
            public RestResponse<MybeanpodVO> call() {
                return fetchInfo();
            }

            public RestResponse<MybeanpodVO> fetchInfo() {
                return financePlatformService.fetchUserBeanPod();
            }

            @Override
            protected void onException(Exception e) {
                super.onException(e);
            }


            @Override
            protected void onFinally() {
                userInfoTask = null;
            }

            @Override
            protected void onThrowable(Throwable e) {
                // As in the other tasks, only Retrofit errors surface, as the network dialog.
                if (e instanceof RetrofitError) {
                    ShowMessageDialog.show(getActivity(), 1000,
                                    R.string.warn_confirm, "网络异常", "请稍后再试!");
                }
            }
        };
        userInfoTask.execute();
    }




    /**
     * These fields are bound by ButterKnife in createView and set to null by the view injector's
     * reset; they are null outside that span.
     */
    @InjectView(R.id.et_password)
    protected EditText passwordInput;
    @InjectView(R.id.cb_eye)
    protected CheckBox eyeCheckBox;
    @InjectView(R.id.get_validator)
    protected Button getValidatorButton;
    @InjectView(R.id.message_validator)
    protected EditText validatorInput;
    @InjectView(R.id.b_register)
    protected Button registerButton;
    @InjectView(R.id.cb_check)
    protected CheckBox agreeCheckBox;
    @InjectView(R.id.tv_link1)
    protected TextView protocolLinkView;


}
