/*
 * Drives the app through whole user flows under Robolectric and checks what the screens show
 * afterwards. Each test resets Session, launches MainActivity, clicks its way through the pages,
 * and calls AppHost.settle() after every click before reading anything back. screen() finds pages
 * by fragment tag, and text() flattens their visible texts into one string for the asserts. Every
 * SDK trade goes through trade(), which builds the trading activity that MainActivity asked to
 * start, fills and confirms its form, then hands the result back to MainActivity by hand.
 */
package cc.daldenex.goldpod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cc.daldenex.goldpod.authenticator.AccountUtils;
import cc.daldenex.goldpod.authenticator.LoginActivity;
import cc.daldenex.goldpod.ui.MainActivity;
import cc.daldenex.goldpod.ui.fragment.AppServices;
import cc.daldenex.goldpod.ui.fragment.BuySuccessFragment;
import cc.daldenex.goldpod.ui.fragment.FirstApplyFragment;
import cc.daldenex.goldpod.ui.fragment.FundDetailFragment;
import cc.daldenex.goldpod.ui.fragment.HomeFinanceFragment;
import cc.daldenex.goldpod.ui.fragment.HomeFragment;
import cc.daldenex.goldpod.ui.fragment.HomeGoldFragment;
import cc.daldenex.goldpod.ui.fragment.HomeWealthFragment;
import cc.daldenex.goldpod.ui.fragment.RedeemSuccessFragment;
import cc.daldenex.goldpod.ui.fragment.ShumiSdkFundTradingActivity;
import cc.daldenex.goldpod.ui.fragment.TotalIncomeListFragment;
import cc.daldenex.goldpod.ui.fragment.TradeRecordListFragment;
import cc.daldenex.goldpod.ui.fragment.YesterdayIncomeListFragment;

