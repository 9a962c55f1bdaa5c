/*
 * Lets the user set a new password for the account named by the fragment's input data and, when
 * the server confirms the change, moves to UserMstrFragment. onCreate injects the service,
 * createView inflates the layout, binds the widgets and adds a header label, and onViewCreated
 * attaches the listeners. A confirm tap checks the password and calls startRequest, which runs at
 * most one SafeAsyncTask at a time. Nothing is written to the device's accounts; the server's
 * reply alone decides between navigating and showing an error dialog.
 */
package cc.daldenex.goldpod.ui.fragment;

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

public class ResetPwdFromMstrFragment extends TitleBaseFragment {
    @InjectView(R.id.et_password) protected EditText passwordField;
    @InjectView(R.id.cb_eye) protected CheckBox eyeCheckBox;
    @InjectView(R.id.b_confirm) protected Button confirmButton;
    @Inject protected FinancePlatformService financePlatformService;


    /**
     * Built during construction, before the views exist; it reaches confirmButton only on text
     * changes, which happen after onViewCreated.
     */
    private final TextWatcher textWatcher = createTextWatcher();

    /**
     * The request in flight, or null when none is; set in startRequest and reset in onFinally.
     */
    SafeAsyncTask requestTask;

    String accountName;
    String newPassword;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before any view callback, so financePlatformService is ready by the time
        // a confirm tap can send a request.
        Injector.inject(this);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reset_pwd_from_mstr, container, false);
        // Binding here is required because onViewCreated uses the three views immediately.
        ButterKnife.inject(this, view);

        /* -- Initialize Header Bar -- */
        setHeaderTitle(R.string.fragment_reset_pwd_title);
        TextView leftBtn = new TextView(getContext());
        leftBtn.setText(R.string.fragment_reset_pwd_title_left_btn);
        leftBtn.setTextColor(Color.parseColor("#FFFFFF"));
        leftBtn.setGravity(Gravity.CENTER);
        leftBtn.setPadding(40,0,0,0);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Index 1 assumes the header's left container already has a child; with none, addView
        // throws IndexOutOfBoundsException.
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

		passwordField.requestFocus();
		passwordField.addTextChangedListener(textWatcher);
		eyeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
				// Checked masks the text with the password variation, and unchecked shows it
				// plainly.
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
                // Saved in a field so the background task can read it.
                newPassword = passwordField.getText().toString().trim();
                // Needs 6 to 20 ASCII letters or digits, mixing both kinds. For example, "pass99"
                // passes, while "999999", "passwd" and "p9" fail and bring up the hint dialog.
                if (!newPassword.matches("(?!^[0-9]*$)(?!^[a-zA-Z]*$)^([a-zA-Z0-9]{6,20})$")) {
                    ShowMessageDialog.show(getActivity(), R.string.ops, (String)getText(R.string.info_password), (String)getText(R.string.info_password_detail));
                    return;
                }
                startRequest();
            }
		});
	}

	private TextWatcher createTextWatcher() {
		return new TextWatcherAdapter() {
			public void afterTextChanged(final Editable editable) {
				updateConfirmState();
			}
		};
	}

	/**
	 * Enables the button for any non-empty text, spaces included, because the format rule is
	 * checked only on click.
	 */
	final void updateConfirmState() {
		confirmButton.setEnabled(isNotEmpty(passwordField));
	}

	private boolean isNotEmpty(final EditText editText) {
		return editText.length() > 0;
	}

    final void startRequest() {
        // Casting mDataIn to String requires that the fragment was opened with the account name;
        // any other type throws ClassCastException.
        accountName = (String) mDataIn;
        // Taps made while a request is pending are ignored, so two resets never run at once.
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
                    // Executed in the background with the account name, the new password and the
                    // device id.
                    return financePlatformService.resetPassword(accountName, newPassword, UIUtils.getDeviceId(getActivity().getBaseContext()));
                }

                protected void handleResponse(final RestResponse<UserVo> result) {
                    super.onSuccess(result);
                    // Only the PASSWORD_CHANGE_SUCCESS code navigates away; any other code shows
                    // the server's summary and detail, and the form stays open.
                    if (result.getMessage().getCode().equals(MsgCode.PASSWORD_CHANGE_SUCCESS.getCode())) {
                        getContext().goToFragment(UserMstrFragment.class, null);
                    } else {
                        ShowMessageDialog.show(getActivity(), R.string.ops, result.getMessage().getSummary(), result.getMessage().getDetail());
                    }
                }

                @Override
                protected void onFinally() {
                    // Reset here after success or failure, so a later tap can send again.
                    requestTask = null;
                }

                @Override
                protected void onException(final Exception e) {
                    super.onException(e);
                }

                // A RetrofitError shows the fixed network alert; any other throwable opens no
                // dialog from this method.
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
}
