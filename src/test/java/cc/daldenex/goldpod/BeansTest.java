/*
 * Drives gold-bean flows end to end through MainActivity under Robolectric. Each test first
 * prepares server-side state through Session, StandInServer and AppServices.platform(), then
 * builds the activity with start(). Helpers find views by id or text in the live window, click or
 * type, and then call AppHost.settle so posted and background work lands before the next
 * assertion. Screens are tracked through the support fragment back stack, whose entry names top()
 * and settleUntil compare with a fragment class's toString(). Dialog checks read the most recent
 * AlertDialog through its shadow.
 */
package cc.daldenex.goldpod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cc.daldenex.goldpod.authenticator.AccountUtils;
import cc.daldenex.goldpod.core.FinancePlatformService;
import cc.daldenex.goldpod.domain.UserVo;
import cc.daldenex.goldpod.ui.MainActivity;
import cc.daldenex.goldpod.ui.fragment.AppServices;
import cc.daldenex.goldpod.ui.fragment.HomeMyBeanFragment;
import cc.daldenex.goldpod.ui.fragment.ParabolaFragment;

import com.google.gson.JsonObject;
import com.shumi.sdk.ShumiSdkStandInClient;
import com.shumi.sdk.data.eventargs.ShumiSdkAuthorizedEventArgs;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import server.ApiServer;

/**
 * The gold-bean jobs from the app's start against the stand-in server: sign in and collect on the
 * wealth tab, the bean tab's totals and records, exchange to phone credit and withdrawal to a
 * bound bank card.
 */
@RunWith(RobolectricTestRunner.class)
public class BeansTest {

    /**
     * Set by start(); every lookup and back-stack check reads this instance, so start() must run
     * before any helper that touches the screen.
     */
    private MainActivity activity;

    @Test
    public void signInCollectsAndShowsTotalsAndRecord() {
        // Session.reset comes first so users and sign-ins from earlier tests do not carry into
        // this one.
        Session.reset();
        Session.signUp(Session.newPhone(), "secret1");
        start();
        click(shown(R.id.tab_wealth));
        assertEquals("今日可领600个金豆", text(R.id.sign_label_detail));

        // performClick is called without a settle, unlike click(), so settleUntil can stop as soon
        // as ParabolaFragment is pushed, while its text is still readable.
        shown(R.id.sign_button).performClick();
        settleUntil(ParabolaFragment.class);
        assertEquals("您获得了600个金豆", text(R.id.detailText));
        // A full settle then lets the animation screen finish, after which the bean screen is on
        // top.
        AppHost.settle();
        assertEquals(HomeMyBeanFragment.class.toString(), top());
        assertEquals("600", text(R.id.home_total_reward));
        click(withText("奖励记录"));
        assertNotNull(withText("签到奖励"));
        assertNotNull(withText("+100"));
    }

    @Test
    public void signedInTodayShowsCollectedBeansAndOpensBeanScreen() {
        Session.reset();
        Session.signUp(Session.newPhone(), "secret1");
        // Signing in through the platform before the activity starts makes the wealth tab open
        // with the day's beans already collected.
        AppServices.platform().signIn("ASC001");
        start();
        click(shown(R.id.tab_wealth));
        assertEquals("今日已领600个金豆", text(R.id.sign_label_detail));
        // Here the tap goes through click(), and the assertion checks that the bean screen is on
        // top straight after, with no animation screen pushed between.
        click(shown(R.id.sign_button));
        assertEquals(HomeMyBeanFragment.class.toString(), top());
        assertEquals("600", text(R.id.home_total_reward));
    }

