/*
 * Log-out task started by the log-out button's listener. call makes the request through the
 * fragment's service, and onSuccess or onException then handles the outcome. The local login is
 * changed only after the request has returned.
 */
package cc.daldenex.goldpod.ui.fragment;

import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.authenticator.AccountUtils;
import cc.daldenex.goldpod.core.RestResponse;
import cc.daldenex.goldpod.ui.view.ShowMessageDialog;
import cc.daldenex.goldpod.util.SafeAsyncTask;
import cc.daldenex.goldpod.util.UIUtils;

import retrofit.RetrofitError;

/**
 * Reports the log-out to the server with the phone number and device id, then clears the local
 * login info and asks for the unread count again, now for the device alone.
 */
class HomeMoreFragment$6$1 extends SafeAsyncTask<RestResponse<String>> {
    /**
     * The outer listener, kept for its fragment, which owns the service and the event bus, and for
     * the context the device id is read from.
     */
    final HomeMoreFragment$6 listener;

    HomeMoreFragment$6$1(HomeMoreFragment$6 listener) {
        this.listener = listener;
    }

    @Override
    public RestResponse<String> call() {
        // With nobody logged in there is no user, and the task ends in onException.
        String mobilePhoneNo = AccountUtils.getCurrentUser().getMobilePhoneNo();
        return this.listener.fragment.financePlatformService.logout(mobilePhoneNo,
                UIUtils.getDeviceId(this.listener.context));
    }

    @Override
    protected void onSuccess(RestResponse<String> response) {
        // This runs only after the log-out request has returned. The refresh below has to come
        // after it, so the new count is no longer tied to the user.
        AccountUtils.clearLoginInfo();

        // 刷新消息量
        new HomeMoreFragment$7(this.listener.fragment).execute();
    }

    @Override
    protected void onException(Exception e) {
        // Only network errors are shown. The user then stays logged in.
        if (e instanceof RetrofitError) {
            // The timed form of show is used, so the alert closes by itself after 1000
            // milliseconds.
            ShowMessageDialog.show(this.listener.fragment.getActivity(), 1000,
                    R.string.ok, "网络异常", "请稍后再试!");
        }
    }
}
