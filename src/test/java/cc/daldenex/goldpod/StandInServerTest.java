/*
 * Calls every area of the FinancePlatformService API, taken from the app's graph, against the
 * running StandInServer and checks the result codes and values the screens depend on. setUp resets
 * the app's state, so each test starts logged out. Session.signUp logs a user in where a call
 * needs one, and server.smsCode reads back sent codes. Because the server is shared across the
 * run, tests use fresh phone numbers, and anything they change on the server, such as the SMS code
 * lifetime, is restored afterwards.
 */
package cc.daldenex.goldpod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cc.daldenex.goldpod.authenticator.AccountUtils;
import cc.daldenex.goldpod.core.FinancePlatformService;
import cc.daldenex.goldpod.core.RestResponse;
import cc.daldenex.goldpod.domain.ActivityVo;
import cc.daldenex.goldpod.domain.BeforeexVo;
import cc.daldenex.goldpod.domain.ChartVo;
import cc.daldenex.goldpod.domain.ExchangeVO;
import cc.daldenex.goldpod.domain.FundCategory;
import cc.daldenex.goldpod.domain.FundVo;
import cc.daldenex.goldpod.domain.HelpVo;
import cc.daldenex.goldpod.domain.InfoVo;
import cc.daldenex.goldpod.domain.MessageVo;
import cc.daldenex.goldpod.domain.MybeanpodVO;
import cc.daldenex.goldpod.domain.RewardRecordsVO;
import cc.daldenex.goldpod.domain.UserVo;
import cc.daldenex.goldpod.ui.fragment.AppServices;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit.RetrofitError;
import server.ApiServer;

/**
 * The platform's API as the app reaches it: FinancePlatformService from the app's graph against
 * the stand-in server, one test per area, then the refusals the screens handle.
 */
@RunWith(RobolectricTestRunner.class)
public class StandInServerTest {
    /**
     * The device id sent with every device-scoped call.
     */
    private static final String DEVICE = "test-device";
    private FinancePlatformService service;
    private ApiServer server;

    @Before
    public void setUp() {
        Session.reset();
        server = StandInServer.start();
        // The service reaches the server through the endpoint property that StandInServer.start
        // has set.
        service = AppServices.platform();
    }

    private static String code(RestResponse<?> response) {
        // Reads the code from the response's message.
        return response.getMessage().getCode();
    }

    @Test
    public void accountsLogInByPasswordSmsCodeAndGesture() {
        String phone = Session.newPhone();
        UserVo user = Session.signUp(phone, "pw1");
        assertTrue(user.getToken().startsWith("token="));
        assertEquals(phone, service.fetchUserInfo(phone, DEVICE).getValue().getMobilePhoneNo());

        RestResponse<UserVo> byPassword = service.loginWithPassword(phone, "pw1", DEVICE);
        assertEquals("0110", code(byPassword));
        // Each password login issues a token different from the one issued at sign-up.
        assertNotEquals(user.getToken(), byPassword.getValue().getToken());

        service.sendVerificationCode(phone, "REGISTER", DEVICE);
        // Registering an existing phone with a fresh code and no password logs in with the same
        // 0110 code as a password login.
        RestResponse<UserVo> byCode = service.register(phone, null, server.smsCode(phone, "REGISTER"), DEVICE, null);
        assertEquals("0110", code(byCode));
        assertNotNull(byCode.getValue().getToken());

        // Saving gesture 0125 with flag 1 turns gestures on; after that the right gesture gives
        // 0110 and any other gives 2115.
        RestResponse<UserVo> saved = service.saveGesturePassword(phone, "0125", "1", DEVICE);
        assertEquals("0113", code(saved));
        assertEquals("1", saved.getValue().getGestureOpened());
        assertEquals("0110", code(service.loginWithGesture(phone, "0125", DEVICE)));
        assertEquals("2115", code(service.loginWithGesture(phone, "0126", DEVICE)));
    }