    @Test
    public void exchangesBeansToPhoneCredit() {
        // By the totals asserted in these tests, a user reaches 600 beans from the sign-in plus
        // 1000 per friend: 2 friends give 2600 and 3 friends give 3600.
        richUser(2);
        AppServices.platform().signIn("ASC001");
        start();
        click(shown(R.id.tab_bean));
        click(withText("兑换专区"));
        // Asserts that a failed pull-to-refresh on the exchange area does not leave its header
        // open.
        assertFalse(StandInServer.failedRefreshLeavesHeaderOpen((PtrFrameLayout) shown(R.id.exchange_ptr_frame)));
        clickItem("兑换话费");
        assertEquals("2600", text(R.id.before_totalReward));
        // At 2600 beans button_fifty stays disabled, while button_wenty is enabled; click()
        // asserts that before tapping it.
        assertFalse(shown(R.id.button_fifty).isEnabled());
        click(shown(R.id.button_wenty));
        type(R.id.before_phoneText, "13912345678");
        click(shown(R.id.button_exchange));

        // One back-stack entry remains after the exchange, and the bean total fell from 2600 to
        // 600, so 2000 beans bought the 20.00 in the dialog.
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals("600", text(R.id.home_total_reward));
        // The phone in the message keeps its first three and last four digits, 13912345678
        // becoming 139****5678.
        assertDialog("兑换成功", "20.00元已兑换至手机 139****5678");
        assertNotNull(withText("兑换话费"));
    }

    @Test
    public void phoneExchangeRefusesEmptyOrMalformedPhone() {
        richUser(2);
        AppServices.platform().signIn("ASC001");
        start();
        click(shown(R.id.tab_bean));
        openPhoneExchange();
        click(shown(R.id.button_wenty));
        // With an amount chosen but no phone, the exchange button stays disabled, and it stays
        // disabled for the malformed 12345678901 as well.
        assertFalse(shown(R.id.button_exchange).isEnabled());
        type(R.id.before_phoneText, "12345678901");
        assertFalse(shown(R.id.button_exchange).isEnabled());
        View layout = shown(R.id.before_layout);
        // A touch dispatched straight to the surrounding layout at (1, 1) raises the error dialog
        // for the bad number; its title is the empty string.
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertDialog("", "手机号码不正确");
        // The total is read back from the server to show nothing was spent.
        assertEquals(2600, AppServices.platform().fetchUserBeanPod().getValue().getTotalReward());
    }

    /** A bean screen pushed from the wealth tab: the exchange takes its own total and comes back to it. */
    @Test
    public void pushedBeanScreenExchangesItsOwnTotal() {
        richUser(2);
        start();
        click(shown(R.id.tab_bean));
        // Visiting the bean tab first leaves its views alive under the wealth tab; the pushed bean
        // screen is a second one on top, and find searches children last to first, so lookups
        // reach the top one.
        click(shown(R.id.tab_wealth));
        click(shown(R.id.sign_button));
        AppHost.settle();
        openPhoneExchange();
        assertEquals("2600", text(R.id.before_totalReward));
        click(shown(R.id.button_wenty));
        type(R.id.before_phoneText, "13912345678");
        click(shown(R.id.button_exchange));

        // After the exchange the pushed bean screen, not the tab, is on top again and shows the
        // reduced total.
        assertEquals(HomeMyBeanFragment.class.toString(), top());
        assertEquals("600", text(R.id.home_total_reward));
    }

    @Test
    public void withdrawsToBoundCard() throws Exception {
        // The card number comes from the SDK's authorize reply, so the expected spinner text and
        // dialog use its last four digits rather than a fixed number.
        String card = openWithdrawal();
        assertEquals("6.00", text(R.id.before_gold));
        assertEquals("招商银行  ****" + card.substring(card.length() - 4) + "(正常)", text(R.id.beforeexchange_spinner));
        type(R.id.beforeexchange_putin, "5");
        click(shown(R.id.button_exchange));

        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        // 600 beans showed as 6.00, and withdrawing 5 leaves 100 beans, which fits 100 beans to
        // one unit.
        assertEquals("100", text(R.id.home_total_reward));
        assertDialog("兑换成功", "5.00元已兑换至招商银行 ****" + card.substring(card.length() - 4));
    }

    @Test
    public void withdrawalBeyondBalanceIsRefused() throws Exception {
        openWithdrawal();
        // A lone dot and an amount above the 6.00 balance both keep the button disabled, while
        // exactly 6 enables it, so the limit is inclusive.
        type(R.id.beforeexchange_putin, ".");
        assertFalse(shown(R.id.button_exchange).isEnabled());
        type(R.id.beforeexchange_putin, "6.01");
        assertFalse(shown(R.id.button_exchange).isEnabled());
        type(R.id.beforeexchange_putin, "6");
        assertTrue(shown(R.id.button_exchange).isEnabled());
    }

