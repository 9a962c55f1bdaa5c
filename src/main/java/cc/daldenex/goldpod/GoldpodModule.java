/*
 * Declares how the app's shared objects are built for a Dagger 1 graph, and which activities and
 * fragments may receive them. Data flows upward: provideGson feeds provideGsonConvert, and that
 * converter goes into provideRestAdapter together with an error handler built around the single
 * Bus and an interceptor built from a UserAgentProvider. The RestAdapter then backs
 * FinancePlatformService and GodPodServiceProvider, and the FinancePlatformService is attached to
 * the Shumi data bridge on which each Shumi data service is built. Only the Bus is a singleton, so
 * every other request reruns its provider method and those it depends on.
 */
package cc.daldenex.goldpod;

import android.accounts.AccountManager;
import android.content.Context;

import cc.daldenex.goldpod.authenticator.ApiKeyProvider;
import cc.daldenex.goldpod.authenticator.LoginActivity;
import cc.daldenex.goldpod.core.FinancePlatformService;
import cc.daldenex.goldpod.core.PostFromAnyThreadBus;
import cc.daldenex.goldpod.core.RestAdapterRequestInterceptor;
import cc.daldenex.goldpod.core.RestErrorHandler;
import cc.daldenex.goldpod.core.ShumiSdkDataBridge;
import cc.daldenex.goldpod.core.UserAgentProvider;
import cc.daldenex.goldpod.ui.MainActivity;
import cc.daldenex.goldpod.ui.fragment.AboutUsFragment;
import cc.daldenex.goldpod.ui.fragment.ActivityCenterFragment;
import cc.daldenex.goldpod.ui.fragment.AttentionsFragment;
import cc.daldenex.goldpod.ui.fragment.BeforeBeanExchangeFragment;
import cc.daldenex.goldpod.ui.fragment.BeforeExchangeFragment;
import cc.daldenex.goldpod.ui.fragment.BuySuccessFragment;
import cc.daldenex.goldpod.ui.fragment.DepositFragment;
import cc.daldenex.goldpod.ui.fragment.DetailFinanceFragment;
import cc.daldenex.goldpod.ui.fragment.EditLoginPwdFragment;
import cc.daldenex.goldpod.ui.fragment.EditLoginPwdFromMstrFragment;
import cc.daldenex.goldpod.ui.fragment.ExchangeScenesTabFragment;
import cc.daldenex.goldpod.ui.fragment.FeedbackFragment;
import cc.daldenex.goldpod.ui.fragment.FillPhoneNoFragment;
import cc.daldenex.goldpod.ui.fragment.FinanceFragment;
import cc.daldenex.goldpod.ui.fragment.FirstApplyFragment;
import cc.daldenex.goldpod.ui.fragment.FundDetailFragment;
import cc.daldenex.goldpod.ui.fragment.GesturePasswordFragment;
import cc.daldenex.goldpod.ui.fragment.HelpCenterFragment;
import cc.daldenex.goldpod.ui.fragment.HomeFragment;
import cc.daldenex.goldpod.ui.fragment.HomeGoldFragment;
import cc.daldenex.goldpod.ui.fragment.HomeMoreFragment;
import cc.daldenex.goldpod.ui.fragment.HomeMyBeanFragment;
import cc.daldenex.goldpod.ui.fragment.HomeWealthFragment;
import cc.daldenex.goldpod.ui.fragment.LoginByGesPwdFragment;
import cc.daldenex.goldpod.ui.fragment.LoginSubFragment;
import cc.daldenex.goldpod.ui.fragment.MessageCenterFragment;
import cc.daldenex.goldpod.ui.fragment.MyGoldenpodTabFragment;
import cc.daldenex.goldpod.ui.fragment.ParabolaFragment;
import cc.daldenex.goldpod.ui.fragment.RedeemSuccessFragment;
import cc.daldenex.goldpod.ui.fragment.RegisterFragment;
import cc.daldenex.goldpod.ui.fragment.ResetPwdFragment;
import cc.daldenex.goldpod.ui.fragment.ResetPwdFromMstrFragment;
import cc.daldenex.goldpod.ui.fragment.RewardRecordsTabFragment;
import cc.daldenex.goldpod.ui.fragment.ShumiSdkFundTradingActivity;
import cc.daldenex.goldpod.ui.fragment.TotalIncomeListFragment;
import cc.daldenex.goldpod.ui.fragment.TradeRecordListFragment;
import cc.daldenex.goldpod.ui.fragment.UserMstrFragment;
import cc.daldenex.goldpod.ui.fragment.WebViewFragment;
import cc.daldenex.goldpod.ui.fragment.YesterdayIncomeListFragment;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.shumi.sdk.IShumiSdkDataBridge;
import com.shumi.sdk.ext.data.service.ShumiSdkApplyRecordsByFundCodeDataService;
import com.shumi.sdk.ext.data.service.ShumiSdkApplyRecordsDataService;
import com.shumi.sdk.ext.data.service.ShumiSdkGetAvaiableFundDataService;
import com.shumi.sdk.ext.data.service.ShumiSdkGetBindBankCardsDataService;
import com.shumi.sdk.ext.data.service.ShumiSdkGetFundSharesDataService;
import com.shumi.sdk.ext.data.service.ShumiSdkGetRealFundGatherService;
import com.shumi.sdk.ext.data.service.ShumiSdkGetRealHoldService;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.otto.Bus;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;

