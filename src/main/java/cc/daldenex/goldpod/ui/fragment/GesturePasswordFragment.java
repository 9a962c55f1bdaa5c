/*
 * Lets the user set a gesture password by drawing the same pattern twice, then saves a hash of it
 * for the phone number passed in as the fragment's data. createView binds the views, builds the
 * GestureContentView with its callback and wires the reset link. The callback moves from the first
 * to the second draw through isFirstDraw and firstGesture and mirrors the pattern in the
 * LockIndicator. A confirmed pattern goes to submitGesture, which allows one save task at a time
 * through verifyTask and, on a success code, marks the gesture as opened and leaves the screen.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cc.daldenex.goldpod.Injector;
import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.authenticator.AccountUtils;
import cc.daldenex.goldpod.core.FinancePlatformService;
import cc.daldenex.goldpod.core.RestResponse;
import cc.daldenex.goldpod.domain.MsgCode;
import cc.daldenex.goldpod.domain.UserVo;
import cc.daldenex.goldpod.ui.view.ShowMessageDialog;
import cc.daldenex.goldpod.ui.widget.GestureContentView;
import cc.daldenex.goldpod.ui.widget.GestureDrawline;
import cc.daldenex.goldpod.ui.widget.LockIndicator;
import cc.daldenex.goldpod.util.Ln;
import cc.daldenex.goldpod.util.SafeAsyncTask;
import cc.daldenex.goldpod.util.Strings;
import cc.daldenex.goldpod.util.UIUtils;

import in.srain.cube.mints.base.TitleBaseFragment;

import javax.inject.Inject;

import retrofit.RetrofitError;

/**
 * 手势密码设置
 */
public class GesturePasswordFragment extends TitleBaseFragment {
    @InjectView(R.id.text_tip)
    protected TextView textTip;
    @InjectView(R.id.gesture_container)
    protected FrameLayout gestureContainer;
    @InjectView(R.id.lock_indicator)
    protected LockIndicator lockIndicator;
    @InjectView(R.id.text_reset)
    protected TextView resetText;

    GestureContentView gestureContentView;

    /**
     * Phone number sent with the saved gesture, set from mDataIn in createView.
     */
    String phoneNo;

    @Inject
    FinancePlatformService financePlatformService;

    // 是否第一次绘制手势密码
    boolean isFirstDraw = true;
    /**
     * Pattern from the first valid draw; the second draw must equal it exactly.
     */
    String firstGesture = null;

    /**
     * Non-null while a save request is running; submitGesture uses it to drop repeat submissions
     * and onFinally clears it.
     */
    SafeAsyncTask verifyTask;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.inject(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_gesture_password, container, false);
        ButterKnife.inject(this, root);
        setHeaderTitle(R.string.opened_gesture_password);

        mTitleHeaderBar.setCustomizedLeftView(R.layout.layout_title_left_button_reset);

