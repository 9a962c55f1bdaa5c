/*
 * Tests fund screens by building MainActivity under Robolectric and then waiting through await,
 * which repeats AppHost.settle until the screen shows loaded data. Screens come from the support
 * fragment manager by tag: pushed screens under their class's toString(), and the home tab's child
 * pages under getName(). Each test starts from a reset Session and an empty set of followed codes.
 * Views are read with findViewById on a screen's own root, not searched across the window, and
 * list checks count the wrapped adapter's rows.
 */
package cc.daldenex.goldpod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cc.daldenex.goldpod.authenticator.LoginActivity;
import cc.daldenex.goldpod.core.Constants;
import cc.daldenex.goldpod.domain.FundVo;
import cc.daldenex.goldpod.domain.UserVo;
import cc.daldenex.goldpod.ui.MainActivity;
import cc.daldenex.goldpod.ui.fragment.AttentionsFragment;
import cc.daldenex.goldpod.ui.fragment.DepositFragment;
import cc.daldenex.goldpod.ui.fragment.DetailFinanceFragment;
import cc.daldenex.goldpod.ui.fragment.FirstApplyFragment;
import cc.daldenex.goldpod.ui.fragment.HomeFinanceFragment;
import cc.daldenex.goldpod.ui.fragment.HomeFragment;
import cc.daldenex.goldpod.ui.fragment.HomeGoldFragment;
import cc.daldenex.goldpod.ui.fragment.WebViewFragment;

import com.github.mikephil.charting.charts.LineChart;

import in.srain.cube.mints.base.TitleBaseFragment;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The fund screens from the app's start against the stand-in server: home tab, finance tab, fund
 * detail with its follow, the followed list, the earnings calculator and activity pages.
 */
@RunWith(RobolectricTestRunner.class)
public class FundsTest {
    /**
     * Set by launch(); a second launch replaces it with a new activity.
     */
    private MainActivity activity;

    @Before
    public void start() {
        // Runs before each test, so a test that signs up does so after this reset.
        Session.reset();
        // The followed codes live in static state, which a new process starts without but which
        // outlives the previous test's app here.
        Constants.attentionCodes.clear();
    }