/**
 * complete = false lets provider methods take Context, AccountManager and UserAgentProvider, which
 * no method here supplies. library = true keeps providers that no injected class uses from being
 * reported. injects names the entry points, and the module adapter's INJECTS array repeats them as
 * strings that must stay in step.
 */
@Module(
        complete = false,
        library = true,
        injects = {
                DaldenexApplication.class,
                MainActivity.class,
                LoginActivity.class,
                ShumiSdkFundTradingActivity.class,
                LoginSubFragment.class,
                FillPhoneNoFragment.class,
                EditLoginPwdFragment.class,
                RegisterFragment.class,
                HomeGoldFragment.class,
                FinanceFragment.class,
                HelpCenterFragment.class,
                ActivityCenterFragment.class,
                HomeWealthFragment.class,
                DetailFinanceFragment.class,
                TradeRecordListFragment.class,
                TotalIncomeListFragment.class,
                YesterdayIncomeListFragment.class,
                DepositFragment.class,
                FundDetailFragment.class,
                UserMstrFragment.class,
                FirstApplyFragment.class,
                MyGoldenpodTabFragment.class,
                WebViewFragment.class,
                RedeemSuccessFragment.class,
                RewardRecordsTabFragment.class,
                ResetPwdFragment.class,
                ExchangeScenesTabFragment.class,
                EditLoginPwdFromMstrFragment.class,
                ResetPwdFromMstrFragment.class,
                BuySuccessFragment.class,
                ParabolaFragment.class,
                BeforeExchangeFragment.class,
                MessageCenterFragment.class,
                FeedbackFragment.class,
                HomeMyBeanFragment.class,
                GesturePasswordFragment.class,
                LoginByGesPwdFragment.class,
                AboutUsFragment.class,
                HomeMoreFragment.class,
                BeforeBeanExchangeFragment.class,
                HomeFragment.class,
                AttentionsFragment.class
        }
)
public class GoldpodModule {

    // PostFromAnyThreadBus is returned as a plain Bus, and @Singleton makes the graph share one
    // instance with every RestErrorHandler.
    @Provides
    @Singleton Bus provideOttoBus() { return new PostFromAnyThreadBus(); }

    // Each call returns a new GodPodServiceProvider built on a new RestAdapter, a new
    // ApiKeyProvider and a new GsonConverter.
    @Provides
    GodPodServiceProvider provideGodPodServiceProvider(RestAdapter restAdapter, ApiKeyProvider apiKeyProvider, GsonConverter convert) {
        return new GodPodServiceProvider(restAdapter, apiKeyProvider, convert);
    }

    // Builds the service over the shared REST configuration; the Shumi data bridge receives the
    // result.
    @Provides
    FinancePlatformService provideFinancePlatformService(RestAdapter restAdapter, GsonConverter convert) {
        return new FinancePlatformService(restAdapter, convert);
    }

    @Provides
    ApiKeyProvider provideApiKeyProvider(AccountManager accountManager) {
        return new ApiKeyProvider(accountManager);
    }

    // Obtains the bridge through ShumiSdkDataBridge.getInstance rather than constructing it. It
    // then attaches the platform service before returning the bridge, typed as the SDK interface.
    @Provides
    IShumiSdkDataBridge provideShumiSdkDataBridge(Context context, FinancePlatformService financePlatformService) {
        ShumiSdkDataBridge bridge = ShumiSdkDataBridge.getInstance(context);
        // Must run before the bridge is returned, because the Shumi services built from the bridge
        // receive it right away. Each provision passes a freshly built FinancePlatformService.
        bridge.setPlatformService(financePlatformService);
        return bridge;
    }

