/*
 * Robolectric tests that drive LoginActivity and MainActivity through their fragments as a user
 * would, by typing into views, clicking and drawing gestures. Each test then checks the outcome in
 * AccountUtils, the AccountManager and the platform. SMS codes are read from the ApiServer started
 * in setUp. Screens change asynchronously, so every step that waits on the app goes through await,
 * which settles the app up to ten times before asserting. The helpers only look inside the
 * fragment in R.id.content_frame, so a test must wait for a screen before touching its views.
 */
package cc.daldenex.goldpod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import cc.daldenex.goldpod.authenticator.AccountUtils;
import cc.daldenex.goldpod.authenticator.LoginActivity;
import cc.daldenex.goldpod.ui.MainActivity;
import cc.daldenex.goldpod.ui.fragment.AppServices;
import cc.daldenex.goldpod.ui.fragment.EditLoginPwdFragment;
import cc.daldenex.goldpod.ui.fragment.EditLoginPwdFromMstrFragment;
import cc.daldenex.goldpod.ui.fragment.GesturePasswordFragment;
import cc.daldenex.goldpod.ui.fragment.HomeFragment;
import cc.daldenex.goldpod.ui.fragment.LoginByGesPwdFragment;
import cc.daldenex.goldpod.ui.fragment.LoginSubFragment;
import cc.daldenex.goldpod.ui.fragment.RegisterFragment;
import cc.daldenex.goldpod.ui.fragment.ResetPwdFragment;
import cc.daldenex.goldpod.ui.fragment.ResetPwdFromMstrFragment;
import cc.daldenex.goldpod.ui.fragment.UserMstrFragment;
import cc.daldenex.goldpod.ui.fragment.WebViewFragment;
import cc.daldenex.goldpod.ui.widget.GestureDrawline;
import cc.daldenex.goldpod.util.Strings;

import in.srain.cube.mints.base.TitleBaseFragment;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;

