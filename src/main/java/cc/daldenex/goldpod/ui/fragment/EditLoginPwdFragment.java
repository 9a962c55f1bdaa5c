/*
 * Drives the first step of resetting the login password: the user proves identity with an SMS
 * code, plus real name and ID number when the account is certified. createView reads the phone
 * numbers and the user from the map in mDataIn and hides the name and ID fields for uncertified
 * users. onViewCreated wires a shared text watcher, the code button with its 60-second countdown,
 * and the next-step button. Sending the code and submitting the check each run as one background
 * task at a time, and a successful check moves on to ResetPwdFragment with the phone number.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.daldenex.goldpod.Injector;
import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.core.FinancePlatformService;
import cc.daldenex.goldpod.core.RestResponse;
import cc.daldenex.goldpod.domain.MsgCode;
import cc.daldenex.goldpod.domain.UserVo;
import cc.daldenex.goldpod.ui.adapter.TextWatcherAdapter;
import cc.daldenex.goldpod.ui.view.ShowMessageDialog;
import cc.daldenex.goldpod.util.Ln;
import cc.daldenex.goldpod.util.SafeAsyncTask;
import cc.daldenex.goldpod.util.UIUtils;

import in.srain.cube.mints.base.TitleBaseFragment;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import retrofit.RetrofitError;

public class EditLoginPwdFragment extends TitleBaseFragment {

    protected EditText realNameInput;

    protected EditText userNumInput;

    protected EditText phoneNumInput;

    protected EditText validatorInput;

    protected Button validatorButton;

    protected Button nextStepButton;

    /**
     * Each task field is non-null only while its request runs, which blocks duplicate requests;
     * onFinally resets it.
     */
    SafeAsyncTask sendCodeTask;
    SafeAsyncTask submitTask;

    TimeCount timeCount;

    @Inject
    protected FinancePlatformService financePlatformService;

    String phoneNo;            //发送验证码用的手机号
    private String displayNo;  //界面上显示的该用戶的手机号
    private UserVo userVo;     //该用戶

    /**
     * One watcher instance is shared by every input it is attached to, so any edit re-evaluates
     * the whole form.
     */
    private final TextWatcher textWatcher = createWatcher();

    private Map<String, Object> extras = new HashMap<String, Object>();  //前一界面传入的数据

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Injector.inject(this);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_edit_login_pwd, container, false);

        ButterKnife.inject(this, rootView);

        this.setHeaderTitle("修改登录密码");
        //在标题栏左侧加上“登录”文字
        TextView backView = new TextView(getContext());
        backView.setText("登录");
        backView.setTextSize(15);
        backView.setTextColor(Color.parseColor("#FFFFFF"));
        backView.setGravity(Gravity.CENTER);
        backView.setPadding(40, 0, 0, 0);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Index 1 puts the label after the container's first child, so the container must already
        // hold at least one view.
        mTitleHeaderBar.getLeftViewContainer().addView(backView, 1, params);
        //从前一界面获取一些重要信息
        realNameInput.requestFocus();
        if (mDataIn != null) {
            // The caller must set the map keys editPhoneNo, editDisplayNo and editUserVo; userVo
            // is read again in onViewCreated and updateSubmitState, so it must be present.
            extras = (Map<String, Object>) mDataIn;
            phoneNo = (String) extras.get("editPhoneNo");
            displayNo = (String) extras.get("editDisplayNo");
            userVo = (UserVo) extras.get("editUserVo");
            Ln.debug("=====" + phoneNo + "=====|||||");
            Ln.debug("=====" + displayNo + "=====|||||");

            phoneNumInput.setText(displayNo);

            //如果没实名认证，则触发忘记密码的功能，需要手机+验证码 就行了
            if (userVo.getCertify().equals("0")) {
                realNameInput.setVisibility(View.GONE);
                userNumInput.setVisibility(View.GONE);
            }
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With 60000 ms in total and 1000 ms ticks, the button counts down from about 60 seconds
        // and becomes usable again after a minute.
        timeCount = new TimeCount(60000, 1000);

        validatorInput.addTextChangedListener(textWatcher);

        // Only certified users get the watcher on name and ID, matching updateSubmitState, which
        // checks those fields only for them.
        if (userVo.getCertify().equals("1")) { //用户是实名认证过了的
            realNameInput.addTextChangedListener(textWatcher);
            userNumInput.addTextChangedListener(textWatcher);
            realNameInput.requestFocus();
        } else {
            validatorInput.requestFocus();
        }

        validatorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onTick makes the button unclickable during the countdown, so this check ignores
                // presses until onFinish restores it; the timer starts before the request is sent.
                if (validatorButton.isClickable()) {
                    timeCount.start();
                    requestValidationCode();
                }
            }
        });

        nextStepButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPasswordChange();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    final void requestValidationCode() {
        if (this.sendCodeTask != null) {
            // A code request already in flight makes this call a no-op.
            return;
        }

        this.sendCodeTask = new SafeAsyncTask<RestResponse<String>>() {
            @Override
            public RestResponse<String> call() {
                return requestResetCode();
            }

            public RestResponse<String> requestResetCode() {
                Ln.debug("=====" + phoneNo + "=====");
                // The code goes to phoneNo, not the displayed number, together with the RESETPWD
                // type string and the device id.
                return financePlatformService.sendVerificationCode(phoneNo, "RESETPWD", UIUtils.getDeviceId(getActivity().getBaseContext()));
            }

            @Override
            protected void onSuccess(RestResponse<String> response) {
                super.onSuccess(response);
            }

            @Override
            protected void onException(Exception e) {
                super.onException(e);
            }

            @Override
            protected void onFinally() {
                sendCodeTask = null;
            }

            @Override
            protected void onThrowable(Throwable e) {
                // Only Retrofit failures produce a network-error dialog; other throwables pass
                // silently.
                if (e instanceof RetrofitError) {
                    ShowMessageDialog.show(getActivity(), 1000,
                            R.string.ok, "网络异常", "请稍后再试!");
                }
            }
        };

        sendCodeTask.execute();
    }

    final void submitPasswordChange() {
        if (submitTask != null) return;
        this.submitTask = new SafeAsyncTask<RestResponse<Object>>() {

            // These initializers run when the task is built on the calling thread, so call works
            // on a snapshot of the fields taken at click time.
            String name = realNameInput.getText().toString().trim();
            String idNumber = userNumInput.getText().toString().trim();
            String code = validatorInput.getText().toString().trim();

            @Override
            public RestResponse<Object> call() {
                return submitReset();
            }

            public RestResponse<Object> submitReset() {
                // If either the name or the ID is blank, both go as null, so a partly filled pair
                // is treated like an empty one.
                if (name.equals("") || idNumber.equals("")) {  //1个或都没填
                    return financePlatformService.certifyPasswordReset(phoneNo, null, null, code, UIUtils.getDeviceId(getActivity().getBaseContext()));
                } else {
                    return financePlatformService.certifyPasswordReset(phoneNo, name, idNumber, code, UIUtils.getDeviceId(getActivity().getBaseContext()));
                }
            }

            @Override
            protected void onSuccess(RestResponse<Object> response) {
                super.onSuccess(response);

                // Success means the response message code equals OPERATE_SUCCESS. The next
                // fragment then receives phoneNo as its data, and any other code shows the
                // server's summary and detail.
                if (response.getMessage().getCode().equals(MsgCode.OPERATE_SUCCESS.getCode())) {
                    //操作成功！
                    getContext().pushFragmentToBackStack(ResetPwdFragment.class, phoneNo);
                } else {
                    //否则显示失败提示信息
                    ShowMessageDialog.show(getActivity(), R.string.ok, response.getMessage().getSummary(), response.getMessage().getDetail());
                }
            }

            @Override
            protected void onFinally() {
                submitTask = null;
            }

            @Override
            protected void onException(Exception e) {
                super.onException(e);
            }

            @Override
            protected void onThrowable(Throwable e) {
                if (e instanceof RetrofitError) {
                    ShowMessageDialog.show(getActivity(), 1000,
                            R.string.ok, "网络异常", "请稍后再试!");
                }
            }
        };

        submitTask.execute();
    }

    private TextWatcher createWatcher() {
        return new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(final Editable editable) {
                updateSubmitState();
            }
        };
    }

    final void updateSubmitState() {
        // Uncertified users need only the code; anyone else must fill the code, name and ID number
        // before the next-step button is enabled. For example, a certified user with a code and a
        // name but an empty ID keeps the button disabled.
        boolean notCertified = userVo.getCertify().equals("0");
        boolean allFilled = isFilled(validatorInput);
        if (!notCertified) {
            allFilled = isFilled(validatorInput) && isFilled(realNameInput) && isFilled(userNumInput);
        }
        this.nextStepButton.setEnabled(allFilled);
    }

    private boolean isFilled(EditText editText) {
        // Counts characters, so a field holding only spaces counts as filled even though
        // submission trims it.
        return editText.length() > 0;
    }

    /**
     * Disables the code button and shows the remaining seconds on each tick, then restores its
     * label and clickability when the countdown ends.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            // 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() { // 计时完毕时触发
            validatorButton.setText(R.string.get_validator_message);
            validatorButton.setClickable(true); //设置可点击
        }

        @Override
        public void onTick(long millisUntilFinished) { // 计时过程显示
            validatorButton.setClickable(false);
            // Integer division truncates, so 59500 ms left shows 59.
            validatorButton.setText(millisUntilFinished / 1000 + "秒后重新获取");
        }
    }
}
