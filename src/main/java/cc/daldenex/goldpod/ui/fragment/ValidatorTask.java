/*
 * Background request that asks the service to send a verification code to the fragment's raw phone
 * number, with the purpose RESETPWD and this device's id. The response body is not used. onFinally
 * clears the fragment's guard so sendValidatorCode can start a new request.
 */
package cc.daldenex.goldpod.ui.fragment;

import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.core.RestResponse;
import cc.daldenex.goldpod.ui.view.ShowMessageDialog;
import cc.daldenex.goldpod.util.Ln;
import cc.daldenex.goldpod.util.SafeAsyncTask;
import cc.daldenex.goldpod.util.UIUtils;

import retrofit.RetrofitError;

class ValidatorTask extends SafeAsyncTask<RestResponse<String>> {
    private final EditLoginPwdFromMstrFragment fragment;

    ValidatorTask(EditLoginPwdFromMstrFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public RestResponse<String> call() {
        Ln.log("=====" + fragment.phoneNo + "=====");
        return fragment.financePlatformService.sendVerificationCode(fragment.phoneNo, "RESETPWD", UIUtils.getDeviceId(fragment.getActivity().getBaseContext()));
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
        fragment.validatorTask = null;
    }

    @Override
    protected void onThrowable(Throwable t) {
        // Only Retrofit network failures produce the dialog; the countdown started by the click
        // keeps running either way.
        if (t instanceof RetrofitError) {
            ShowMessageDialog.show(fragment.getActivity(), 1000, R.string.ok, "网络异常", "请稍后再试!");
        }
    }

}
