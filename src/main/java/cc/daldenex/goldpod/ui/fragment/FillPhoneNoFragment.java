/*
 * Screen where the user enters a phone number before logging in or registering. Every edit reaches
 * updatePhoneView through the watcher, which shows the number grouped 3-4-rest and enables the
 * next button for any non-empty input. The button listener requires 11 characters and then calls
 * checkPhoneNo. The task it starts reads phoneNo, financePlatformService and accountPhones, so
 * injection in onCreate and the account snapshot in onViewCreated must happen before a check runs.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.daldenex.goldpod.Injector;
import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.authenticator.AccountUtils;
import cc.daldenex.goldpod.core.FinancePlatformService;
import cc.daldenex.goldpod.util.SafeAsyncTask;

import in.srain.cube.mints.base.TitleBaseFragment;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * 手机注册申请
 * 
 */
public class FillPhoneNoFragment extends TitleBaseFragment {

	protected AutoCompleteTextView etPhone;
	
	protected Button nextStep;
	
	protected TextView phoneTip;
	
	@Inject FinancePlatformService financePlatformService;
	
	/**
	 * Set by the click listener and read by the lookup task.
	 */
	String phoneNo;
	
	/**
	 * Snapshot of the device's account names taken when the view is created. Accounts added later
	 * are not seen until the view is rebuilt.
	 */
	List<String> accountPhones;
	
	/**
	 * Holds the running lookup and is set back to null by the task when it finishes.
	 */
	SafeAsyncTask phoneCheckTask;
	
	private String inputPhone;
	
	/**
	 * Built once per fragment instance, so the same watcher is attached each time a view is
	 * created.
	 */
	private final TextWatcher phoneWatcher = createPhoneWatcher();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Injector.inject(this);
		
	}

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_login, container, false);
		ButterKnife.inject(this, view);
		setHeaderTitle(R.string.toolbar_fillphoneno);
		mTitleHeaderBar.setCustomizedLeftView(R.layout.fragment_return);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		// Focus goes to the phone field so the user can type straight away.
		etPhone.requestFocus();
		etPhone.addTextChangedListener(phoneWatcher);
		
		accountPhones  = Arrays.asList(AccountUtils.getAccountNames());
		
		nextStep.setOnClickListener(new FillPhoneNoFragment$1(this));
	}

	private TextWatcher createPhoneWatcher() {
		return new FillPhoneNoFragment$2(this);
	}

	/***************************************************************** 输入判断 ********************************************************************************/

	final void updatePhoneView() {
        boolean valid = isPhoneFilled(etPhone);
        if (valid) {
        	phoneTip.setVisibility(View.VISIBLE);
        	inputPhone = etPhone.getText().toString();
        	// The tip groups the digits 3-4-rest. For example, "13800138000" becomes "138 0013
        	// 8000", "13800" becomes "138 00", and "138" is shown unchanged.
        	if (inputPhone.length() > 7) {
				phoneTip.setText(inputPhone.substring(0, 3)+" "+inputPhone.substring(3, 7)+" "+inputPhone.substring(7));
			}else if (inputPhone.length() > 3) {
				phoneTip.setText(inputPhone.substring(0, 3)+" "+inputPhone.substring(3));
			}else {
				phoneTip.setText(inputPhone);
			}
        } else {
        	phoneTip.setVisibility(View.GONE);
		}
        // The button is enabled for any non-empty text. The 11-character rule is enforced only at
        // click time.
        nextStep.setEnabled(valid);
	}
	
	private boolean isPhoneFilled(EditText et) {
        return et.length() > 0;
    }

	final void checkPhoneNo() {
		// A new task is created for each check.
		phoneCheckTask = new FillPhoneNoFragment$3(this);
		phoneCheckTask.execute();
	}

	@Override
	public void onStop() {
		super.onStop();
		// Hides the keyboard whenever the screen stops, for example after the task pushes the next
		// fragment.
		getContext().hideKeyboardForCurrentFocus();
	}

}
