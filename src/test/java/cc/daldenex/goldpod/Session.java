package cc.daldenex.goldpod;

import static org.junit.Assert.assertNotNull;

import cc.daldenex.goldpod.authenticator.AccountUtils;
import cc.daldenex.goldpod.core.FinancePlatformService;
import cc.daldenex.goldpod.core.RestResponse;
import cc.daldenex.goldpod.domain.UserVo;
import cc.daldenex.goldpod.ui.fragment.AppServices;

import server.ApiServer;

/**
 * Signs a new user up on the stand-in server through the app's own service and keeps them logged
 * in, as the register screen does, for tests of jobs that need a user.
 */
public final class Session {
    private static int next = 0;

    private Session() {
    }

    /**
     * Starts a test logged out: the app keeps the user in static state, which outlives the
     * application that Robolectric builds anew for each test.
     */
    public static void reset() {
        StandInServer.start();
        AccountUtils.clearLoginInfo();
    }

    /** A phone number no other test in this run has used. */
    public static synchronized String newPhone() {
        return String.format("1390000%04d", next++);
    }

    public static UserVo signUp(String phone, String password) {
        ApiServer server = StandInServer.start();
        FinancePlatformService service = AppServices.platform();
        service.requestRegisterCode(phone, "REGISTER", "test-device");
        RestResponse<UserVo> response = service.loginByMobileCode(phone, password,
                server.smsCode(phone, "REGISTER"), "test-device", null);
        assertNotNull(response.getValue());
        AccountUtils.saveUser(response.getValue());
        return response.getValue();
    }
}