/**
 * The account jobs from the app's start against the stand-in server: register, password login,
 * gesture password, forgotten and changed password, the account screen and logout.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

    /**
     * Records the codes sent by SMS; tests read them with smsCode(phone, type).
     */
    private ApiServer server;

    @Before
    public void setUp() {
        // Runs before every test, so each one starts from a reset Session and a freshly started
        // server.
        Session.reset();
        server = StandInServer.start();
    }

    @Test
    public void registersNewPhone() {
        // Each test takes a new number, so the login screen leads to RegisterFragment for it, as
        // awaited below.
        String phone = Session.newPhone();
        LoginActivity login = enterPhone(phone);
        awaitShown(login, RegisterFragment.class);

        // Follows the terms link and comes back, then checks that the register form is still
        // usable after the WebViewFragment is left.
        click(login, R.id.tv_link1);
        awaitShown(login, WebViewFragment.class);
        login.onBackPressed();
        AppHost.settle();

        click(login, R.id.get_validator);
        await(() -> server.smsCode(phone, "REGISTER") != null);
        // Once a code has been requested, the code button must be disabled.
        assertFalse(view(login, R.id.get_validator).isEnabled());
        type(login, R.id.et_password, "abc123");
        type(login, R.id.message_validator, server.smsCode(phone, "REGISTER"));
        ((CheckBox) view(login, R.id.cb_check)).setChecked(false);
        type(login, R.id.et_password, "abc123");
        assertFalse(view(login, R.id.b_register).isEnabled());
        ((CheckBox) view(login, R.id.cb_check)).setChecked(true);
        click(login, R.id.b_register);
        // The activity finishes only on success, so this waits for the registration to complete.
        await(login::isFinishing);

        assertEquals(phone, AccountUtils.getCurrentUser().getMobilePhoneNo());
        assertEquals(phone, AccountManager.get(login).getAccountsByType("cc.daldenex")[0].name);
        AppHost.settle();
        // Any dialog left showing after settling means a call made after registration failed.
        assertTrue("the bean reward call failed", ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void logsInByPasswordFromAccountScreen() {
        String phone = Session.newPhone();
        Session.signUp(phone, "abc123");
        // Logs out locally after signUp, so MainActivity starts without a user.
        AccountUtils.clearLoginInfo();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.settle();
        openAccountScreen(main);
        // Opening the account screen while logged out must start LoginActivity; the Intent is kept
        // so the result can be handed back below.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());

        // Built from that same Intent, as the system would start it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        AppHost.settle();
        type(login, R.id.et_phone, phone);
        click(login, R.id.next_step);
        awaitShown(login, LoginSubFragment.class);
        // A wrong password comes first: the error dialog must show and the activity must stay open
        // and logged out.
        signIn(login, "abc999");
        await(() -> "密码错误".equals(latestTitle()));
        assertFalse(AccountUtils.isLoggedIn());
        assertFalse(login.isFinishing());

        signIn(login, "abc123");
        await(login::isFinishing);
        assertEquals(phone, AccountUtils.getCurrentUser().getMobilePhoneNo());
        assertEquals(phone, AccountManager.get(login).getAccountsByType("cc.daldenex")[0].name);

        // Hands the login result back to main by hand, since the two activities were built
        // separately; main then shows the user's display number.
        shadowOf(main).receiveResult(intent, shadowOf(login).getResultCode(), null);
        await(() -> text(main, R.id.mobiledisplayno).length() > 0);
        assertEquals(AccountUtils.getCurrentUser().getMobileDisplayNo(), text(main, R.id.mobiledisplayno));
    }

    @Test
    public void setsGestureAndLogsInWithIt() {
        String phone = Session.newPhone();
        Session.signUp(phone, "abc123");
        AccountUtils.clearLoginInfo();
        passwordLogin(phone, "abc123");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.settle();
        openAccountScreen(main);
        view(main, R.id.opengesture).performClick();
        // Turning the gesture on asks for the login password in a dialog first.
        confirmPasswordDialog("abc123");
        awaitShown(main, GesturePasswordFragment.class);
        // The first drawing only changes the tip text to the prompt for a second drawing.
        draw(main, R.id.gesture_container, 0, 1, 2, 5);
        assertEquals("再次绘制解锁图案", text(main, R.id.text_tip));
        draw(main, R.id.gesture_container, 0, 1, 2, 5);
        // A matching second drawing saves the gesture and returns to the account screen, with the
        // switch text flipped and getGestureOpened "1".
        awaitShown(main, UserMstrFragment.class);
        assertEquals("关闭手势", text(main, R.id.gesture_text));
        assertEquals("1", AccountUtils.getCurrentUser().getGestureOpened());

        // Logs out locally. The gesture is on for this phone, so entering the number leads to
        // LoginByGesPwdFragment, where drawing the same pattern logs in.
        AccountUtils.clearLoginInfo();
        LoginActivity login = enterPhone(phone);
        awaitShown(login, LoginByGesPwdFragment.class);
        draw(login, R.id.mGestureContainer, 0, 1, 2, 5);
        await(login::isFinishing);
        assertEquals(phone, AccountUtils.getCurrentUser().getMobilePhoneNo());
    }

    @Test
    public void resetsForgottenPasswordAndLogsInWithTheNewOne() {
        String phone = Session.newPhone();
        Session.signUp(phone, "abc123");
        AccountUtils.clearLoginInfo();
        LoginActivity login = enterPhone(phone);
        awaitShown(login, LoginSubFragment.class);
        // The forgotten-password path asks for an SMS code of type "RESETPWD", then for a new
        // password on ResetPwdFragment.
        click(login, R.id.tv_forget_pwd);
        awaitShown(login, EditLoginPwdFragment.class);
        click(login, R.id.b_get_validator);
        await(() -> server.smsCode(phone, "RESETPWD") != null);
        type(login, R.id.et_validator_num, server.smsCode(phone, "RESETPWD"));
        click(login, R.id.b_next_step);
        awaitShown(login, ResetPwdFragment.class);
        type(login, R.id.et_password, "xyz789");
        click(login, R.id.b_confirm);
        // Finishing after the reset also stores the device account, as the next line checks.
        await(login::isFinishing);
        assertEquals(phone, AccountManager.get(login).getAccountsByType("cc.daldenex")[0].name);

        // Logging in with the new password shows that it took effect.
        AccountUtils.clearLoginInfo();
        passwordLogin(phone, "xyz789");
        assertEquals(phone, AccountUtils.getCurrentUser().getMobilePhoneNo());
    }

    @Test
    public void changesPasswordFromAccountScreen() {
        String phone = Session.newPhone();
        Session.signUp(phone, "abc123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.settle();
        openAccountScreen(main);
        // Changing the password from the account screen uses the same "RESETPWD" code type as the
        // forgotten-password path, and ends back on UserMstrFragment.
        click(main, R.id.edit_loginpwd);
        awaitShown(main, EditLoginPwdFromMstrFragment.class);
        click(main, R.id.b_get_validator);
        await(() -> server.smsCode(phone, "RESETPWD") != null);
        type(main, R.id.et_validator_num, server.smsCode(phone, "RESETPWD"));
        click(main, R.id.b_next_step);
        awaitShown(main, ResetPwdFromMstrFragment.class);
        type(main, R.id.et_password, "xyz789");
        click(main, R.id.b_confirm);
        awaitShown(main, UserMstrFragment.class);

        AccountUtils.clearLoginInfo();
        // passwordLogin waits for the activity to finish, so this fails if the new password is
        // refused.
        passwordLogin(phone, "xyz789");
    }

    @Test
    public void logsOutFromAccountScreen() {
        String phone = Session.newPhone();
        Session.signUp(phone, "abc123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.settle();
        openAccountScreen(main);
        assertEquals(AccountUtils.getCurrentUser().getMobileDisplayNo(), text(main, R.id.mobiledisplayno));

        click(main, R.id.logout);
        await(() -> !AccountUtils.isLoggedIn());
        awaitShown(main, HomeFragment.class);
        // Logging out keeps the phone number remembered.
        assertEquals(phone, AccountUtils.getPhoneNo());
    }

    @Test
    public void refusesWrongPhonePasswordFormatAndCode() {
        String phone = Session.newPhone();
        // Dropping the first digit leaves the number one digit short. The error dialog is checked
        // without waiting, because it shows before any request.
        LoginActivity login = enterPhone(phone.substring(1));
        assertEquals(login.getString(R.string.enter_right_phone), latestTitle());
        type(login, R.id.et_phone, phone);
        click(login, R.id.next_step);
        awaitShown(login, RegisterFragment.class);

        // An all-digit password is refused locally for its format, which is checked after
        // settling.
        type(login, R.id.et_password, "123456");
        type(login, R.id.message_validator, "000000");
        ((CheckBox) view(login, R.id.cb_check)).setChecked(true);
        click(login, R.id.b_register);
        AppHost.settle();
        assertEquals(login.getString(R.string.error_password_format), latestTitle());

        // With a valid format the form reaches the server, which refuses "000000"; no code was
        // requested for this number.
        type(login, R.id.et_password, "abc123");
        click(login, R.id.b_register);
        await(() -> "验证码错误".equals(latestTitle()));
        assertFalse(AccountUtils.isLoggedIn());
        assertFalse(login.isFinishing());
        // Afterwards the platform has no user for the number.
        assertNull(AppServices.platform().fetchUserInfo(phone, "test-device").getValue());
    }

    @Test
    public void gestureSettingRefusesShortAndMismatchedPatterns() {
        Session.signUp(Session.newPhone(), "abc123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.settle();
        openAccountScreen(main);
        view(main, R.id.opengesture).performClick();
        confirmPasswordDialog("abc123");
        awaitShown(main, GesturePasswordFragment.class);

        // Three points are refused as too few; the valid drawings below use four.
        draw(main, R.id.gesture_container, 0, 1, 2);
        assertEquals("至少选择四个点请重新绘制", text(main, R.id.text_tip));
        // A valid first drawing followed by one that ends at 4 instead of 5 does not match, so
        // nothing is saved and the screen stays.
        draw(main, R.id.gesture_container, 0, 1, 2, 5);
        draw(main, R.id.gesture_container, 0, 1, 2, 4);
        assertEquals("与上一次绘制不一致，请重新绘制", text(main, R.id.text_tip));
        assertTrue(shown(main) instanceof GesturePasswordFragment);
        assertEquals("0", AccountUtils.getCurrentUser().getGestureOpened());
    }

    @Test
    public void gestureSwitchTurnsOffOnlyWithTheLoginPassword() {
        String phone = Session.newPhone();
        // Registers with password "abc123" and gesture on, as set up by gestureUser.
        gestureUser(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.settle();
        openAccountScreen(main);
        assertEquals("关闭手势", text(main, R.id.gesture_text));

        view(main, R.id.opengesture).performClick();
        // A wrong password leaves the gesture on.
        confirmPasswordDialog("abc999");
        await(() -> "密码错误".equals(latestTitle()));
        assertEquals("1", AccountUtils.getCurrentUser().getGestureOpened());

        view(main, R.id.opengesture).performClick();
        // The right password turns the gesture off both in AccountUtils and on the platform.
        confirmPasswordDialog("abc123");
        await(() -> "开启手势".equals(text(main, R.id.gesture_text)));
        assertEquals("0", AccountUtils.getCurrentUser().getGestureOpened());
        assertEquals("0", AppServices.platform().fetchUserInfo(phone, "test-device").getValue().getGestureOpened());
    }

    @Test
    public void tooManyWrongGesturesHandOverToPasswordLogin() {
        String phone = Session.newPhone();
        gestureUser(phone);
        AccountUtils.clearLoginInfo();
        // Adds the device account for the phone directly, as a password login would have stored
        // it.
        AccountManager.get(RuntimeEnvironment.getApplication())
                .addAccountExplicitly(new Account(phone, AccountUtils.ACCOUNT_TYPE), null, null);
        LoginActivity login = enterPhone(phone);
        awaitShown(login, LoginByGesPwdFragment.class);
        // Five wrong drawings follow: the first four show one title and the fifth another, after
        // which the screen falls back to LoginSubFragment for a password login.
        for (int i = 1; i <= 5; i++) {
            draw(login, R.id.mGestureContainer, 3, 4, 5, 8);
            // A copy of i is needed because a lambda can only capture effectively final locals;
            // each round waits until one more dialog has been shown.
            int shownDialogs = i;
            await(() -> ShadowDialog.getShownDialogs().size() == shownDialogs);
            assertEquals(i < 5 ? "手势密码错误" : "手势密码错误次数过多", latestTitle());
        }
        awaitShown(login, LoginSubFragment.class);
        assertFalse(AccountUtils.isLoggedIn());

        // After the gesture lockout, the login password still works.
        signIn(login, "abc123");
        await(login::isFinishing);
        assertEquals(phone, AccountUtils.getCurrentUser().getMobilePhoneNo());
    }

    // ---------------------------------------------------------------- helpers

    private static LoginActivity enterPhone(String phone) {
        // setup() brings the activity to resumed, and settle then lets its first screen appear.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppHost.settle();
        type(login, R.id.et_phone, phone);
        click(login, R.id.next_step);
        return login;
    }

    /** Logs in by password through the login screen, which also stores the device account. */
    private static void passwordLogin(String phone, String password) {
        LoginActivity login = enterPhone(phone);
        awaitShown(login, LoginSubFragment.class);
        signIn(login, password);
        await(login::isFinishing);
    }

    /** A registered, logged-in user whose gesture "0125" is on. */
    private static void gestureUser(String phone) {
        Session.signUp(phone, "abc123");
        // Saves the gesture hash on the platform and turns the gesture on locally, without drawing
        // it.
        AppServices.platform().saveGesturePassword(phone, Strings.hash("0125"), "1", "test-device");
        AccountUtils.saveGestureOpened("1");
    }

    private static String latestTitle() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Gives null when no dialog has been shown yet; String.valueOf turns the title into text
        // for comparison.
        return dialog == null ? null : String.valueOf(shadowOf(dialog).getTitle());
    }

    private static void signIn(LoginActivity login, String password) {
        type(login, R.id.passwordText, password);
        click(login, R.id.signInButton);
    }

    private static void openAccountScreen(MainActivity main) {
        ((TitleBaseFragment) shown(main)).getTitleHeaderBar().getLeftViewContainer().performClick();
        awaitShown(main, UserMstrFragment.class);
        AppHost.settle();
    }

    private static void confirmPasswordDialog(String password) {
        // Expects the latest dialog to be the password prompt opened by the click just before.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) dialog.findViewById(R.id.gitdir_input)).setText(password);
        dialog.findViewById(R.id.btn_positive).performClick();
    }

    /** Draws the pattern on the gesture pad in the container, finger down, through the points, up. */
    private static void draw(FragmentActivity activity, int container, int... points) {
        ViewGroup pad = (ViewGroup) view(activity, container);
        // The drawing view is the pad's last child, and it receives the touch events.
        View line = pad.getChildAt(pad.getChildCount() - 1);
        assertTrue(line instanceof GestureDrawline);
        // The pad is a 3 by 3 grid: point p sits in column p % 3 and row p / 3, and each event
        // lands at the centre of its cell. For example, p = 5 gives (2.5 × block, 1.5 × block).
        float block = line.getWidth() / 3f;
        // A zero width would mean the pad has not been laid out yet.
        assertTrue(block > 0);
        long down = SystemClock.uptimeMillis();
        // The loop runs one step more than there are points: DOWN at the first point, MOVE to each
        // next point, then UP at the last point again. For 0, 1, 2, 5 that gives DOWN 0, MOVE 1,
        // 2, 5, UP 5.
        for (int i = 0; i <= points.length; i++) {
            int p = points[Math.min(i, points.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // All events share one down time and are 20 ms apart, so they read as a single
            // gesture.
            MotionEvent event = MotionEvent.obtain(down, down + 20 * i, action,
                    (p % 3) * block + block / 2, (p / 3) * block + block / 2, 0);
            line.dispatchTouchEvent(event);
            // Returns the event to MotionEvent's pool.
            event.recycle();
        }
        AppHost.settle();
    }

    /** Lets the app run until the condition holds (a first request in a run can take a while). */
    private static void await(BooleanSupplier condition) {
        // Stops as soon as the condition holds, so a condition that is true from the start needs
        // no settle.
        for (int i = 0; i < 10 && !condition.getAsBoolean(); i++) {
            AppHost.settle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void awaitShown(FragmentActivity activity, Class<? extends Fragment> screen) {
        await(() -> screen.isInstance(shown(activity)));
    }

    private static Fragment shown(FragmentActivity activity) {
        // The screen on top is whichever fragment sits in R.id.content_frame.
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** The view in the screen on top (a screen pushed over another leaves that one added). */
    private static View view(FragmentActivity activity, int id) {
        View view = shown(activity).getView().findViewById(id);
        assertNotNull(view);
        return view;
    }

    private static String text(FragmentActivity activity, int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    /**
     * Sets the text directly, so no key events are sent; TextWatchers on the view still fire.
     */
    private static void type(FragmentActivity activity, int id, String text) {
        ((TextView) view(activity, id)).setText(text);
    }

    private static void click(FragmentActivity activity, int id) {
        View v = view(activity, id);
        // A click requires the view to be enabled, so a button the screen should have enabled
        // fails the test here.
        assertTrue(v.isEnabled());
        v.performClick();
    }
}