    // Like the six provider methods below it, pairs a Context with the bridge; resolving the
    // bridge argument runs provideShumiSdkDataBridge first.
    @Provides
    ShumiSdkGetAvaiableFundDataService provideShumiSdkGetAvaiableFundDataServce(Context context, IShumiSdkDataBridge dataBridge) {
        return new ShumiSdkGetAvaiableFundDataService(context, dataBridge);
    }

    @Provides
    ShumiSdkGetBindBankCardsDataService provideShumiSdkGetBindBankCardsDataService(Context context, IShumiSdkDataBridge dataBridge) {
        return new ShumiSdkGetBindBankCardsDataService(context, dataBridge);
    }

    @Provides
    ShumiSdkApplyRecordsDataService provideShumiSdkApplyRecordsDataService(Context context, IShumiSdkDataBridge dataBridge) {
        return new ShumiSdkApplyRecordsDataService(context, dataBridge);
    }

    @Provides
    ShumiSdkGetRealFundGatherService provideShumiSdkGetRealFundGatherService(Context context, IShumiSdkDataBridge dataBridge) {
        return new ShumiSdkGetRealFundGatherService(context, dataBridge);
    }

    // Gets its bridge argument from a separate provision, so two services requested together each
    // trigger their own setPlatformService call.
    @Provides
    ShumiSdkGetRealHoldService provideShumiSdkGetRealHoldService(Context context, IShumiSdkDataBridge dataBridge) {
        return new ShumiSdkGetRealHoldService(context, dataBridge);
    }

    @Provides
    ShumiSdkGetFundSharesDataService provideShumiSdkGetFundSharesDataService(Context context, IShumiSdkDataBridge dataBridge) {
        return new ShumiSdkGetFundSharesDataService(context, dataBridge);
    }

    @Provides
    ShumiSdkApplyRecordsByFundCodeDataService provideShumiSdkApplyRecordsByFundCodeDataService(Context context, IShumiSdkDataBridge dataBridge) {
        return new ShumiSdkApplyRecordsByFundCodeDataService(context, dataBridge);
    }

    // provideRestAdapter installs the result via setRequestInterceptor, so retrofit calls it for
    // each request that adapter makes.
    @Provides
    RestAdapterRequestInterceptor provideRestAdapterRequestInterceptor(UserAgentProvider userAgentProvider) {
        return new RestAdapterRequestInterceptor(userAgentProvider);
    }

    // Wraps the module's Gson so its yyyy-MM-dd date format applies to every body the RestAdapter
    // converts.
    @Provides
    GsonConverter provideGsonConvert(Gson gson) {
        return new GsonConverter(gson);
    }

    // The error handler, interceptor and converter come from the graph, while the endpoint and
    // HTTP client are decided here. The binding is unscoped, so each caller gets its own
    // RestAdapter and OkHttpClient.
    @Provides
    RestAdapter provideRestAdapter(RestErrorHandler restErrorHandler, RestAdapterRequestInterceptor interceptor,
                                   GsonConverter gsonConverter) {

        // A new OkHttpClient is created per call and wrapped in OkClient, so RestAdapters do not
        // share clients.
        OkHttpClient client = new OkHttpClient();
        // The endpoint is read from the goldpod.endpoint system property, falling back to the
        // built-in default when the property is unset. Log level NONE keeps requests and responses
        // out of the log.
        return new RestAdapter.Builder()
                .setEndpoint(System.getProperty("goldpod.endpoint", "https://api.fundservice.example/api"))
                .setErrorHandler(restErrorHandler)
                .setRequestInterceptor(interceptor)
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .setConverter(gsonConverter)
                .setClient(new OkClient(client))
                .build();
    }


    // Receives the singleton Bus, so every RestErrorHandler shares one event bus.
    @Provides
    RestErrorHandler provideRestErrorHandler(Bus bus) {
        return new RestErrorHandler(bus);
    }

    @Provides
    Gson provideGson() {
        // Dates go to and from JSON as year-month-day strings only. A Date carrying a time of day
        // is written without it, and parsing it back gives midnight of that day in the default
        // time zone.
        return new GsonBuilder().setDateFormat("yyyy-MM-dd").create();
    }
}