    /**
     * The bean tab shown before a sign-in on the wealth tab loads anew when it comes back into view,
     * and its phone exchange reads the total the server holds.
     */
    @Test
    public void beanTabShowsBeansCollectedOnWealthTab() {
        // With three friends the server holds 3600 once the sign-in lands, but the bean tab is
        // loaded first, while its total still shows 0.
        richUser(3);
        start();
        click(shown(R.id.tab_bean));
        assertEquals("0", text(R.id.home_total_reward));
        click(shown(R.id.tab_wealth));
        shown(R.id.sign_button).performClick();
        settleUntil(ParabolaFragment.class);
        assertEquals("您获得了3600个金豆", text(R.id.detailText));
        // Left before the beans have dropped.
        activity.onBackPressed();
        AppHost.settle();
        click(shown(R.id.tab_bean));
        openPhoneExchange();
        // The exchange screen shows the server's 3600, and at that total button_wenty is enabled.
        assertEquals("3600", text(R.id.before_totalReward));
        assertTrue(shown(R.id.button_wenty).isEnabled());
    }

    @Test
    public void rewardRecordsPageOnAndOutlastALostNetwork() {
        // By the asserted counts, ten friends produce 12 records: the first page shows 10 and the
        // next load adds 2.
        richUser(10);
        AppServices.platform().signIn("ASC001");
        start();
        click(shown(R.id.tab_bean));
        click(withText("奖励记录"));
        ListView records = (ListView) shown(R.id.rewardrecords);
        assertEquals(10, rows(records));
        assertFalse(StandInServer.failedRefreshLeavesHeaderOpen((PtrFrameLayout) shown(R.id.rewardrecords_frame)));
        // Scrolls half the list's height at a time, at most 30 times, until the last row is
        // visible; reaching the bottom starts the next page load.
        for (int i = 0; i < 30 && records.getLastVisiblePosition() < records.getCount() - 1; i++) {
            records.scrollListBy(records.getHeight() / 2);
        }
        AppHost.settle();
        assertEquals(12, rows(records));
    }