import com.google.gson.JsonObject;
import com.shumi.sdk.ShumiSdkStandInClient;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Buying, holding and redeeming a fund through the fund SDK stand-in, from the app's start against
 * the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class TradingTest {

    @Test
    public void buyFromFundDetailShowsSuccessAndHoldingOnWealthTab() {
        MainActivity main = signedUp();
        // The buyer count is taken before the buy, so the check below can expect exactly one more.
        int buyers = AppServices.platform().fetchFundDetail("900001").getValue().getPeopleOfPurchased();
        buy(main, "1000");

        // the bridge reported the order to the platform, which counts the buyer
        assertEquals(buyers + 1, AppServices.platform().fetchFundDetail("900001").getValue().getPeopleOfPurchased());
        // The success page shows the amount with one decimal (1000.0) and the fund as its code
        // followed by its name in brackets.
        String success = text(screen(main, BuySuccessFragment.class));
        assertTrue(success, success.contains("1000.0") && success.contains("900001(金豆货币A)"));
        // The name and ID number typed in buy() opened the account, so the current user is now
        // certified ("1") under that name.
        assertEquals("1", AccountUtils.getCurrentUser().getCertify());
        assertEquals("张三", AccountUtils.getCurrentUser().getUserName());
        screen(main, BuySuccessFragment.class).findViewById(R.id.next_wealth).performClick();
        AppHost.settle();

        View wealth = screen(main, HomeWealthFragment.class);
        assertTrue(wealth.isShown());
        // The total held must exceed the 1000 bought, not just equal it.
        assertTrue(value(wealth, R.id.home_wealth_hold_city_value) > 1000);
        // The wealth list prints the amount with two decimals (1000.00), unlike the success page.
        String holdings = text(wealth.findViewById(R.id.home_wealth_list));
        assertTrue(holdings, holdings.contains("金豆货币A") && holdings.contains("1000.00"));
    }

    @Test
    public void incomeListsShowTheHeldFund() {
        MainActivity main = signedUp();
        buy(main, "2000");
        View wealth = wealthTab(main);
        // This is yesterday's income as the wealth tab shows it; the list must contain the very
        // same string.
        String yesterday = ((TextView) wealth.findViewById(R.id.home_wealth_today_income)).getText().toString();

        wealth.findViewById(R.id.yesterdayIncome).performClick();
        AppHost.settle();
        String list = text(screen(main, YesterdayIncomeListFragment.class));
        assertTrue(list, list.contains("金豆货币A") && list.contains(yesterday));

        // Going back returns to the wealth tab, and the page is looked up again rather than
        // reusing the old view.
        main.onBackPressed();
        AppHost.settle();
        wealth = screen(main, HomeWealthFragment.class);
        wealth.findViewById(R.id.totalIncome).performClick();
        AppHost.settle();
        list = text(screen(main, TotalIncomeListFragment.class));
        // Read from the wealth view found after returning; the total list must contain this exact
        // string.
        String total = ((TextView) wealth.findViewById(R.id.home_wealth_total_income)).getText().toString();
        assertTrue(list, list.contains("金豆货币A") && list.contains(total));
    }

    @Test
    public void redeemPartFromFundHoldingLowersTotals() {
        MainActivity main = signedUp();
        buy(main, "1000");
        View wealth = wealthTab(main);
        double before = value(wealth, R.id.home_wealth_hold_city_value);
        View holding = openHolding(main, wealth);
        holding.findViewById(R.id.redeem_button).performClick();
        AppHost.settle();
        // The redeem button opens a popup, and its redeem_amount choice leads to the SDK trading
        // screen, whose one visible input takes 400.
        shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.redeem_amount).performClick();
        AppHost.settle();
        trade(main, "400");

        String success = text(screen(main, RedeemSuccessFragment.class));
        assertTrue(success, success.contains("400.0") && success.contains("900001(金豆货币A)"));
        main.onBackPressed();
        AppHost.settle();
        // 1000 bought less 400 redeemed leaves 600.00 shares, so in this setup one share goes for
        // one unit of money; the bankInfoList rows must agree.
        assertEquals("600.00份", ((TextView) holding.findViewById(R.id.totalShare)).getText().toString());
        assertTrue(text(holding.findViewById(R.id.bankInfoList)).contains("600.00份"));

        main.onBackPressed();
        AppHost.settle();
        double after = value(screen(main, HomeWealthFragment.class), R.id.home_wealth_hold_city_value);
        // For example, 1000.50 before allows only 600 < after < 601.50: the 400 must be gone,
        // while a little income may remain.
        assertTrue(before + " -> " + after, after < before - 399 && after > 600);
    }

    @Test
    public void tradeRecordsListPurchasesAndRapidRedeem() {
        MainActivity main = signedUp();
        buy(main, "1000");
        View wealth = wealthTab(main);
        View holding = openHolding(main, wealth);
        // the account is open now: the holding's purchase goes straight to the SDK
        holding.findViewById(R.id.purchase_button).performClick();
        AppHost.settle();
        // With the account open, only the amount is asked, so there is one input.
        trade(main, "500");
        // next_apply leads to the finance tab, not the wealth tab.
        screen(main, BuySuccessFragment.class).findViewById(R.id.next_apply).performClick();
        AppHost.settle();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.toString());
        assertTrue(home.getChildFragmentManager().findFragmentByTag(HomeFinanceFragment.class.getName()).isVisible());
        main.findViewById(R.id.tab_wealth).performClick();
        AppHost.settle();
        holding = openHolding(main, screen(main, HomeWealthFragment.class));
        holding.findViewById(R.id.redeem_button).performClick();
        AppHost.settle();
        // This time the redeem goes by share (redeem_share), 300 of them.
        shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.redeem_share).performClick();
        AppHost.settle();
        trade(main, "300");
        screen(main, RedeemSuccessFragment.class).findViewById(R.id.next_wealth).performClick();
        AppHost.settle();

        screen(main, HomeWealthFragment.class).findViewById(R.id.tradeRecord).performClick();
        AppHost.settle();
        String records = text(screen(main, TradeRecordListFragment.class));
        // Records are listed newest first: the rapid-redeem label comes before the 500 purchase,
        // which comes before the first 1000 one; the 300 only has to be present.
        int quick = records.indexOf("快速赎回");
        int second = records.indexOf("500.00");
        int first = records.indexOf("1000.00");
        assertTrue(records, quick >= 0 && second > quick && first > second && records.contains("300.00"));
        // The pull-to-refresh frame is handed to StandInServer.failedRefreshLeavesHeaderOpen,
        // which must report false; the list text must then match what was read before.
        assertFalse(StandInServer.failedRefreshLeavesHeaderOpen(
                (PtrFrameLayout) screen(main, TradeRecordListFragment.class).findViewById(R.id.trade_record_ptr_frame)));
        assertEquals(records, text(screen(main, TradeRecordListFragment.class)));
    }

    @Test
    public void holdingPagesItsTradeRecords() throws Exception {
        MainActivity main = signedUp();
        buy(main, "100");
        View wealth = wealthTab(main);
        JsonObject form = new JsonObject();
        form.addProperty("accessToken", AccountUtils.getCurrentUser().getShumi_tokenKey());
        form.addProperty("fundCode", "900001");
        form.addProperty("amount", "10");
        for (int i = 0; i < 10; i++) {
            ShumiSdkStandInClient.request("POST", "/sdk/trade/purchase", form);
        }
        // The holding's record list loads a first page of 10; subtracting the footers leaves only
        // the records.
        ListView records = (ListView) openHolding(main, wealth).findViewById(R.id.fund_detail_trade_record_list);
        assertEquals(10, records.getCount() - records.getFooterViewsCount());

        // getAdapter() includes the footer, so with 10 rows, position 10 is the footer, whose
        // visible text view is the load-more link.
        TextView more = find(records.getAdapter().getView(10, null, records), TextView.class);
        assertEquals("点击加载更多", more.getText().toString());
        more.performClick();
        AppHost.settle();
        // Page two adds the one record left; as the oldest, the first 100 purchase lands at
        // position 10.
        assertEquals(11, records.getCount() - records.getFooterViewsCount());
        assertEquals("100.00", ((TextView) records.getAdapter().getView(10, null, records).findViewById(R.id.record_amount)).getText().toString());
    }

    @Test
    public void loggedOutBuyLogsInFirstThenShowsFirstTradeReminder() {
        Session.reset();
        MainActivity main = start();
        main.findViewById(R.id.btMakeMoney).performClick();
        AppHost.settle();
        main.findViewById(R.id.buy).performClick();
        AppHost.settle();

        // Robolectric only records the login activity that MainActivity starts; it is taken here
        // and answered by hand.
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        Session.signUp(Session.newPhone(), "abc12345"); // what the login screen does before it finishes
        // The result is RESULT_CANCELED, yet the reminder follows because a user is now signed in;
        // with no sign-up, the same result returns to the first tab, as the next test shows.
        shadowOf(main).receiveResult(login, Activity.RESULT_CANCELED, null);
        AppHost.settle();
        assertTrue(screen(main, FirstApplyFragment.class).isShown());
    }

    @Test
    public void loggedOutWealthTabAsksForLogin() {
        Session.reset();
        MainActivity main = start();
        main.findViewById(R.id.tab_wealth).performClick();
        AppHost.settle();

        // login given up: back to the first tab
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        shadowOf(main).receiveResult(login, Activity.RESULT_CANCELED, null);
        AppHost.settle();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.toString());
        assertTrue(home.getChildFragmentManager().findFragmentByTag(HomeGoldFragment.class.getName()).isVisible());
        // No wealth page with a view may be found once the login is given up.
        assertNull(screen(main, HomeWealthFragment.class));

        // the tab asks again when it comes back into view; once logged in it loads
        main.findViewById(R.id.tab_wealth).performClick();
        AppHost.settle();
        login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        Session.signUp(Session.newPhone(), "abc12345");
        shadowOf(main).receiveResult(login, Activity.RESULT_CANCELED, null);
        AppHost.settle();
        // A non-empty sign label is taken as the tab having loaded.
        assertTrue(((TextView) screen(main, HomeWealthFragment.class).findViewById(R.id.sign_label_detail)).getText().length() > 0);
    }

    /**
     * Resets the session and signs up a fresh number from Session.newPhone() before launch, so
     * MainActivity starts logged in but with no fund account yet.
     */
    private static MainActivity signedUp() {
        Session.reset();
        Session.signUp(Session.newPhone(), "abc12345");
        return start();
    }

    private static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.settle();
        return main;
    }

    /**
     * A user without a fund account buys the featured fund: its detail, the first-trade reminder,
     * the SDK, which opens the account first.
     */
    private static void buy(MainActivity main, String amount) {
        main.findViewById(R.id.btMakeMoney).performClick();
        AppHost.settle();
        main.findViewById(R.id.buy).performClick();
        AppHost.settle();
        main.findViewById(R.id.next_shumi).performClick();
        AppHost.settle();
        // On a first trade, the three visible inputs are taken in form order as name, ID number
        // and amount.
        trade(main, "张三", "110101199001011234", amount);
    }

    /** Follows the SDK's trading screen, fills its inputs in order, confirms and hands its result back. */
    private static void trade(MainActivity main, String... inputs) {
        // Robolectric only records the activity that MainActivity starts; it must be the trading
        // screen, which is then built here from that intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ShumiSdkFundTradingActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<ShumiSdkFundTradingActivity> controller = Robolectric.buildActivity(ShumiSdkFundTradingActivity.class, intent).setup();
        // Turned as a rotation would, it still shows one trading screen.
        controller.recreate();
        ShumiSdkFundTradingActivity trading = controller.get();
        AppHost.settle();
        // Counts the fragments placed in the trading container, skipping nulls that getFragments()
        // can hold; a second screen added on recreate() would make this 2.
        int screens = 0;
        for (Fragment fragment : trading.getSupportFragmentManager().getFragments()) {
            screens += fragment != null && fragment.getId() == R.id.fundtrading_content ? 1 : 0;
        }
        assertEquals(1, screens);
        View page = trading.findViewById(R.id.fundtrading_content);
        // The form is the parent of the first visible Button. The visible EditTexts take the
        // inputs in child order, so the inputs must hold at least as many values as there are such
        // fields, or the index runs past the array; extra values go unused.
        ViewGroup form = (ViewGroup) find(page, Button.class).getParent();
        for (int i = 0, n = 0; i < form.getChildCount(); i++) {
            if (form.getChildAt(i) instanceof EditText && form.getChildAt(i).getVisibility() == View.VISIBLE) {
                ((EditText) form.getChildAt(i)).setText(inputs[n++]);
            }
        }
        find(page, Button.class).performClick();
        AppHost.settle();
        // The confirm must finish the trading screen; its result code and intent are then
        // delivered to MainActivity as onActivityResult would receive them.
        assertTrue(trading.isFinishing());
        shadowOf(main).receiveResult(intent, shadowOf(trading).getResultCode(), shadowOf(trading).getResultIntent());
        AppHost.settle();
    }

    /** After a buy, the success screen's button back to the wealth tab. */
    private static View wealthTab(MainActivity main) {
        // With no success page on screen, screen() gives null and this click throws a
        // NullPointerException.
        screen(main, BuySuccessFragment.class).findViewById(R.id.next_wealth).performClick();
        AppHost.settle();
        return screen(main, HomeWealthFragment.class);
    }

    private static View openHolding(MainActivity main, View wealth) {
        ListView list = (ListView) wealth.findViewById(R.id.home_wealth_list);
        // Clicks the first row, at position 0, so the list must already hold a laid-out row there.
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        AppHost.settle();
        return screen(main, FundDetailFragment.class);
    }

    private static View screen(MainActivity main, Class<?> type) {
        // Top-level pages are tagged with Class.toString() ("class " plus the name) on the
        // activity's manager, and home's tabs with getName() on home's child manager; both are
        // tried in that order.
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(type.toString());
        if (fragment == null) {
            Fragment home = main.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.toString());
            fragment = home.getChildFragmentManager().findFragmentByTag(type.getName());
        }
        // Gives null both when no fragment has the tag and when the fragment has no view.
        return fragment == null ? null : fragment.getView();
    }

    private static double value(View root, int id) {
        // The text must be a bare number: "600.00份" would throw a NumberFormatException, so only
        // fields without units are read this way.
        return Double.parseDouble(((TextView) root.findViewById(id)).getText().toString());
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Searches depth-first and returns the first match in child order. Only the match itself
        // must be VISIBLE; the children of a hidden group are still searched.
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts that a view shows, in order, one a line. */
    private static String text(View view) {
        // A view that is not VISIBLE adds nothing, and neither do its children. Buttons and
        // EditTexts count as TextViews, so a page with a title and an OK button gives the title, a
        // newline, OK and a newline.
        StringBuilder text = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                text.append(((TextView) view).getText()).append('\n');
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }
}