    private void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the featured fund's name appears on the home tab, which means the first
        // request has answered.
        await(() -> !text(homeTab(), R.id.product_name).isEmpty());
    }

    /** Settles until the condition holds (a cold first request can outlast one settle). */
    private static void await(BooleanSupplier done) {
        AppHost.settle();
        // Up to 11 settles, about 33 s of app time; if the condition never holds it returns
        // quietly and the caller's assertions fail.
        for (int i = 0; i < 10 && !done.getAsBoolean(); i++) {
            AppHost.settle();
        }
    }

    private <T extends Fragment> T screen(Class<T> type) {
        // The cast passes null through, so assertNotNull reports the missing screen by name.
        T screen = type.cast(activity.getSupportFragmentManager().findFragmentByTag(type.toString()));
        assertNotNull(type.getSimpleName() + " not shown", screen);
        return screen;
    }

    private View homeTab() {
        // The gold page is a child fragment of HomeFragment, tagged with its class name.
        return screen(HomeFragment.class).getChildFragmentManager()
                .findFragmentByTag(HomeGoldFragment.class.getName()).getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View titleRight(TitleBaseFragment screen) {
        ViewGroup right = screen.getTitleHeaderBar().getRightViewContainer();
        // The last child of the right container is the control added last, such as the follow
        // checkbox or the share button.
        return right.getChildAt(right.getChildCount() - 1);
    }

    private static String title(TitleBaseFragment screen) {
        return screen.getTitleHeaderBar().getTitleTextView().getText().toString();
    }

    private static int rows(ListView list) {
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    /** Scrolls the list as a finger would until the row at the position shows. */
    private static View scrollTo(ListView list, int position) {
        // Moves half a height at a time, at most 30 times, until the position is in view; the
        // child index is the position minus the first visible one, so position 10 with rows 3 to
        // 12 visible is child 7.
        for (int i = 0; i < 30 && list.getLastVisiblePosition() < position; i++) {
            list.scrollListBy(list.getHeight() / 2);
        }
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static String fundName(ListView list, int position) {
        return ((FundVo) list.getItemAtPosition(position)).getName();
    }

    private View openDetail() {
        // btMakeMoney on the home tab opens the featured fund's detail, and the wait needs both
        // the screen pushed and its company name filled in.
        homeTab().findViewById(R.id.btMakeMoney).performClick();
        await(() -> activity.getSupportFragmentManager().findFragmentByTag(DetailFinanceFragment.class.toString()) != null
                && !text(screen(DetailFinanceFragment.class).getView(), R.id.companyName).isEmpty());
        return screen(DetailFinanceFragment.class).getView();
    }

    private ListView openFollowed() {
        // A tap on the word falls through to the bar's right side, which holds the listener.
        screen(HomeFragment.class).getTitleHeaderBar().getRightViewContainer().performClick();
        // Waits until at least one followed fund is listed, so calling this with nothing followed
        // ends in a timeout.
        await(() -> rows((ListView) screen(AttentionsFragment.class).getView().findViewById(R.id.lv_principalRatio)) > 0);
        return (ListView) screen(AttentionsFragment.class).getView().findViewById(R.id.lv_principalRatio);
    }

    @Test
    public void homeTabShowsFeaturedFundAndBanner() {
        launch();
        View home = homeTab();
        assertEquals("金豆货币A", text(home, R.id.product_name));
        assertEquals("4.35", text(home, R.id.percent_seven_days));
        assertEquals("1.1932", text(home, R.id.income_per_tenthousand));
        // Three activities, padded with a copy at each end for looping.
        assertEquals(5, ((ViewPager) home.findViewById(R.id.banner_view)).getAdapter().getCount());
    }

    /** The finance tab's first page: the monetary funds. */
    private ListView openMonetary() {
        activity.findViewById(R.id.tab_finance).performClick();
        AppHost.settle();
        ViewPager pager = (ViewPager) screen(HomeFragment.class).getChildFragmentManager()
                .findFragmentByTag(HomeFinanceFragment.class.getName()).getView().findViewById(R.id.pager);
        // The wait needs the pager to have built a page and that page's list to hold rows; child 0
        // is taken as the monetary page.
        await(() -> pager.getChildCount() > 0 && rows((ListView) pager.getChildAt(0).findViewById(R.id.lv_principalRatio)) > 0);
        return (ListView) pager.getChildAt(0).findViewById(R.id.lv_principalRatio);
    }

    @Test
    public void financeCategoryPageLoadsNextPageAndOpensFund() {
        launch();
        ListView monetary = openMonetary();
        // The first page holds 10 funds, and position 10 lies one past them, a row the list adds
        // around the funds, so bringing it into view starts the next load.
        assertEquals(10, rows(monetary));
        assertEquals("金豆货币A", fundName(monetary, 0));

        // Scrolling to the bottom loads the next page.
        scrollTo(monetary, 10);
        await(() -> rows(monetary) > 10);
        // The next page adds one fund, making 11, with the new fund at position 10.
        assertEquals(11, rows(monetary));
        assertEquals("众益天天盈", fundName(monetary, 10));

        // A refresh that fails keeps the funds shown and closes its header.
        assertFalse(StandInServer.failedRefreshLeavesHeaderOpen((PtrFrameLayout) ((View) monetary.getParent()).findViewById(R.id.ptr_frame)));
        assertEquals(11, rows(monetary));

        // The row of the fund just loaded opens its detail.
        monetary.performItemClick(monetary.getChildAt(10 - monetary.getFirstVisiblePosition()), 10, 0);
        await(() -> activity.getSupportFragmentManager().findFragmentByTag(DetailFinanceFragment.class.toString()) != null
                && !text(screen(DetailFinanceFragment.class).getView(), R.id.companyName).isEmpty());
        // The fund code is shown in the title bar, so it is read there rather than from the
        // content view.
        assertEquals("900011", text(screen(DetailFinanceFragment.class).getTitleHeaderBar(), R.id.title_fund_code));
    }

    @Test
    public void financeTabOfASecondStartHasPagesOfItsOwn() {
        launch();
        openMonetary();
        // A second launch builds a new activity while the first one's screens remain in this
        // process; the list must belong to the new activity and hold a fresh first page of 10.
        launch();
        ListView monetary = openMonetary();
        assertEquals(10, rows(monetary));
        assertSame(activity, monetary.getContext());
    }

    @Test
    public void detailShowsBothSeriesAndFollowReachesFollowedList() {
        launch();
        View detail = openDetail();
        LineChart yields = (LineChart) detail.findViewById(R.id.chart);
        LineChart incomes = (LineChart) detail.findViewById(R.id.chart2);
        // Each chart has seven points, and index 6, the newest, matches the home tab's 4.35 and
        // 1.1932.
        assertEquals(7, yields.getData().getXValCount());
        assertEquals(4.35f, yields.getData().getDataSetByIndex(0).getEntryForXIndex(6).getVal(), 1e-4);
        assertEquals(7, incomes.getData().getXValCount());
        assertEquals(1.1932f, incomes.getData().getDataSetByIndex(0).getEntryForXIndex(6).getVal(), 1e-4);
        // The newest point of each series is highlighted into the figures beside it.
        assertEquals("4.35%", text(detail, R.id.sevenDaysIncome2));
        assertEquals("1.1932", text(detail, R.id.millionIncome2));
        assertEquals("2015-06-14", text(detail, R.id.currentDate2));
        assertFalse(StandInServer.failedRefreshLeavesHeaderOpen((PtrFrameLayout) detail.findViewById(R.id.mPtrFrame)));

        // Toggles the follow, goes back to the home tab and opens the followed list from
        // HomeFragment's title bar.
        titleRight(screen(DetailFinanceFragment.class)).performClick();
        activity.onBackPressed();
        AppHost.settle();
        ListView followed = openFollowed();
        assertEquals(1, rows(followed));
        assertEquals("金豆货币A", fundName(followed, 0));
        // The title shows the number of followed funds in parentheses; with none, as after the
        // unfollow below, only the bare word is left.
        assertEquals("关注(1)", title(screen(AttentionsFragment.class)));
        assertFalse(StandInServer.failedRefreshLeavesHeaderOpen((PtrFrameLayout) ((View) followed.getParent()).findViewById(R.id.ptr_frame)));
    }

    @Test
    public void unfollowInFollowedListUpdatesItsTitle() {
        launch();
        openDetail();
        CheckBox follow = (CheckBox) titleRight(screen(DetailFinanceFragment.class));
        follow.performClick();
        activity.onBackPressed();
        AppHost.settle();
        ListView followed = openFollowed();
        // Each row's checkbox shows the follow state; unchecking it must empty
        // Constants.attentionCodes and change the title.
        CheckBox row = (CheckBox) followed.getChildAt(0).findViewById(R.id.cb_product_like_icon);
        assertTrue(row.isChecked());
        row.performClick();
        AppHost.settle();
        assertTrue(Constants.attentionCodes.isEmpty());
        assertEquals("关注", title(screen(AttentionsFragment.class)));
    }

    @Test
    public void followedFundOpensWithFollowChecked() {
        launch();
        openDetail();
        titleRight(screen(DetailFinanceFragment.class)).performClick();
        activity.onBackPressed();
        AppHost.settle();
        openDetail();
        // A second visit to the same fund must open with the follow checkbox already checked.
        assertTrue(((CheckBox) titleRight(screen(DetailFinanceFragment.class))).isChecked());
    }

    @Test
    public void followedListPagesWithoutRepeatingFunds() {
        launch();
        ListView monetary = openMonetary();
        for (int i = 0; i < 10; i++) {
            // Only rows in view have views, so each fund is scrolled into view before its row
            // checkbox is tapped.
            scrollTo(monetary, i).findViewById(R.id.cb_product_like_icon).performClick();
        }
        assertEquals(10, Constants.attentionCodes.size());
        ListView followed = openFollowed();
        assertEquals(10, rows(followed));
        // A full page may have a next one: reaching the bottom asks for it.
        scrollTo(followed, 10);
        AppHost.settle();
        assertEquals(10, rows(followed));
        assertEquals("关注(10)", title(screen(AttentionsFragment.class)));
    }

    @Test
    public void calculatorComputesEarningsAndCountsEmptyAmountAsZero() {
        launch();
        openDetail().findViewById(R.id.calculator).performClick();
        await(() -> activity.getSupportFragmentManager().findFragmentByTag(DepositFragment.class.toString()) != null
                && !text(screen(DepositFragment.class).getView(), R.id.earnings).isEmpty());
        View calculator = screen(DepositFragment.class).getView();
        ((TextView) calculator.findViewById(R.id.putin)).setText("10000");
        ((TextView) calculator.findViewById(R.id.deadline)).setText("30");
        calculator.findViewById(R.id.calculate).performClick();
        // 10000 yuan for 30 days: at the fund's 4.35% and at the platform's current 4.50% rate.
        assertEquals("36.25元", text(calculator, R.id.product_earnings));
        assertEquals("37.50元", text(calculator, R.id.earnings));

        ((TextView) calculator.findViewById(R.id.putin)).setText("");
        calculator.findViewById(R.id.calculate).performClick();
        assertEquals("0.00元", text(calculator, R.id.product_earnings));
        assertEquals("0.00元", text(calculator, R.id.earnings));
    }

    @Test
    public void buyAsksLoggedOutUserToLogInAndNewUserToReadFirstPurchaseNotice() {
        launch();
        openDetail().findViewById(R.id.buy).performClick();
        // While logged out, buy starts LoginActivity, read from the shadow's next started
        // activity.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Signing up without relaunching is enough for the same detail's buy to push
        // FirstApplyFragment, and screen() asserts that it is there.
        Session.signUp(Session.newPhone(), "pass1234");
        screen(DetailFinanceFragment.class).getView().findViewById(R.id.buy).performClick();
        AppHost.settle();
        screen(FirstApplyFragment.class);
    }

    @Test
    public void bannerOpensActivityPageWithTitleAndShare() {
        launch();
        ViewPager banner = (ViewPager) homeTab().findViewById(R.id.banner_view);
        bannerPage(banner).performClick();
        await(() -> activity.getSupportFragmentManager().findFragmentByTag(WebViewFragment.class.toString()) != null);
        WebViewFragment page = screen(WebViewFragment.class);
        assertEquals("新手注册送金豆", title(page));
        String url = shadowOf((WebView) page.getView().findViewById(R.id.webview)).getLastLoadedUrl();
        // The loaded URL must end with the first activity's page path.
        assertTrue(url, url.endsWith("/pages/activity-1"));

        // The title bar's right control opens a share dialog titled after the page.
        titleRight(page).performClick();
        AlertDialog share = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("新手注册送金豆", shadowOf(share).getTitle().toString());
    }

    @Test
    public void activityPageCarriesSessionCookie() {
        UserVo user = Session.signUp(Session.newPhone(), "pass1234");
        launch();
        bannerPage((ViewPager) homeTab().findViewById(R.id.banner_view)).performClick();
        await(() -> activity.getSupportFragmentManager().findFragmentByTag(WebViewFragment.class.toString()) != null);
        String url = shadowOf((WebView) screen(WebViewFragment.class).getView().findViewById(R.id.webview)).getLastLoadedUrl();
        // The cookie string stored for the page's URL must equal the signed-up user's token
        // exactly.
        assertEquals(user.getToken(), CookieManager.getInstance().getCookie(url));
    }

    /** The page the banner shows now. */
    private static View bannerPage(ViewPager banner) {
        for (int i = 0; i < banner.getChildCount(); i++) {
            // The shown page is the child whose left edge sits at currentItem × width, so item 1
            // in a 480 px pager starts at 480; child order need not follow item order.
            if (banner.getChildAt(i).getLeft() == banner.getCurrentItem() * banner.getWidth()) {
                return banner.getChildAt(i);
            }
        }
        // Fails the test when no child lines up with the current item.
        throw new AssertionError("no banner page shown");
    }
}