    private static int rows(ListView list) {
        // Counts only the wrapped adapter's rows, leaving out header and footer views the ListView
        // adds around them.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    /** A user whose pool holds beans for the sign-in, the register reward and each referred friend. */
    private static void richUser(int friends) {
        Session.reset();
        String phone = Session.newPhone();
        Session.signUp(phone, "secret1");
        // StandInServer.start returns the server, so the SMS code it issued for each friend can be
        // read back.
        ApiServer server = StandInServer.start();
        FinancePlatformService service = AppServices.platform();
        for (int i = 0; i < friends; i++) {
            String friend = Session.newPhone();
            // A code must be sent before register can use it, and the purpose and device id are
            // the same in both calls.
            service.sendVerificationCode(friend, "REGISTER", "test-device");
            // Each friend registers with the user's phone as the last argument; the bean totals
            // asserted in the tests depend on the number of friends registered this way.
            service.register(friend, "secret1", server.smsCode(friend, "REGISTER"), "test-device", phone);
        }
    }

    private void openPhoneExchange() {
        click(withText("兑换专区"));
        clickItem("兑换话费");
    }

    /**
     * A user holding 600 beans, authorised with the fund SDK (which binds them a card), on the
     * withdrawal screen with that card picked in the popup's wheel; returns the card's number.
     */
    private String openWithdrawal() throws Exception {
        Session.reset();
        Session.signUp(Session.newPhone(), "secret1");
        AppServices.platform().signIn("ASC001");
        // Authorises with the SDK client using the signed-in user's phone, then saves the returned
        // access token on the stored user so the app starts already authorised.
        JsonObject form = new JsonObject();
        form.addProperty("phoneNum", AccountUtils.getCurrentUser().getMobilePhoneNo());
        ShumiSdkAuthorizedEventArgs authorized = ShumiSdkStandInClient.GSON.fromJson(
                ShumiSdkStandInClient.request("POST", "/sdk/authorize", form), ShumiSdkAuthorizedEventArgs.class);
        UserVo user = AccountUtils.getCurrentUser();
        user.setShumi_tokenKey(authorized.getAccessToken());
        AccountUtils.saveUser(user);

        start();
        click(shown(R.id.tab_bean));
        click(withText("兑换专区"));
        clickItem("提现到银行卡");
        // Clicking the frame opens a popup, and the application shadow's latest popup window holds
        // the bank wheel.
        click(shown(R.id.beforeexchange_frame));
        View wheel = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.bank_wheel);
        // A finger drawn up the wheel by half its height turns it on to the first card.
        long down = SystemClock.uptimeMillis();
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            // With a wheel 200 px high, y starts at 100 and each of the 20 moves raises the finger
            // 5 px, 10 ms apart, until it reaches the top edge.
            wheel.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x, y - i * y / 20, 0));
        }
        // The up event comes at y = 0, 2 s after the down, and the settle after it lets the wheel
        // come to rest.
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down + 2000, MotionEvent.ACTION_UP, x, 0, 0));
        AppHost.settle();
        return authorized.getBankCard();
    }

    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.settle();
    }

    /** The class of the screen pushed last. */
    private String top() {
        FragmentManager manager = activity.getSupportFragmentManager();
        // The entry pushed last is at count − 1, and its name is what the tests compare with a
        // screen class's toString().
        return manager.getBackStackEntryAt(manager.getBackStackEntryCount() - 1).getName();
    }

    /** Runs the app's clock in small steps, as AppHost.settle does, until the screen is pushed. */
    private void settleUntil(Class<?> screen) {
        ShadowLooper looper = Shadows.shadowOf(Looper.getMainLooper());
        // Stops as soon as the screen is on top, after at most 300 steps; it sleeps 5 ms on every
        // step and runs the clock no further once the screen appears, so a passing screen can
        // still be read.
        for (int i = 0; i < 300 && !screen.toString().equals(top()); i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(10));
            for (int n = 0; n < 50 && !looper.isIdle(); n++) {
                looper.runOneTask();
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static void click(View view) {
        // Asserting isEnabled first makes a tap on a disabled control fail the test, since a user
        // could not make it.
        assertTrue(view.isEnabled());
        view.performClick();
        AppHost.settle();
    }

    /** Taps the row of a list that shows the text. */
    private void clickItem(String text) {
        View row = withText(text);
        // Climbs from the text to the ancestor whose parent is the AdapterView, which is the row
        // itself; the text must lie inside a list row.
        while (!(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        int position = list.getPositionForView(row);
        // performItemClick gives the list's item listener the row, its position and its id, as a
        // tap would.
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        AppHost.settle();
    }

    private void type(int id, String text) {
        ((EditText) shown(id)).setText(text);
        AppHost.settle();
    }

    private static void assertDialog(String title, String message) {
        // Only the latest dialog is checked, so an earlier dialog from the same test is ignored.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(title, Shadows.shadowOf(dialog).getTitle().toString());
        assertEquals(message, Shadows.shadowOf(dialog).getMessage().toString());
    }

    private String text(int id) {
        return ((TextView) shown(id)).getText().toString();
    }

    /** The shown view with the id on the screen pushed last (screens pushed later lie on top). */
    private View shown(int id) {
        // A null text makes find match on the id.
        return find(activity.getWindow().getDecorView(), id, null);
    }

    private View withText(String text) {
        // With a text given, the id is ignored and a TextView must match the whole text exactly.
        return find(activity.getWindow().getDecorView(), 0, text);
    }

    private static View find(View view, int id, String text) {
        // isShown is false when the view or any ancestor is not visible, so screens hidden under
        // the top one are skipped.
        if (!view.isShown()) {
            return null;
        }
        if (text == null ? view.getId() == id : view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Children are searched from last to first, so views drawn on top, such as a screen
            // pushed later, are found before those beneath.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) view).getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
