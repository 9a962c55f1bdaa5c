/*
 * Shows the logged-in user's account screen and handles logout, login-password editing,
 * trade-password and bank-card screens, and the gesture-password switch. Loading runs through the
 * pull-to-refresh frame: an automatic refresh either calls refreshUserInfo or sends a logged-out
 * user to LoginActivity, and onActivityResult refreshes again after login. Sliding the gesture
 * switch records a pending direction and opens a password dialog. verifyLoginPassword then calls
 * closeGesture or opens GesturePasswordFragment, while a wrong password, cancel or back restores
 * the switch from the pending flags. slideListening is cleared whenever the code itself moves the
 * switch.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.accounts.AccountsException;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cc.daldenex.goldpod.Injector;
import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.authenticator.AccountUtils;
import cc.daldenex.goldpod.authenticator.LoginActivity;
import cc.daldenex.goldpod.core.FinancePlatformService;
import cc.daldenex.goldpod.core.RestResponse;
import cc.daldenex.goldpod.domain.MsgCode;
import cc.daldenex.goldpod.domain.UserVo;
import cc.daldenex.goldpod.events.UnreadMessageEvent;
import cc.daldenex.goldpod.ui.adapter.TextWatcherAdapter;
import cc.daldenex.goldpod.ui.view.ShowMessageDialog;
import cc.daldenex.goldpod.ui.view.SlideSwitch;
import cc.daldenex.goldpod.util.H5ActionUrl;
import cc.daldenex.goldpod.util.Ln;
import cc.daldenex.goldpod.util.SafeAsyncTask;
import cc.daldenex.goldpod.util.ShumiSdkTradingHelper;
import cc.daldenex.goldpod.util.UIUtils;

import com.shumi.sdk.data.service.openapi.IShumiSdkOpenApiDataServiceHandler;
import com.shumi.sdk.ext.data.bean.ShumiSdkTradeBindedBankCardBean;
import com.shumi.sdk.ext.data.service.ShumiSdkGetBindBankCardsDataService;
import com.squareup.otto.Bus;

import in.srain.cube.mints.base.TitleBaseFragment;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import retrofit.RetrofitError;

/**
 * Implements SlideListener so the gesture switch reports slides here once refreshUserInfo
 * registers this fragment as its listener.
 */
