package cc.daldenex.goldpod.ui.fragment;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;

import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.authenticator.AccountUtils;
import cc.daldenex.goldpod.ui.view.ShowMessageDialog;
import cc.daldenex.goldpod.util.SafeAsyncTask;
import cc.daldenex.goldpod.util.UIUtils;

import retrofit.RetrofitError;

/**
 * Sends the feedback text and the app version through the finance platform service in the
 * background, then shows an overlay and leaves the screen. call adds the logged-in user's mobile
 * number, or an empty string when no one is logged in, and stores that user on the fragment.
 * onSuccess shows alpha_layout for a 2000 ms animation and goes back. onException shows a dialog
 * for Retrofit errors and turns the submit button back on if text remains. submitFeedback disables
 * the button before this task runs.
 */
class FeedbackFragment$2 extends SafeAsyncTask<Boolean> {
    final FeedbackFragment fragment;

    FeedbackFragment$2(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Boolean call() throws Exception {
        String appVersion = UIUtils.getAppVersion(fragment.getActivity().getBaseContext());
        if (AccountUtils.isLoggedIn()) {
            fragment.user = AccountUtils.getCurrentUser();
            String mobilePhoneNo = fragment.user.getMobilePhoneNo();
            fragment.serviceProvider.createFinancePlatformService(fragment.getActivity()).sendFeedback(mobilePhoneNo, appVersion, fragment.feedbackContent.getText().toString());
        } else {
            fragment.serviceProvider.createFinancePlatformService(fragment.getActivity()).sendFeedback("", appVersion, fragment.feedbackContent.getText().toString());
        }
        // Always true; a failed send reaches onException as an exception instead.
        return true;
    }

    @Override
    protected void onSuccess(Boolean sent) {
        // Looked up in the activity's views, so it lies outside this fragment's layout. When it is
        // absent, only the back navigation happens.
        FrameLayout frameLayout = (FrameLayout) fragment.getActivity().findViewById(R.id.alpha_layout);
        if (frameLayout != null) {
            frameLayout.setVisibility(View.VISIBLE);
            // Opacity goes from 1.0 to 1.0, so nothing fades; the animation only times how long
            // the overlay stays before its listener hides it.
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 1.0F);
            alphaAnimation.setDuration(2000);
            frameLayout.startAnimation(alphaAnimation);
            alphaAnimation.setAnimationListener(new FeedbackFragment$2$1(this, frameLayout));
        }
        // On success the button is not turned on again; the screen is left instead.
        fragment.getContext().onBackPressed();
    }

    @Override
    protected void onException(final Exception e) {
        if (e instanceof RetrofitError) {
            ShowMessageDialog.show(
                    fragment.getActivity(), 1000,
                    R.string.ok, "网络异常", "请稍后再试!"
            );
        }
        // Turns the button on only when the text box is not empty.
        fragment.updateSubmitState();
    }
}
