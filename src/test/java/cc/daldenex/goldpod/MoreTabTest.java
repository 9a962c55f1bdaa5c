/*
 * Drives the app's more tab end to end under Robolectric against the in-process StandInServer.
 * Each test first resets the app's shared static state through Session, may sign a user up, and
 * then calls start, which builds MainActivity and clicks the more tab. The helpers click list rows
 * or views and always call AppHost.settle afterwards. They find the screen on top by the fragment
 * tag equal to its class's toString, and read row texts, the message badge and a WebView's last
 * loaded URL. The tests then check shown fragments, dialogs, toasts, started intents and what the
 * server stored.
 */
package cc.daldenex.goldpod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import cc.daldenex.goldpod.authenticator.AccountUtils;
import cc.daldenex.goldpod.authenticator.LoginActivity;
import cc.daldenex.goldpod.ui.MainActivity;
import cc.daldenex.goldpod.ui.fragment.AboutUsFragment;
import cc.daldenex.goldpod.ui.fragment.ActivityCenterFragment;
import cc.daldenex.goldpod.ui.fragment.AppServices;
import cc.daldenex.goldpod.ui.fragment.FeedbackFragment;
import cc.daldenex.goldpod.ui.fragment.HelpCenterFragment;
import cc.daldenex.goldpod.ui.fragment.HomeFragment;
import cc.daldenex.goldpod.ui.fragment.HomeMyBeanFragment;
import cc.daldenex.goldpod.ui.fragment.MessageCenterFragment;
import cc.daldenex.goldpod.ui.fragment.WebViewFragment;
import cc.daldenex.goldpod.util.UIUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The more tab's jobs, from the app's start against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreTabTest {

    /**
     * Set by start; every helper that reads views needs start to have run first.
     */
    private MainActivity activity;
    /**
     * The controller is kept so a test can drive the activity's lifecycle further, as
     * updateFailingAfterTheAppClosedIsDropped does when it destroys the activity.
     */
    private ActivityController<MainActivity> app;

    @Before
    public void setUp() {
        // The app's object graph and login outlive each test's application, so without this reset
        // a user signed up in an earlier test would still be logged in here.
        Session.reset();
    }

    /** Starts the app and opens the fifth tab. */
    private void start() {
        // setup() takes the activity through create, start, resume and visible in one call.
        app = Robolectric.buildActivity(MainActivity.class).setup();
        activity = app.get();
        // As in every helper below, settle follows each step so that the next step sees whatever
        // the previous one set off.
        AppHost.settle();
        activity.findViewById(R.id.tab_more).performClick();
        AppHost.settle();
    }

    private AdapterView<?> list(int id) {
        // The cast is unchecked, so an id that names no AdapterView fails here with a
        // ClassCastException.
        return (AdapterView<?>) activity.findViewById(id);
    }

    private static void click(AdapterView<?> list, int position) {
        // getChildAt takes an index among the rows on screen, not an adapter position, so the
        // first visible position is subtracted; position 3 with row 2 first on screen picks child
        // 1.
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position,
                list.getItemIdAtPosition(position));
        AppHost.settle();
    }

    private static void click(View view) {
        view.performClick();
        AppHost.settle();
    }

    private <T extends Fragment> T shown(Class<T> screen) {
        // Only screens the app adds under the tag screen.toString(), such as "class
        // cc.daldenex.goldpod.ui.fragment.AboutUsFragment", can be found this way.
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(screen.toString());
        // Fails with the simple class name when the fragment is absent or added but hidden, so the
        // cast that follows cannot fail.
        assertTrue(screen.getSimpleName(), f != null && f.isVisible());
        return screen.cast(f);
    }

    private void back() {
        // Goes through the activity's own back handling; tests call it twice to leave a detail
        // page and then its list.
        activity.onBackPressed();
        AppHost.settle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The message centre row's badge as the user sees it ("" when hidden). */
    private String badge() {
        // Child 2 is the same row that tests click to open MessageCenterFragment, and it is a
        // child index, so the row must be on screen.
        View b = list(R.id.lvMoreCenter).getChildAt(2).findViewById(R.id.mine_new_message_num);
        // A hidden badge reads as "", so a count of zero compares equal to "", as
        // logOutAsksFirstThenEndsTheLogin relies on.
        return b.getVisibility() == View.VISIBLE ? ((TextView) b).getText().toString() : "";
    }

    private static String loadedUrl(Fragment web) {
        // Reads the URL the WebView's shadow last saw loaded, which is null if nothing was loaded.
        return shadowOf((WebView) web.getView().findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void centresOpenFromMoreTab() {
        start();
        // Rows 0, 1 and 2 of lvMoreCenter open the activity, help and message centres in turn, and
        // two backs after each detail page return to the more tab before the next row is clicked.
        click(list(R.id.lvMoreCenter), 0);
        AdapterView<?> activities = (AdapterView<?>) shown(ActivityCenterFragment.class).getView()
                .findViewById(R.id.activityCenterList);
        assertEquals(4, activities.getCount());
        click(activities, 1);
        WebViewFragment page = shown(WebViewFragment.class);
        assertTrue(loadedUrl(page).endsWith("/pages/activity-2"));
        back();
        back();

        click(list(R.id.lvMoreCenter), 1);
        AdapterView<?> help = (AdapterView<?>) shown(HelpCenterFragment.class).getView().findViewById(R.id.helpList);
        assertEquals("注册与登录", text(help.getChildAt(0), R.id.tv_help_title));
        click(help, 0);
        assertTrue(loadedUrl(shown(WebViewFragment.class)).endsWith("/pages/help-account"));
        back();
        back();

        click(list(R.id.lvMoreCenter), 2);
        AdapterView<?> messages = (AdapterView<?>) shown(MessageCenterFragment.class).getView()
                .findViewById(R.id.messageCenterList);
        // No user is signed up in this test, so this is the list served while logged out.
        assertEquals("端午节交易安排", text(messages.getChildAt(0), R.id.message_title));
    }

    @Test
    public void readingAMessageLowersTheBadge() {
        Session.signUp(Session.newPhone(), "abc123");
        start();
        // A newly signed-up user starts with three unread messages.
        assertEquals("3", badge());
        click(list(R.id.lvMoreCenter), 2);
        AdapterView<?> messages = (AdapterView<?>) shown(MessageCenterFragment.class).getView()
                .findViewById(R.id.messageCenterList);
        assertEquals("NEW", text(messages.getChildAt(0), R.id.message_badge));
        // Opening a message expands its content inside the same row and hides that row's NEW
        // badge.
        click(messages, 0);
        assertTrue(text(messages.getChildAt(0), R.id.message_content).endsWith("记得领取。"));
        assertEquals(View.GONE, messages.getChildAt(0).findViewById(R.id.message_badge).getVisibility());
        back();
        // After back the badge has dropped from 3 to 2, so the more tab shows the new unread
        // count.
        assertEquals("2", badge());
    }

    @Test
    public void messageCentrePullAsksForLoginOnceTheLoginHasLapsed() {
        Session.signUp(Session.newPhone(), "abc123");
        start();
        click(list(R.id.lvMoreCenter), 2);
        View screen = shown(MessageCenterFragment.class).getView();
        // The login is cleared after the screen is open, so the next pull runs with no user.
        AccountUtils.clearLoginInfo();
        ((PtrFrameLayout) screen.findViewById(R.id.message_ptr_frame)).autoRefresh();
        AppHost.settle();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        ((PtrFrameLayout) screen.findViewById(R.id.message_ptr_frame)).autoRefresh();
        AppHost.settle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void feedbackIsSentOnlyWithText() {
        start();
        // Position 3 of gvMoreShare opens the feedback screen.
        click(list(R.id.gvMoreShare), 3);
        View screen = shown(FeedbackFragment.class).getView();
        EditText content = (EditText) screen.findViewById(R.id.feedbackContent);
        View submit = screen.findViewById(R.id.submit);
        assertFalse(submit.isEnabled());
        // Typing and then clearing checks that the button follows the current text, not whether
        // anything was ever typed.
        content.setText("x");
        content.setText("");
        assertFalse(submit.isEnabled());

        content.setText("请增加基金定投");
        assertTrue(submit.isEnabled());
        submit.performClick();
        // The button is already off before settle, while the send is still under way.
        assertFalse(submit.isEnabled());
        AppHost.settle();
        // StandInServer.start returns the server that is already running, so feedback() holds what
        // this send stored.
        assertTrue(StandInServer.start().feedback().contains("请增加基金定投"));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(FeedbackFragment.class.toString()));
    }

    /**
     * The stand-in server's package is no signed APK, so after the download the app's signature
     * check refuses to install it and reports the download as failed.
     */
    @Test
    public void updateIsFoundAndDownloadedButAnUnsignedFileIsNotInstalled() throws Exception {
        start();
        // Row 0 of lvMoreService checks for an update; StandInServerTest shows that the server's
        // catalogue is newer than the app.
        click(list(R.id.lvMoreService), 0);
        Dialog found = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本", text(found.getWindow().getDecorView(), R.id.dialog_title));
        // Clicking dialog_cancel starts the download, as the progress dialog that replaces the
        // first dialog shows.
        click(found.findViewById(R.id.dialog_cancel));
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress != found && progress.isShowing());

        // The download finishes off the main thread, so the test polls up to 20 times at 500 ms,
        // about ten seconds, settling each round until a toast appears.
        for (int i = 0; i < 20 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(500);
            AppHost.settle();
        }
        // The file holds the served bytes exactly, a short text rather than an APK.
        File file = new File(activity.getExternalCacheDir(), "update.apk");
        assertEquals("Goldpod 1.1", new String(Files.readAllBytes(file.toPath()), "UTF-8"));
        assertEquals(activity.getString(R.string.toaster_down_fail), ShadowToast.getTextOfLatestToast());
        assertFalse(progress.isShowing());
        // No install intent was started and the activity stays open after the failure.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void updateFailingAfterTheAppClosedIsDropped() throws Exception {
        start();
        click(list(R.id.lvMoreService), 0);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel));
        // The activity is destroyed before the download ends.
        app.pause().stop().destroy();
        // The download fails its signature check three seconds after it has been written.
        File file = new File(activity.getExternalCacheDir(), "update.apk");
        // Waits up to ten seconds for the file to be written.
        for (int i = 0; i < 20 && !file.exists(); i++) {
            Thread.sleep(500);
        }
        // 4000 ms outlasts the three-second delay by a second, so the failure is already posted
        // when settle runs it.
        Thread.sleep(4000);
        AppHost.settle();
        assertTrue(file.exists());
        // No toast is shown once the activity is gone.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logOutAsksFirstThenEndsTheLogin() {
        Session.signUp(Session.newPhone(), "abc123");
        start();
        assertEquals("3", badge());
        // Position 1 of gvMoreShare asks before logging out; in this dialog alertConfirmButton
        // keeps the login and alertCancelButton ends it.
        click(list(R.id.gvMoreShare), 1);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.alertConfirmButton));
        assertTrue(AccountUtils.isLoggedIn());

        click(list(R.id.gvMoreShare), 1);
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.alertCancelButton));
        assertFalse(AccountUtils.isLoggedIn());
        // Once logged out, the badge shows the unread count for this device id; 0 gives "".
        int deviceCount = AppServices.platform().fetchUnreadCount(UIUtils.getDeviceId(activity)).getValue();
        assertEquals(deviceCount == 0 ? "" : String.valueOf(deviceCount), badge());
    }

    @Test
    public void shareOpensTheInvitePageWithItsShareDialog() {
        String phone = Session.newPhone();
        Session.signUp(phone, "abc123");
        start();
        click(list(R.id.gvMoreShare), 0);
        WebViewFragment page = shown(WebViewFragment.class);
        // The invite URL carries the phone number of the user who signed up.
        assertTrue(loadedUrl(page).endsWith("/pages/invite?recommendPhone=" + phone));
        ViewGroup right = (ViewGroup) page.getView().findViewById(R.id.ly_title_bar_right);
        // The share button is the last child of the title bar's right area.
        click(right.getChildAt(right.getChildCount() - 1));
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        assertEquals("金豆荚理财", shadowOf((AlertDialog) share).getTitle());
    }

    @Test
    public void marketPhoneAndAboutUsOpenOtherApps() {
        start();
        // Position 2 of gvMoreShare starts a market intent for the app's package.
        click(list(R.id.gvMoreShare), 2);
        assertEquals("market://details?id=cc.daldenex.goldpod",
                shadowOf(activity).getNextStartedActivity().getDataString());

        click(list(R.id.lvMoreService), 1);
        // In the call dialog, alertCancelButton goes on to dial the number stored in
        // R.string.hope_service_desc.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.alertCancelButton));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + activity.getString(R.string.hope_service_desc), dial.getDataString());

        click(list(R.id.lvMoreService), 3);
        click(shown(AboutUsFragment.class).getView().findViewById(R.id.website));
        // ok_btn in the dialog opens the website in another app.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn));
        assertEquals("http://www.goldpod.example", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void pageActionYyGoesBackHomeToTheTabItNames() {
        start();
        click(list(R.id.lvMoreCenter), 0);
        click((AdapterView<?>) shown(ActivityCenterFragment.class).getView().findViewById(R.id.activityCenterList), 0);
        WebView web = (WebView) shown(WebViewFragment.class).getView().findViewById(R.id.webview);
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1/pages/x"));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "goldpod://yy/4"));
        AppHost.settle();
        // yy/4 switches home to the tab that shows HomeMyBeanFragment.
        HomeFragment home = shown(HomeFragment.class);
        assertTrue(home.getChildFragmentManager().findFragmentByTag(HomeMyBeanFragment.class.getName()).isVisible());
        // After going home, one back stack entry is left.
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
    }
}
