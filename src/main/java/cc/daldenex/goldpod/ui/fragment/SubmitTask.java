/*
 * Background request that sends the reset-verification data for the fragment's raw phone number,
 * then either moves on to the reset screen or shows the server's message. Input values are read in
 * the constructor on the UI thread, so later edits do not change a request already in flight.
 * onFinally clears the fragment's guard so another submit can start.
 */
package cc.daldenex.goldpod.ui.fragment;

import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.core.RestResponse;
import cc.daldenex.goldpod.domain.MsgCode;
import cc.daldenex.goldpod.ui.view.ShowMessageDialog;
import cc.daldenex.goldpod.util.SafeAsyncTask;
import cc.daldenex.goldpod.util.UIUtils;

import retrofit.RetrofitError;

class SubmitTask extends SafeAsyncTask<RestResponse<Object>> {
    private final EditLoginPwdFromMstrFragment fragment;
    String realName;
    String userNum;
    String validatorCode;

    SubmitTask(EditLoginPwdFromMstrFragment fragment) {
        this.fragment = fragment;
        this.realName = fragment.realNameEditText.getText().toString().trim();
        this.userNum = fragment.userNumEditText.getText().toString().trim();
        this.validatorCode = fragment.validatorNumEditText.getText().toString().trim();
    }

    @Override
    public RestResponse<Object> call() {
        // If either name or ID is blank, both are sent as null. For example, a filled name with an
        // empty ID sends null, null, which is the path taken when both fields are hidden.
        if (realName.equals("") || userNum.equals("")) {
            return fragment.financePlatformService.certifyPasswordReset(fragment.phoneNo, null, null, validatorCode, UIUtils.getDeviceId(fragment.getActivity().getBaseContext()));
        }else {
            return fragment.financePlatformService.certifyPasswordReset(fragment.phoneNo, realName, userNum, validatorCode, UIUtils.getDeviceId(fragment.getActivity().getBaseContext()));
        }
    }

    @Override
    protected void onSuccess(RestResponse<Object> response) {
        super.onSuccess(response);
        // Success is judged by the message code in the response body. The raw phone number is
        // passed on as the next screen's data.
        if (response.getMessage().getCode().equals(MsgCode.OPERATE_SUCCESS.getCode())) {
            fragment.getContext().pushFragmentToBackStack(ResetPwdFromMstrFragment.class, fragment.phoneNo);
        }else{
            ShowMessageDialog.show(fragment.getActivity(), R.string.ok, response.getMessage().getSummary(), response.getMessage().getDetail());
        }
    }

    @Override
    protected void onFinally() {
        fragment.submitTask = null;
    }

    @Override
    protected void onException(Exception e) {
        super.onException(e);
    }

    @Override
    protected void onThrowable(Throwable t) {
        // Only Retrofit network failures get the generic dialog; other throwables show nothing
        // here.
        if (t instanceof RetrofitError) {
            ShowMessageDialog.show(fragment.getActivity(), 1000, R.string.ok, "网络异常", "请稍后再试!");
        }
    }
}
