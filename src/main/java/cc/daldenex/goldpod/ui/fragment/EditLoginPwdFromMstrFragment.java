/*
 * Screen for resetting the login password. It reads the raw and masked phone numbers and the user
 * record from the incoming data map, and shows or hides the real-name and ID inputs by the user's
 * certify flag. Edits to the required fields drive updateNextButtonState. The get-code button
 * starts a 60 s countdown and a code-sending task, and next-step launches a submit task that on
 * success pushes the follow-up reset screen. validatorTask and submitTask guard against
 * overlapping requests, and each task clears its own field in onFinally.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import cc.daldenex.goldpod.Injector;
import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.core.FinancePlatformService;
import cc.daldenex.goldpod.domain.UserVo;
import cc.daldenex.goldpod.util.Ln;
import cc.daldenex.goldpod.util.SafeAsyncTask;

import in.srain.cube.mints.base.TitleBaseFragment;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class EditLoginPwdFromMstrFragment extends TitleBaseFragment {

    protected EditText realNameEditText;
    protected EditText userNumEditText;
    protected EditText phoneNumEditText;
    protected EditText validatorNumEditText;

    protected Button validatorButton;
    protected Button nextStepButton;

    @Inject
    protected FinancePlatformService financePlatformService;

    /**
     * Each of these is non-null only while its request runs; the owning task sets it back to null
     * in onFinally.
     */
    SafeAsyncTask validatorTask;
    SafeAsyncTask submitTask;
    EditLoginPwdFromMstrFragment$TimeCount timeCount;
    String phoneNo;//原始未隐私处理的手机号
    private String displayPhoneNo;//被隐私处理的手机号
    /**
     * Built during field initialisation; one watcher instance is shared by every watched input,
     * because it only recomputes the button state.
     */
    private final TextWatcher textWatcher = createTextWatcher();
    private UserVo userVo;
    private Map<String, Object> dataMap = new HashMap<String, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, so financePlatformService is set before any task started from
        // the view can call it.
        Injector.inject(this);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_login_pwd, container, false);
        ButterKnife.inject(this, view);

        setHeaderTitle("修改登录密码");
        realNameEditText.requestFocus();

        // The incoming data is read as a map with editPhoneNo, editDisplayNo and editUserVo keys.
        // The masked number is only displayed, while the raw phoneNo is what both tasks send.
        if (mDataIn != null) {
            dataMap = (Map<String, Object>) mDataIn;
            phoneNo = (String) dataMap.get("editPhoneNo");
            displayPhoneNo = (String) dataMap.get("editDisplayNo");
            userVo = (UserVo) dataMap.get("editUserVo");

            Ln.log("=====" + phoneNo + "=====" + "|||||");
            Ln.log("=====" + displayPhoneNo + "=====" + "|||||");

            phoneNumEditText.setText(displayPhoneNo);

            // Certify "0" hides the name and ID inputs, which matches updateNextButtonState
            // requiring only the code in that case.
            if(userVo.getCertify().equals("0")){
                realNameEditText.setVisibility(View.GONE);
                userNumEditText.setVisibility(View.GONE);
            }
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 60s后重新获取验证码控件设置
        timeCount = new EditLoginPwdFromMstrFragment$TimeCount(this, 60000L, 1000L);

        validatorNumEditText.addTextChangedListener(textWatcher);

        // Only certify "1" adds watchers to name and ID, so edits there change the next button
        // only when those fields are shown.
        if (this.userVo.getCertify().equals("1")) {
            realNameEditText.addTextChangedListener(textWatcher);
            userNumEditText.addTextChangedListener(textWatcher);

            realNameEditText.requestFocus();
        } else {
            validatorNumEditText.requestFocus();
        }

        validatorButton.setOnClickListener(new GetValidatorClickListener(this));
        nextStepButton.setOnClickListener(new NextStepClickListener(this));


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 获取验证码
     */
    final void sendValidatorCode() {
        if (validatorTask == null) {
            validatorTask = new ValidatorTask(this);
            validatorTask.execute();
        }
    }

    /**
     * 提交验证码
     */
    final void submit() {
        if (submitTask == null) {
            submitTask = new SubmitTask(this);
            submitTask.execute();
        }
    }


    private TextWatcher createTextWatcher() {
        return new InputTextWatcher(this);
    }

    final void updateNextButtonState() {
        boolean enabled;
        // Example: with certify "0", a 6-digit code enables the button even while name and ID are
        // empty; any other value needs all three inputs to be non-empty.
        if (this.userVo.getCertify().equals("0")) {
            enabled = isFilled(validatorNumEditText);
        } else {
            enabled = isFilled(validatorNumEditText) && isFilled(realNameEditText) && isFilled(userNumEditText);
        }
        nextStepButton.setEnabled(enabled);
    }

    private boolean isFilled(EditText editText) {
        return editText.length() > 0;
    }

    @Override
    public void onStop() {
        super.onStop();
        getContext().hideKeyboardForCurrentFocus();
    }
}