        initGestureView();
        resetText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting only sends the next valid draw back to the first step; firstGesture is
                // overwritten then, while the indicator and both texts return to their initial
                // state.
                isFirstDraw = true;
                showPath("");
                textTip.setText(getString(R.string.gesture_password_init_tips));
                resetText.setText("");
            }
        });

        // Without data, phoneNo keeps its previous value, which starts as null.
        if ( null != mDataIn ) {
            phoneNo = (String) mDataIn;
        }
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Must run after ButterKnife.inject, since it uses resetText, gestureContainer and
     * lockIndicator.
     */
    private void initGestureView() {
        resetText.setClickable(false);
        gestureContentView = new GestureContentView(getContext(), false, "", new GestureDrawline.GestureCallBack() {

            @Override
            public void onGestureStart() {

            }

            @Override
            public void onGestureCodeInput(String gesture) {
                // A pattern shorter than four characters is rejected without touching isFirstDraw,
                // so the user stays on the same step.
                if (!isValidGesture(gesture)) {
                    textTip.setText(Html.fromHtml("<font color='#E74C3C'>至少选择四个点请重新绘制</font>"));
                    Animation shakeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.txt_shake);
                    textTip.startAnimation(shakeAnimation);
                    gestureContentView.clearDrawline(0);
                } else {
                    if (isFirstDraw) {
                        firstGesture = gesture;
                        showPath(gesture);
                        textTip.setText("再次绘制解锁图案");
                        gestureContentView.clearDrawline(0);
                        resetText.setClickable(true);
                        resetText.setText(getString(R.string.gesture_password_reset));
                    } else {
                        if (gesture.equals(firstGesture)) {
                            gestureContentView.clearDrawline(0);
                            textTip.setText("手势绘制成功");
                            Ln.debug("=====" + phoneNo + "=====");
                            submitGesture(gesture);
                        } else {
                            textTip.setText(Html.fromHtml("<font color='#E74C3C'>与上一次绘制不一致，请重新绘制</font>"));
                            Animation shakeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.txt_shake);
                            textTip.startAnimation(shakeAnimation);
                            gestureContentView.clearDrawline(0);
                        }
                    }
                    // Reached after every valid draw, so after a mismatch or a success the next
                    // draw is still compared with firstGesture until reset is tapped.
                    isFirstDraw = false;
                }
            }

            @Override
            public void onGestureEnd() {

            }
        });
        // 设置手势解锁显示到哪个布局里面
        gestureContentView.setParentView(gestureContainer);
        showPath("");
    }

    final void showPath(String gesture) {
        lockIndicator.setPath(gesture);
    }


    /**
     * Accepts a non-empty string of length four or more: "0124" passes, while "012" and null fail,
     * with TextUtils.isEmpty covering null before length is read.
     */
    final boolean isValidGesture(String gesture) {
        if (TextUtils.isEmpty(gesture) || gesture.length() < 4) {
            return false;
        }
        return true;
    }

    final void submitGesture(final String gesture) {
        // A second matching draw while a request is still running is ignored here.
        if (verifyTask != null) {
            return;
        }
        verifyTask = new SafeAsyncTask<Object>() {
            // The gesture is hashed when the task is built, so only the hash reaches
            // requestVerify.
            private String encrypted = Strings.hash(gesture);

            @Override
            protected void onSuccess(Object result) {
                handleResponse((RestResponse<UserVo>) result);
            }

            @Override
            public Object call() {
                return requestVerify();
            }

            public RestResponse<UserVo> requestVerify() {
                // Sends the phone number, the hashed gesture, the literal "1" and the device id of
                // the hosting activity.
                return financePlatformService.saveGesturePassword(phoneNo, encrypted, "1", UIUtils.getDeviceId(getActivity().getBaseContext()));
            }

            protected void handleResponse(RestResponse<UserVo> response){
                // Success is decided by comparing the message code with
                // MsgCode.GESTURE_PASSWORD_SUCCESS; any other code shows the server's summary and
                // detail in an error dialog.
                if ( response.getMessage().getCode().equals(MsgCode.GESTURE_PASSWORD_SUCCESS.getCode()) ) {
                    Ln.debug("=====" + response.getValue().getMobilePhoneNo() + "=====");
                    // Both the current user object and the value stored through
                    // AccountUtils.saveGestureOpened are set to "1" before going back.
                    AccountUtils.getCurrentUser().setGestureOpened("1");
                    AccountUtils.saveGestureOpened("1");
                    getContext().onBackPressed();
                } else {
                    ShowMessageDialog.show(getActivity(), R.string.error_tip, response.getMessage().getSummary(), response.getMessage().getDetail());
                }
            }

            @Override
            protected void onFinally() {
                // Clearing the guard here lets the user submit again after either outcome.
                verifyTask = null;
            }

            @Override
            protected void onThrowable(Throwable e) {
                // Only Retrofit errors show the network dialog; other throwables end the task
                // without a message.
                if (e instanceof RetrofitError) {
                    ShowMessageDialog.show(getActivity(), 1000, R.string.error_tip, "网络异常", "请稍后再试!");
                }
            }
        };
        verifyTask.execute();
    }


}