    @Test
    public void accountsResetPasswordSaveFundAccountAndLogOut() {
        String phone = Session.newPhone();
        Session.signUp(phone, "old");
        // Reset is refused with 2118 until certifyPasswordReset has accepted a RESETPWD code;
        // after that it gives 0112, and the old password is refused with 2111.
        assertEquals("2118", code(service.resetPassword(phone, "new", DEVICE)));
        service.sendVerificationCode(phone, "RESETPWD", DEVICE);
        assertEquals("0000", code(service.certifyPasswordReset(phone, null, null, server.smsCode(phone, "RESETPWD"), DEVICE)));
        assertEquals("0112", code(service.resetPassword(phone, "new", DEVICE)));
        assertEquals("2111", code(service.loginWithPassword(phone, "old", DEVICE)));
        assertEquals("0110", code(service.loginWithPassword(phone, "new", DEVICE)));

        // Saving the account certifies the user and takes the user name from the fourth argument.
        UserVo certified = service.saveShumiAccount("key", "secret", "zhang", "张三", "110101199001011234",
                "工商银行", "6222000011112222", "0001", phone, "a@b.c").getValue();
        assertEquals("1", certified.getCertify());
        assertEquals("张三", certified.getUserName());
        // The share link carries the phone number of the logged-in user.
        assertTrue(service.fetchShareInfo("0", "").getValue().getShorturl().endsWith("recommendPhone=" + phone));
        assertNotNull(service.fetchProtocol("0001").getValue().getLink());
        assertEquals("1", service.enablePush(DEVICE).getValue());

        assertEquals("0000", code(service.logout(phone, DEVICE)));
        // After logout the old token no longer opens a session; the server answers with HTTP 404,
        // which Retrofit raises as a RetrofitError.
        try {
            service.fetchUserBeanPod();
            fail("the logged-out token still opened a session");
        } catch (RetrofitError e) {
            assertEquals(404, e.getResponse().getStatus());
        }
    }

    @Test
    public void productsListDetailChartInterestAndFollowed() {
        FundVo featured = service.fetchFeaturedFund().getValue();
        List<FundVo> monetary = service.fetchFundPage(0, 10, FundCategory.MONETARY).getValue().getList();
        List<FundVo> stf = service.fetchFundPage(0, 10, FundCategory.STF).getValue().getList();
        assertTrue(monetary.size() > 1 && !stf.isEmpty());
        // Page 1 with size 1 returns the second fund of the full list, so the first argument
        // counts pages of the given size.
        assertEquals(monetary.get(1).getCode(), service.fetchFundPage(1, 1, FundCategory.MONETARY).getValue().getList().get(0).getCode());
        // The two categories share no fund codes.
        for (FundVo fund : stf) {
            for (FundVo other : monetary) {
                assertNotEquals(other.getCode(), fund.getCode());
            }
        }

        FundVo detail = service.fetchFundDetail(stf.get(0).getCode()).getValue();
        assertEquals(stf.get(0).getName(), detail.getName());
        // The chart asked for 7 days returns 7 points, oldest first; the last point's value
        // divided by 100 equals sevenDaysIncome, so a value of 250 gives 2.5.
        ChartVo chart = service.fetchChart(2, detail.getCode(), 7).getValue();
        assertEquals(7, chart.getPoints().size());
        assertTrue(chart.getPoints().get(0).getDate().before(chart.getPoints().get(6).getDate()));
        assertEquals(detail.getSevenDaysIncome(), chart.getPoints().get(6).getValue() / 100, 1e-9);
        assertNotNull(Double.valueOf(service.fetchCurrentInterest().getValue()));

        // Followed funds are sent as form fields codes[0], codes[1], and the result keeps that
        // order, so the featured fund comes second.
        Map<String, String> followed = new HashMap<String, String>();
        followed.put("codes[0]", stf.get(0).getCode());
        followed.put("codes[1]", featured.getCode());
        List<FundVo> funds = service.fetchAttentionFunds(followed).getValue().getList();
        assertEquals(2, funds.size());
        assertEquals(featured.getCode(), funds.get(1).getCode());
    }

