/*
 * Looks up the entered number on the server and sends the user to registration or to one of two
 * login screens. call makes the request with fragment.phoneNo and the device id.
 * handleUserResponse picks the next screen from the returned user, onThrowable reports network
 * errors, and onFinally clears the fragment's phoneCheckTask.
 */
package cc.daldenex.goldpod.ui.fragment;

import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.authenticator.AccountUtils;
import cc.daldenex.goldpod.core.RestResponse;
import cc.daldenex.goldpod.domain.UserVo;
import cc.daldenex.goldpod.ui.view.ShowMessageDialog;
import cc.daldenex.goldpod.util.SafeAsyncTask;
import cc.daldenex.goldpod.util.UIUtils;

import in.srain.cube.app.CubeFragmentActivity;

import java.util.HashMap;
import java.util.Map;

import retrofit.RetrofitError;

    class FillPhoneNoFragment$3 extends SafeAsyncTask<RestResponse<UserVo>>
    {

        @Override
        public RestResponse<UserVo> call()
            throws Exception
        {
            return requestUser();
        }

        public RestResponse<UserVo> requestUser()
        {
            return fragment.financePlatformService.fetchUserInfo(fragment.phoneNo, UIUtils.getDeviceId(fragment.getActivity().getBaseContext()));
        }

        @Override
        public void onSuccess(RestResponse<UserVo> response)
        {
            handleUserResponse(response);
        }

        public void handleUserResponse(RestResponse<UserVo> response)
        {
            user = response.getValue();
            // A response with no user means the number has no account. RegisterFragment is pushed
            // with the number, and this method returns before popping the back stack.
            if(user == null)
            {
                fragment.getContext().pushFragmentToBackStack(RegisterFragment.class, fragment.phoneNo);
                return;
            }
            CubeFragmentActivity activity = fragment.getContext();
            Map<String, String> params = new HashMap<String, String>();
            params.put("mobilePhoneNo", fragment.phoneNo);
            params.put("mobileDisplayNo", user.getMobileDisplayNo());
            // The top back-stack entry is popped before the login screen is pushed.
            fragment.getFragmentManager().popBackStack();
            // Password login is used if the gesture flag is "0", the device has no accounts, or
            // the number is not among them. For example, flag "1" with an unknown number still
            // goes to LoginSubFragment. Gesture login is chosen only when all three checks pass.
            if(user.getGestureOpened().equals("0") || AccountUtils.getAccountNames().length == 0 || !fragment.accountPhones.contains(fragment.phoneNo))
            {
                activity.pushFragmentToBackStack(LoginSubFragment.class, params);
            } else
            {
                fragment.getContext().hideKeyboardForCurrentFocus();
                activity.pushFragmentToBackStack(LoginByGesPwdFragment.class, params);
            }
        }

        @Override
        protected void onFinally()
        {
            // Clearing the field marks that no phone check is in flight, whatever the outcome.
            fragment.phoneCheckTask = null;
        }

        @Override
        protected void onThrowable(Throwable throwable)
        {
            // Only Retrofit errors show a dialog. Any other throwable produces no message from
            // this screen.
            if(throwable instanceof RetrofitError)
            {
                ShowMessageDialog.show(fragment.getActivity(), 1000, R.string.ok, "\u7F51\u7EDC\u5F02\u5E38", "\u8BF7\u7A0D\u540E\u518D\u8BD5!");
            }
        }

        final FillPhoneNoFragment fragment;
        private UserVo user;

        FillPhoneNoFragment$3(FillPhoneNoFragment fragment)
        {
            this.fragment = fragment;
        }
    }
