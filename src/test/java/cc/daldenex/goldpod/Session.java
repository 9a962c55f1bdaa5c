/*
 * Resets the app's static state before each test and signs users up through the app's own
 * FinancePlatformService. reset must run first because it rebuilds the object graph that
 * AppServices.platform draws from. newPhone hands out distinct numbers for signUp, which registers
 * a user with the SMS code read back from the server and saves them as the logged-in user.
 */
package cc.daldenex.goldpod;

import static org.junit.Assert.assertNotNull;

import cc.daldenex.goldpod.authenticator.AccountUtils;
import cc.daldenex.goldpod.core.FinancePlatformService;
import cc.daldenex.goldpod.core.RestResponse;
import cc.daldenex.goldpod.domain.UserVo;
import cc.daldenex.goldpod.ui.fragment.AppServices;

import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;

import server.ApiServer;

/**
 * Signs a new user up on the stand-in server through the app's own service and keeps them logged
 * in, as the register screen does, for tests of jobs that need a user.
 */
public final class Session {
    /**
     * Shared by every test in the run, so phone numbers never repeat across tests.
     */
    private static int next = 0;

    private Session() {
    }

    /**
     * Starts a test as a new process would, logged out. Robolectric builds a new application for
     * each test, but the app's static state (the object graph with its application Context, device
     * accounts and preferences, and the logged-in user) outlives the previous one.
     */
    public static void reset() {
        try {
            // The private graph field is cleared by reflection so that installAndInject builds a
            // new graph with this test's application instead of keeping the old one.
            Field graph = Injector.class.getDeclaredField("graph");
            graph.setAccessible(true);
            graph.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Injector.installAndInject(new RootModule(), RuntimeEnvironment.getApplication());
        // The cached account manager and preferences belong to the previous application, so they
        // are dropped here.
        AccountUtils.accountManager = null;
        AccountUtils.sharedPreferences = null;
        StandInServer.start();
        AccountUtils.clearLoginInfo();
    }

    /** A phone number no other test in this run has used. */
    public static synchronized String newPhone() {
        // Counter 0 gives 13900000000; after 9999 the suffix grows to five digits.
        return String.format("1390000%04d", next++);
    }

    public static UserVo signUp(String phone, String password) {
        ApiServer server = StandInServer.start();
        FinancePlatformService service = AppServices.platform();
        service.sendVerificationCode(phone, "REGISTER", "test-device");
        RestResponse<UserVo> response = service.register(phone, password,
                server.smsCode(phone, "REGISTER"), "test-device", null);
        assertNotNull(response.getValue());
        // Saving makes this user the logged-in one, so the app's later requests act for them.
        AccountUtils.saveUser(response.getValue());
        return response.getValue();
    }
}