    @Test
    public void activitiesByFilterAndPage() {
        // The third argument selects activities: 0 for all, 1 for open, 2 for expired; open and
        // expired together make up all.
        List<ActivityVo> all = service.fetchActivities(0, 50, 0).getValue().getList();
        List<ActivityVo> open = service.fetchActivities(0, 50, 1).getValue().getList();
        List<ActivityVo> expired = service.fetchActivities(0, 50, 2).getValue().getList();
        assertTrue(!open.isEmpty() && !expired.isEmpty());
        assertEquals(all.size(), open.size() + expired.size());
        // End dates are compared as yyyy-MM-dd strings, which sort the same way as the dates they
        // hold.
        String today = java.time.LocalDate.now().toString();
        for (ActivityVo a : expired) {
            assertTrue(a.getEndDate().compareTo(today) < 0);
        }
        List<ActivityVo> second = service.fetchActivities(1, 1, 0).getValue().getList();
        assertEquals(1, second.size());
        assertEquals(all.get(1).getId(), second.get(0).getId());
    }

    @Test
    public void beanPoolSignInCollectAndRecords() {
        Session.signUp(Session.newPhone(), "pw");
        MybeanpodVO before = service.fetchSignInStatus().getValue();
        // A new user has not signed in (N) and has no reward.
        assertEquals("N", before.getStatus());
        assertEquals(0, before.getTotalReward());

        // Signing in gives 0220 and credits notGet to the total; a second sign-in is refused with
        // 2220, and the status becomes F.
        RestResponse<MybeanpodVO> signed = service.signIn(before.getScene());
        assertEquals("0220", code(signed));
        assertEquals(before.getNotGet(), signed.getValue().getTotalReward());
        assertEquals("2220", code(service.signIn(before.getScene())));
        assertEquals("F", service.fetchSignInStatus().getValue().getStatus());
        // Collecting afterwards gives 2222 and leaves the total unchanged.
        assertEquals("2222", code(service.collectGolden()));
        assertEquals(signed.getValue().getTotalReward(), service.fetchUserBeanPod().getValue().getTotalReward());

        List<RewardRecordsVO> records = service.fetchRewardRecords(0, 10).getValue().getList();
        assertEquals(2, records.size());
        assertEquals(1, service.fetchRewardRecords(1, 10).getValue().getList().size());
    }

    @Test
    public void beanPoolExchangeDebitsTheBeans() {
        String phone = Session.newPhone();
        UserVo user = Session.signUp(phone, "pw");
        String friend = Session.newPhone();
        service.sendVerificationCode(friend, "REGISTER", DEVICE);
        // A friend registers with the first user's phone as referrer.
        service.register(friend, "pw", server.smsCode(friend, "REGISTER"), DEVICE, phone);
        // The first user is saved again so that the calls below act for the referrer rather than
        // the friend.
        AccountUtils.saveUser(user);
        assertEquals("0220", code(service.collectGolden()));
        int beans = service.fetchUserBeanPod().getValue().getTotalReward();

        List<ExchangeVO> scenes = service.fetchExchangeScenes(0, 10).getValue().getList();
        assertEquals(2, scenes.size());
        BeforeexVo<ExchangeVO> check = service.fetchBeforeExchange("2").getValue();
        // canPayed is the bean total divided by 100 as a decimal string; 800 beans gives 8.0.
        assertEquals(beans / 100.0, Double.parseDouble(check.getCanPayed()), 1e-9);

        // Exchanging 5 debits 500 beans, 100 per unit, adds a red packet of 5.0, and records a
        // reward of type 1.
        assertEquals("0227", code(service.exchangeToBankCard("2", "工商银行", "ICBC", "6222000011112222", phone, "5")));
        MybeanpodVO after = service.fetchUserBeanPod().getValue();
        assertEquals(beans - 500, after.getTotalReward());
        assertEquals(5.0, after.getRedPacket(), 1e-9);
        assertEquals(1, service.fetchBeforeExchange("2").getValue().getList().size());
        assertEquals("1", service.fetchRewardRecords(0, 10).getValue().getList().get(0).getRewardType());

        // The phone exchange of 20 is refused with 2228 and debits nothing.
        assertEquals("2228", code(service.exchangeToPhone("1", phone, "20")));
        assertEquals(beans - 500, service.fetchUserBeanPod().getValue().getTotalReward());
    }

