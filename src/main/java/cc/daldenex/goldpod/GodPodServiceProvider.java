/*
 * Builds FinancePlatformService instances from the RestAdapter and GsonConverter given at
 * construction. Each call to createFinancePlatformService returns a new service.
 */
package cc.daldenex.goldpod;

import android.app.Activity;

import cc.daldenex.goldpod.authenticator.ApiKeyProvider;
import cc.daldenex.goldpod.core.FinancePlatformService;

import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

public class GodPodServiceProvider {
    private RestAdapter restAdapter;
    private ApiKeyProvider apiKeyProvider;
    private GsonConverter gsonConverter;

    public GodPodServiceProvider(RestAdapter restAdapter, ApiKeyProvider apiKeyProvider, GsonConverter gsonConverter) {
        this.restAdapter = restAdapter;
        this.apiKeyProvider = apiKeyProvider;
        this.gsonConverter = gsonConverter;
    }

    // 创建 FinancePlatform 服务
    public FinancePlatformService createFinancePlatformService(Activity activity) {
        // Both dependencies are shared: every service created here uses the same adapter and
        // converter.
        return new FinancePlatformService(restAdapter, gsonConverter);
    }
}