public class UserMstrFragment extends TitleBaseFragment implements
        SlideSwitch.SlideListener {

    /**
     * Registered only between onResume and onPause; refreshUnreadCount posts UnreadMessageEvent
     * through it after logout.
     */
    @Inject
    protected Bus eventBus;

    @InjectView(R.id.logout)
    protected Button logoutButton;

    @InjectView(R.id.mobiledisplayno)
    protected TextView mobileDisplayNoView;

    @InjectView(R.id.shumi_username)
    protected TextView userNameView;

    @InjectView(R.id.shumi_idnumber)
    protected TextView idNumberView;

    @InjectView(R.id.edit_loginpwd)
    protected LinearLayout editLoginPwdLayout;

    @InjectView(R.id.manage_bankcard)
    protected LinearLayout manageBankCardLayout;

    @InjectView(R.id.edit_tradepwd)
    protected LinearLayout editTradePwdLayout;

    @InjectView(R.id.opengesture)
    protected SlideSwitch gestureSwitch;

    @InjectView(R.id.mPtrFrame)
    protected PtrClassicFrameLayout ptrFrame;

    @InjectView(R.id.forward1)
    protected ImageView bankCardForwardIcon;

    @InjectView(R.id.forward3)
    protected ImageView tradePwdForwardIcon;

    @InjectView(R.id.tradepwdflag)
    protected TextView tradePwdFlagView;

    @InjectView(R.id.bankCardCount)
    protected TextView bankCardCountView;

    @InjectView(R.id.gesture_text)
    protected TextView gestureTextView;

    @InjectView(R.id.trade_pwd)
    protected TextView tradePwdTextView;

    /**
     * Backs every network call on this screen (logout, fetchUserInfo, loginWithPassword,
     * saveGesturePassword, fetchUnreadCount), each made from a SafeAsyncTask's call method.
     */
    @Inject
    FinancePlatformService financePlatformService;

    /**
     * Set by refreshUserInfo; the click listeners registered there read it later, so they see the
     * user from the latest refresh.
     */
    UserVo currentUser;

    /**
     * Copied from currentUser on each refresh and sent as the user key in every backend request.
     */
    String mobilePhoneNo;

    /**
     * This and the other task references below hold the running task and are reset to null in that
     * task's onFinally.
     */
    SafeAsyncTask loadUserTask;

    SafeAsyncTask verifyPasswordTask;

    @Inject
    protected ShumiSdkGetBindBankCardsDataService shumiSdkGetBindBankCardsDataService;

    SafeAsyncTask closeGestureTask;

    ShumiSdkTradeBindedBankCardBean bindedBankCards;

    /**
     * Stays 0 until the bank-card callback reports a non-empty list, so the bank-card row ignores
     * taps until then.
     */
    int bankCardNum;

    /**
     * Last switch position this code accepted: it is set from the cached user on refresh and
     * changed only by confirmed or reverted actions.
     */
    boolean gestureOpened;

    /**
     * Both dialog widgets are reassigned each time showPasswordDialog runs, so updateConfirmButton
     * always works on the newest dialog.
     */
    EditText passwordInput;

    private Button dialogConfirmButton;

    /**
     * Created once during field initialisation and added to every new password input.
     */
    private final TextWatcher textWatcher = createTextWatcher();

    /**
     * False while the code moves the switch itself, so any slide callback raised by setState is
     * ignored by onSlideOpen and onSlideClose.
     */
    boolean slideListening = true;

    /**
     * Record which direction the user slid while a password is being checked. Cancel, back or a
     * failed check use them to put the switch back.
     */
    boolean gestureOpenPending = false;
    boolean gestureClosePending = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Inject fields before any view is created, since the refresh path calls the
        // services.
        Injector.inject(this);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        // attachToRoot is false; the parent only supplies layout parameters.
        View rootView = inflater.inflate(R.layout.fragment_user_mstr, container, false);
        // Binding must happen here, before onViewCreated, because initPullRefresh uses ptrFrame
        // right away.
        ButterKnife.inject(this, rootView);
        setHeaderTitle(R.string.user_mstr_title);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPullRefresh(view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    private void initPullRefresh(View view) {
        // Keys the header's last-update time to this fragment.
        ptrFrame.setLastUpdateTimeRelateObject(this);
        ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                Ln.verbose(">>> start refresh....");
                try {
                    // A logged-out user is sent to login with request code 10000, which
                    // onActivityResult matches. The refresh is completed at once so the header
                    // does not wait on a refresh that never runs.
                    if (AccountUtils.isLoggedIn()) {
                        refreshUserInfo();
                    } else {
                        Intent intent = new Intent(getContext(), LoginActivity.class);
                        startActivityForResult(intent, 10000);
                        ptrFrame.refreshComplete();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (AccountsException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean checkCanDoRefresh(final PtrFrameLayout frame,
                                             final View content, final View header) {
                // A pull starts only when the content is scrolled to its top, the logout button is
                // not held and the gesture switch is not mid-slide, so dragging the switch is not
                // taken as a pull.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame,
                        content, header)
                        && !logoutButton.isPressed() && !gestureSwitch.isSliding();
            }
        });

        // Pulling needs 1.7 times the finger distance, and the refresh threshold is 1.2 header
        // heights. With setPullToRefresh(false), the refresh starts on release rather than while
        // still pulling.
        ptrFrame.setResistance(1.7f);
        ptrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        ptrFrame.setDurationToClose(200);
        ptrFrame.setDurationToCloseHeader(1000);
        ptrFrame.setPullToRefresh(false);
        // 刷新时保持头部
        ptrFrame.setKeepHeaderWhenRefresh(true);

        // The first load starts 150 ms after setup and goes through onRefreshBegin, so a
        // logged-out user is routed to login the same way as on a manual pull.
        ptrFrame.postDelayed(new Runnable() {

            @Override
            public void run() {
                ptrFrame.autoRefresh(true);
            }
        }, 150);
    }

    @Override
    public void onSlideOpen() {
        // Acts only on a real user slide toward "on" while the gesture is off. Example:
        // gestureOpened false, slide on sets gestureOpenPending and asks for the login password;
        // the switch stays on only if the later steps confirm it.
        if (slideListening && !gestureOpened) {
            gestureOpenPending = true;
            showPasswordDialog();
        }
    }

    @Override
    public void onSlideClose() {
        // Mirror of onSlideOpen for a slide toward "off" while the gesture is on.
        if (slideListening && gestureOpened) {
            gestureClosePending = true;
            showPasswordDialog();
        }
    }

    /**
     * Fills every row from the cached user in AccountUtils and re-registers all click listeners,
     * replacing those from earlier refreshes. It starts the bank-card request when certify is "1",
     * then completes the pull-to-refresh.
     */
    protected void refreshUserInfo() throws IOException, AccountsException {
        Ln.debug("start update date");

        currentUser = AccountUtils.getCurrentUser();

        Ln.debug("=====" + currentUser.getMobileDisplayNo() + "=====");
        mobilePhoneNo = currentUser.getMobilePhoneNo();
        mobileDisplayNoView.setText(currentUser.getMobileDisplayNo());

        // A null name or id card number shows the user_mstr_enter string instead.
        if (currentUser.getUserName() != null) {
            userNameView.setText(currentUser.getUserName());
        } else {
            userNameView.setText(R.string.user_mstr_enter);
        }

        if (currentUser.getIdCardNo() != null) {
            idNumberView.setText(currentUser.getIdCardNo());
        } else {
            idNumberView.setText(R.string.user_mstr_enter);
        }

        // Certify "0" shows the set-trade-password label with the user_mstr_enter flag and no
        // arrow; any other value shows the change-trade-password label.
        if (currentUser.getCertify().equals("0")) {
            tradePwdTextView.setText("设置交易密码");
            tradePwdFlagView.setText(R.string.user_mstr_enter);
            tradePwdForwardIcon.setVisibility(View.GONE);
        } else {
            tradePwdTextView.setText("修改交易密码");
        }

        // Gesture value "0" puts the switch off and labels it "enable gesture"; any other value
        // puts it on with "disable gesture". slideListening is off around setState so this is not
        // treated as a slide.
        if (currentUser.getGestureOpened().equals("0")) {

            slideListening = false;
            gestureOpened = false;
            gestureSwitch.setState(false);
            gestureTextView.setText("开启手势");
            slideListening = true;
        } else {

            slideListening = false;
            gestureOpened = true;
            gestureSwitch.setState(true);
            gestureTextView.setText("关闭手势");
            slideListening = true;
        }

        // Registered after the switch state is set, so on the first refresh setState cannot reach
        // the slide callbacks at all.
        gestureSwitch.setSlideListener(this);


        editLoginPwdLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToEditLoginPwd();
            }
        });

        editTradePwdLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trade-password screen opens only when certify is not "0", matching the row
                // that hides its arrow in that case.
                if (!"0".equals(currentUser.getCertify())) {
                    openTradePwdSettings();
                }
            }
        });

        manageBankCardLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // bankCardNum is filled asynchronously by the bank-card callback, so a tap before
                // that result arrives does nothing.
                if (bankCardNum > 0) {
                    ShumiSdkTradingHelper.openBankCards(getContext());
                }
            }
        });

        logoutButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Logout runs off the main thread; the result handlers below run afterward on the
                // UI side.
                new SafeAsyncTask<RestResponse<String>>() {
                    @Override
                    protected void onSuccess(RestResponse<String> stringRestResponse) {
                        handleLogoutResult(stringRestResponse);
                    }

                    @Override
                    public RestResponse<String> call() {
                        return requestLogout();
                    }

                    public RestResponse<String> requestLogout() {
                        return financePlatformService.logout(mobilePhoneNo, UIUtils.getDeviceId(getActivity().getBaseContext()));
                    }

                    // Any response reaching onSuccess is treated as a logout; its message code is
                    // not inspected. Local login info is cleared before the unread count is
                    // fetched again and the user is sent to HomeFragment.
                    protected void handleLogoutResult(RestResponse<String> response) {
                        super.onSuccess(response);
                        AccountUtils.clearLoginInfo();

                        //刷新消息量
                        refreshUnreadCount(getContext().getBaseContext());
                        //隐藏未读数提示
                        FrameLayout fl = (FrameLayout) getActivity().findViewById(R.id.container_msg_tip);
                        // The unread-tip container belongs to the host activity and may be absent
                        // there, hence the null check.
                        if (fl != null) {
                            fl.setVisibility(View.GONE);
                        }

                        // 跳转到主页
                        getContext().goToFragment(HomeFragment.class, H5ActionUrl.build(""));
                    }

                    @Override
                    protected void onException(Exception e) {
                        super.onException(e);
                    }

                    @Override
                    protected void onFinally() {
                    }

                    @Override
                    protected void onThrowable(Throwable e) {
                        // Only RetrofitError shows the network dialog; any other throwable ends
                        // the task silently.
                        if (e instanceof RetrofitError) {
                            ShowMessageDialog.show(getActivity(), 1000, R.string.ok, "网络异常", "请稍后再试!");
                        }
                    }
                }.execute();
            }

        });

        // Removes any click action from the header bar's right-hand container while this screen is
        // shown.
        mTitleHeaderBar.getRightViewContainer().setOnClickListener(null);


        // Certify "1" registers the bank-card callback and posts the request; any other value
        // shows the enter text and hides the arrow without calling the service.
        if (currentUser.getCertify().equals("1")) {
            shumiSdkGetBindBankCardsDataService.setDataServiceCallback(new IShumiSdkOpenApiDataServiceHandler() {
                @Override
                public void onGetData(Object data, Object requestTag) {

                    // getData turns the raw response into the bean; a null result leaves the count
                    // row as it was.
                    bindedBankCards = shumiSdkGetBindBankCardsDataService.getData(data);
                    if (bindedBankCards != null) {

                        // Example: two bound cards give bankCardNum 2 and the row shows "2"; zero
                        // cards show the enter text and hide the arrow.
                        bankCardNum = bindedBankCards.mBindedBankCard.size();

                        if (bankCardNum > 0) {
                            bankCardCountView.setText(String.valueOf(bankCardNum));
                        } else {
                            bankCardCountView.setText(R.string.user_mstr_enter);
                            bankCardForwardIcon.setVisibility(View.GONE);
                        }
                    }

                }

                @Override
                public void onGetError(int errorcode, String errormessage, Throwable tr, Object requestTag) {
                    // A failed card request shows the network dialog and completes the refresh
                    // again, which repeats the call made right after posting.
                    ShowMessageDialog.show(getActivity(), 1000, R.string.ok, "网络异常", "请稍后再试!");
                    ptrFrame.refreshComplete();
                }
            });

            shumiSdkGetBindBankCardsDataService.post(null);

        } else {
            bankCardCountView.setText(R.string.user_mstr_enter);
            bankCardForwardIcon.setVisibility(View.GONE);
        }

        // Completes the refresh without waiting for the bank-card request; its count arrives later
        // through the callback.
        ptrFrame.refreshComplete();

        Ln.debug("update date end...");

    }

    final void goToEditLoginPwd() {
        // Fetches fresh user info before opening the edit screen, so the pushed fragment gets the
        // server's UserVo rather than the cached one.
        loadUserTask = new SafeAsyncTask<RestResponse<UserVo>>() {

            @Override
            protected void onSuccess(RestResponse<UserVo> response) {
                handleUserInfo(response);
            }

            @Override
            public RestResponse<UserVo> call() {

                return requestUserInfo();
            }

            public RestResponse<UserVo> requestUserInfo() {
                return financePlatformService.fetchUserInfo(mobilePhoneNo, UIUtils.getDeviceId(getActivity().getBaseContext()));
            }

            protected void handleUserInfo(RestResponse<UserVo> response) {
                super.onSuccess(response);
                // The edit screen receives the raw phone number, the display number trimmed from
                // its text view, and the fetched UserVo under these three keys.
                Map<String, Object> map = new HashMap<>();
                map.put("editPhoneNo", mobilePhoneNo);
                map.put("editDisplayNo", mobileDisplayNoView.getText().toString().trim());
                map.put("editUserVo", response.getValue());
                getContext().pushFragmentToBackStack(EditLoginPwdFromMstrFragment.class, map);
            }

            @Override
            protected void onException(Exception e) {
                super.onException(e);
            }

            @Override
            protected void onFinally() {
                loadUserTask = null;
            }

            @Override
            protected void onThrowable(Throwable e) {
                if (e instanceof RetrofitError) {
                    ShowMessageDialog.show(getActivity(), 1000, R.string.ok, "网络异常", "请稍后再试!");
                }
            }
        };

        loadUserTask.execute();
    }

    final void openTradePwdSettings() {
        ShumiSdkTradingHelper.openTradePassword(getContext());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 登录返回后，如果已登录，则刷新界面
        if (10000 == requestCode && AccountUtils.isLoggedIn()) {
            ptrFrame.autoRefresh();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Confirms identity by logging in again with the typed password. On success, a server-side
     * gesture value of "1" leads to closeGesture with the same password; any other value opens
     * GesturePasswordFragment to set one up.
     */
    private void verifyLoginPassword(final String password) {

        verifyPasswordTask = new SafeAsyncTask<RestResponse<UserVo>>() {

            @Override
            public void onSuccess(final RestResponse<UserVo> restResp) {
                handleLoginResult(restResp);
            }

            @Override
            public RestResponse<UserVo> call() {
                return requestLogin();
            }

            public RestResponse<UserVo> requestLogin() {
                return financePlatformService.loginWithPassword(mobilePhoneNo, password, UIUtils.getDeviceId(getActivity().getBaseContext()));
            }

            public void handleLoginResult(final RestResponse<UserVo> loginResp) {
                // The branch follows the server's gesture value in the login response, not which
                // pending flag is set.
                if (loginResp.getMessage().getCode().equals(MsgCode.LOGIN_SUCCESS.getCode())) {
                    if (loginResp.getValue().getGestureOpened().equals("1")) {
                        closeGesture(password);
                    } else {
                        getContext().pushFragmentToBackStack(GesturePasswordFragment.class, mobilePhoneNo);
                    }
                } else {
                    // Revert example: slid on, wrong password, so the switch goes back off,
                    // gestureOpened is false and the flag is cleared; slideListening is restored
                    // only after both checks.
                    if (gestureOpenPending) {
                        slideListening = false;
                        gestureSwitch.setState(false);
                        gestureOpened = false;
                        gestureOpenPending = false;
                    }
                    if (gestureClosePending) {
                        slideListening = false;
                        gestureSwitch.setState(true);
                        gestureOpened = true;
                        gestureClosePending = false;
                    }
                    slideListening = true;
                    ShowMessageDialog.show(getActivity(), R.string.ok, "密码错误", "请重新输入");
                }
            }

            @Override
            protected void onFinally() {
                verifyPasswordTask = null;
            }

            @Override
            protected void onThrowable(Throwable e) {
                if (e instanceof RetrofitError) {
                    ShowMessageDialog.show(getActivity(), 1000, R.string.ok, "网络异常", "请稍后再试!");
                }
            }
        };

        verifyPasswordTask.execute();
    }

    /**
     * Sends the confirmed login password with gesture value "0" to turn the gesture off. On
     * success the label, flags and both local caches are updated, so later refreshes and onBack
     * see the switch as off.
     */
    final void closeGesture(final String pwd) {
        closeGestureTask = new SafeAsyncTask<RestResponse<UserVo>>() {

            @Override
            protected void onSuccess(RestResponse<UserVo> response) {
                handleCloseGestureResult(response);
            }

            @Override
            public RestResponse<UserVo> call() {
                return requestCloseGesture();
            }

            public RestResponse<UserVo> requestCloseGesture() {
                return financePlatformService.saveGesturePassword(mobilePhoneNo, pwd, "0", UIUtils.getDeviceId(getActivity().getBaseContext()));
            }

            protected void handleCloseGestureResult(RestResponse<UserVo> response) {
                if (response.getMessage().getCode().equals(MsgCode.GESTURE_PASSWORD_SUCCESS.getCode())) {
                    Ln.info("=====关闭手势成功=====");
                    gestureTextView.setText("开启手势");
                    gestureOpened = false;
                    gestureOpenPending = false;
                    gestureClosePending = false;
                    //更新缓存本地的用户信息
                    AccountUtils.getCurrentUser().setGestureOpened("0");
                    //更新手势密码状态
                    AccountUtils.saveGestureOpened("0");

                } else {
                    // A rejected request reverts the switch the same way as a wrong password, then
                    // shows the server's summary and detail text.
                    if (gestureOpenPending) {
                        slideListening = false;
                        gestureSwitch.setState(false);
                        gestureOpened = false;
                        gestureOpenPending = false;
                    }
                    if (gestureClosePending) {
                        slideListening = false;
                        gestureSwitch.setState(true);
                        gestureOpened = true;
                        gestureClosePending = false;
                    }
                    slideListening = true;
                    ShowMessageDialog.show(getActivity(), R.string.ok, response.getMessage().getSummary(), response.getMessage().getDetail());
                }
            }

            @Override
            protected void onFinally() {
                closeGestureTask = null;
            }

            @Override
            protected void onThrowable(Throwable e) {
                if (e instanceof RetrofitError) {
                    ShowMessageDialog.show(getActivity(), 1000, R.string.ok, "网络异常", "请稍后再试!");
                }
            }
        };
        closeGestureTask.execute();
    }

    private TextWatcher createTextWatcher() {
        // Every edit of the password field calls updateConfirmButton.
        return new TextWatcherAdapter() {

            @Override
            public void afterTextChanged(final Editable editable) {
                updateConfirmButton();
            }
        };
    }

    final void updateConfirmButton() {

        // The confirm button is enabled only while the input holds at least one character: typing
        // "a" enables it and turns it red, and deleting it disables it with the paler red.
        boolean enabled = hasText(passwordInput);

        dialogConfirmButton.setEnabled(enabled);
        if (dialogConfirmButton.isEnabled()) {
            dialogConfirmButton.setTextColor(getResources().getColor(
                    R.color.gp_color_red));
        } else {
            dialogConfirmButton.setTextColor(getResources().getColor(
                    R.color.gp_color_red_1));
        }
    }

    private boolean hasText(final EditText editText) {
        return editText.length() > 0;
    }

    @Override
    public void onBack() {
        // Resyncs the switch and label from the cached user, with slide callbacks suppressed; does
        // nothing when no user is cached.
        if (AccountUtils.getCurrentUser() != null) {
            if (AccountUtils.getCurrentUser().getGestureOpened().equals("0")) {
                slideListening = false;
                gestureTextView.setText("开启手势");
                gestureSwitch.setState(false);
                gestureOpened = false;
            } else {
                slideListening = false;
                gestureTextView.setText("关闭手势");
                gestureSwitch.setState(true);
                gestureOpened = true;
            }

            slideListening = true;
        }
    }

    @Override
    public void onLeave() {
        super.onLeave();
        // Hides any soft keyboard left open, for example by the password dialog.
        getContext().hideKeyboardForCurrentFocus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Bus registration is limited to the resumed period and undone in onPause, so events reach
        // this fragment only while it is resumed.
        eventBus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        eventBus.unregister(this);
    }

    /**
     * 刷新未读消息条数
     */
    private void refreshUnreadCount(final Context context) {
        // Fetches the unread count for this device and posts it as an UnreadMessageEvent; any
        // failure is swallowed, so no event is posted then.
        new SafeAsyncTask<Boolean>() {

            private int unreadCount;

            @Override
            protected void onSuccess(Boolean result) {
                postUnreadEvent(result);
            }

            @Override
            public Boolean call() {
                return queryUnreadCount();
            }

            public Boolean queryUnreadCount() {
                unreadCount = financePlatformService.fetchUnreadCount(UIUtils.getDeviceId(context)).getValue();

                return true;
            }

            @Override
            protected void onThrowable(final Throwable e) {
                // ignored
            }

            protected void postUnreadEvent(Boolean result) {
                eventBus.post(new UnreadMessageEvent(unreadCount));
            }
        }.execute();
    }

    private void showPasswordDialog() {

        // An EditText is set as the dialog view so AlertDialog creates its window able to take
        // text input. The content is then replaced by the master_password layout after show.
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.setView(new EditText(getActivity()));
        // Outside taps are disabled because they would dismiss the dialog without reverting the
        // switch.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.master_password);
        // All lookups use the dialog window, since the views live in the content set just above.
        passwordInput = (EditText) window.findViewById(R.id.gitdir_input);

        // The same watcher is added to each new input; because passwordInput is reassigned first,
        // updates always target the current dialog.
        passwordInput.addTextChangedListener(textWatcher);
        passwordInput.setFocusable(true);
        passwordInput.setFocusableInTouchMode(true);
        passwordInput.requestFocus();

        //打开软键盘
        final InputMethodManager inputMethodManager = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the keyboard open, then toggles it to the shown state so it appears even before
        // the dialog's field has fully taken focus.
        inputMethodManager.showSoftInput(passwordInput,
                InputMethodManager.SHOW_FORCED);
        //切换软键盘状态为显示
        inputMethodManager.toggleSoftInput(
                InputMethodManager.SHOW_FORCED, 1);

        dialogConfirmButton = (Button) window.findViewById(R.id.btn_positive);
        dialogConfirmButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The keyboard is hidden and the dialog closed before verification starts; the
                // pending flags stay set until the login result arrives.
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(dialog.getWindow().getDecorView().getWindowToken(), 0);
                dialog.cancel();
                verifyLoginPassword(passwordInput.getText().toString());
            }
        });

        View dialogCancelButton = window.findViewById(R.id.btn_negative);
        dialogCancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(dialog.getWindow().getDecorView().getWindowToken(), 0);

                // Cancel reverts the switch to its side before the slide, using the same steps as
                // a failed check.
                if (gestureOpenPending) {
                    slideListening = false;
                    gestureSwitch.setState(false);
                    gestureOpened = false;
                    gestureOpenPending = false;
                }
                if (gestureClosePending) {
                    slideListening = false;
                    gestureSwitch.setState(true);
                    gestureOpened = true;
                    gestureClosePending = false;
                }
                slideListening = true;
                dialog.cancel();
            }
        });


        //监听Dialog的返回键事件
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // The check runs for both key-down and key-up since both carry repeat count 0; the
                // second pass finds the flags already cleared and only re-enables listening.
                if (KeyEvent.KEYCODE_BACK == keyCode && keyEvent.getRepeatCount() == 0) {
                    if (gestureOpenPending) {
                        slideListening = false;
                        gestureSwitch.setState(false);
                        gestureOpened = false;
                        gestureOpenPending = false;
                    }
                    if (gestureClosePending) {
                        slideListening = false;
                        gestureSwitch.setState(true);
                        gestureOpened = true;
                        gestureClosePending = false;
                    }
                    slideListening = true;
                }
                // Returning false leaves normal back handling in place, so the dialog still closes
                // after the revert.
                return false;
            }
        });
    }
}
