/*
 * Decorates every outgoing Retrofit request with a User-Agent, the registration id and, for a
 * logged-in user holding a non-empty token, a Cookie header carrying that token.
 */
package cc.daldenex.goldpod.core;

import cc.daldenex.goldpod.authenticator.AccountUtils;
import cc.daldenex.goldpod.domain.UserVo;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;

import retrofit.RequestInterceptor;

public class RestAdapterRequestInterceptor implements RequestInterceptor {

    private UserAgentProvider userAgentProvider;

    private final CookieManager cookieManager;

    public RestAdapterRequestInterceptor(UserAgentProvider userAgentProvider) {
        this.userAgentProvider = userAgentProvider;
        // Installed as the process-wide default with ACCEPT_NONE, so URLConnection-based clients
        // keep no cookies themselves; the session rides only on the token copied by hand in
        // FinancePlatformService.
        this.cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_NONE);
        CookieHandler.setDefault(cookieManager);
    }

    @Override
    public void intercept(RequestFacade request) {
        request.addHeader("User-Agent", userAgentProvider.getUserAgent());
        // 向服务器提交registrationId
        request.addHeader("registrationId", AccountUtils.getRegistrationId());
        if (AccountUtils.isLoggedIn()) {
            UserVo currUser = AccountUtils.getCurrentUser();
            if ((currUser != null) && (currUser.getToken() != null) && (!"".equals(currUser.getToken()))) {
                request.addHeader("Cookie", currUser.getToken());
            }
        }

    }

}