    @Test
    public void messagesFeedbackHelpAndVersion() throws Exception {
        Session.signUp(Session.newPhone(), "pw");
        int unread = service.fetchUnreadCount(DEVICE).getValue();
        List<MessageVo> messages = service.fetchMessages(0, 50, DEVICE).getValue().getList();
        // Every message of a new user starts unread.
        assertEquals(unread, messages.size());
        MessageVo first = messages.get(0);
        // Fetching the detail marks the message read: the unread count falls by one and its
        // readInd becomes Y.
        MessageVo detail = service.fetchMessageDetail(first.getMsgId(), first.getSendType(), DEVICE).getValue();
        assertNotNull(detail.getContent());
        assertEquals(unread - 1, service.fetchUnreadCount(DEVICE).getValue().intValue());
        assertEquals("Y", service.fetchMessages(0, 50, DEVICE).getValue().getList().get(0).getReadInd());

        service.sendFeedback("", "1.0", "好用");
        assertTrue(server.feedback().toString().contains("好用"));

        InfoVo<HelpVo> help = service.fetchHelp().getValue();
        // Help pages are served at basePath plus each item's page.
        HttpURLConnection page = (HttpURLConnection) new URL(help.getBasePath() + help.getList().get(0).getPage()).openConnection();
        assertEquals(200, page.getResponseCode());
        // The app is 1.0; the catalogue's latest is 1.1.
        assertEquals("0002", code(service.fetchVersionInfo()));
    }

    @Test
    public void tradesAreRecordedPerUser() {
        String fund = service.fetchFeaturedFund().getValue().getCode();
        int buyers = service.fetchFundDetail(fund).getValue().getPeopleOfPurchased();
        // Without a session the purchase is refused with HTTP 404, raised as a RetrofitError.
        try {
            service.buyFund("S1", fund, "fund", 500.0, "card", "2015-06-01", "bank", "acco");
            fail("a trade was taken without a session");
        } catch (RetrofitError e) {
            assertEquals(404, e.getResponse().getStatus());
        }
        Session.signUp(Session.newPhone(), "pw");
        assertEquals("0000", code(service.buyFund("S1", fund, "fund", 500.0, "card", "2015-06-01", "bank", "acco")));
        // Buying adds one to the fund's purchase count.
        assertEquals(buyers + 1, service.fetchFundDetail(fund).getValue().getPeopleOfPurchased());
        // Redeeming with S1, the same first argument as the purchase, gives 2009, while S2 and S3
        // are accepted.
        assertEquals("2009", code(service.redeemFund("S1", fund, "fund", 100.0, "card", "2015-06-02")));
        assertEquals("0000", code(service.redeemFund("S2", fund, "fund", 100.0, "card", "2015-06-02")));
        assertEquals("0000", code(service.quickRedeemFund("S3", fund, "fund", 100.0, "card", "2015-06-03")));
    }

    @Test
    public void refusesWrongPasswordAndWrongOrExpiredCode() {
        String phone = Session.newPhone();
        Session.signUp(phone, "pw");
        RestResponse<UserVo> wrong = service.loginWithPassword(phone, "nope", DEVICE);
        assertEquals("2111", code(wrong));
        assertNull(wrong.getValue());

        String other = Session.newPhone();
        service.sendVerificationCode(other, "REGISTER", DEVICE);
        String sent = server.smsCode(other, "REGISTER");
        // Picks whichever of the two six-digit strings differs from the sent code, so the code is
        // always wrong.
        String bad = sent.equals("000000") ? "000001" : "000000";
        assertEquals("2112", code(service.register(other, "pw", bad, DEVICE, null)));
        // A lifetime of 0 makes the sent code expire at once; the finally restores 5 minutes
        // (300000 ms) because the server is shared with later tests.
        server.setSmsCodeLifetime(0);
        try {
            assertEquals("2113", code(service.register(other, "pw", sent, DEVICE, null)));
        } finally {
            server.setSmsCodeLifetime(5 * 60 * 1000L);
        }
        // The second phone was never registered, since both attempts were refused, so logging in
        // gives 2110.
        assertEquals("2110", code(service.loginWithPassword(other, "pw", DEVICE)));
    }
}
