/*
 * Describes GoldpodModule to the Dagger 1 runtime: the classes it injects, its flags, how to
 * create the module instance, and which binding adapter stands behind each @Provides method. The
 * runtime obtains a GoldpodModule, then calls getBindings to register one ProvidesBinding per
 * provider method, each holding that same module instance. During linking, those bindings find one
 * another by the type-name keys used here. Keys and class names are plain strings, so they must be
 * kept in step with GoldpodModule by hand.
 */
package cc.daldenex.goldpod;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@code @Provides} methods for {@link GoldpodModule}.
 */
public final class GoldpodModule$$ModuleAdapter extends ModuleAdapter<GoldpodModule> {
  private static final String[] INJECTS = { "members/cc.daldenex.goldpod.DaldenexApplication", "members/cc.daldenex.goldpod.ui.MainActivity", "members/cc.daldenex.goldpod.authenticator.LoginActivity", "members/cc.daldenex.goldpod.ui.fragment.ShumiSdkFundTradingActivity", "members/cc.daldenex.goldpod.ui.fragment.LoginSubFragment", "members/cc.daldenex.goldpod.ui.fragment.FillPhoneNoFragment", "members/cc.daldenex.goldpod.ui.fragment.EditLoginPwdFragment", "members/cc.daldenex.goldpod.ui.fragment.RegisterFragment", "members/cc.daldenex.goldpod.ui.fragment.HomeGoldFragment", "members/cc.daldenex.goldpod.ui.fragment.FinanceFragment", "members/cc.daldenex.goldpod.ui.fragment.HelpCenterFragment", "members/cc.daldenex.goldpod.ui.fragment.ActivityCenterFragment", "members/cc.daldenex.goldpod.ui.fragment.HomeWealthFragment", "members/cc.daldenex.goldpod.ui.fragment.DetailFinanceFragment", "members/cc.daldenex.goldpod.ui.fragment.TradeRecordListFragment", "members/cc.daldenex.goldpod.ui.fragment.TotalIncomeListFragment", "members/cc.daldenex.goldpod.ui.fragment.YesterdayIncomeListFragment", "members/cc.daldenex.goldpod.ui.fragment.DepositFragment", "members/cc.daldenex.goldpod.ui.fragment.FundDetailFragment", "members/cc.daldenex.goldpod.ui.fragment.UserMstrFragment", "members/cc.daldenex.goldpod.ui.fragment.FirstApplyFragment", "members/cc.daldenex.goldpod.ui.fragment.MyGoldenpodTabFragment", "members/cc.daldenex.goldpod.ui.fragment.WebViewFragment", "members/cc.daldenex.goldpod.ui.fragment.RedeemSuccessFragment", "members/cc.daldenex.goldpod.ui.fragment.RewardRecordsTabFragment", "members/cc.daldenex.goldpod.ui.fragment.ResetPwdFragment", "members/cc.daldenex.goldpod.ui.fragment.ExchangeScenesTabFragment", "members/cc.daldenex.goldpod.ui.fragment.EditLoginPwdFromMstrFragment", "members/cc.daldenex.goldpod.ui.fragment.ResetPwdFromMstrFragment", "members/cc.daldenex.goldpod.ui.fragment.BuySuccessFragment", "members/cc.daldenex.goldpod.ui.fragment.ParabolaFragment", "members/cc.daldenex.goldpod.ui.fragment.BeforeExchangeFragment", "members/cc.daldenex.goldpod.ui.fragment.MessageCenterFragment", "members/cc.daldenex.goldpod.ui.fragment.FeedbackFragment", "members/cc.daldenex.goldpod.ui.fragment.HomeMyBeanFragment", "members/cc.daldenex.goldpod.ui.fragment.GesturePasswordFragment", "members/cc.daldenex.goldpod.ui.fragment.LoginByGesPwdFragment", "members/cc.daldenex.goldpod.ui.fragment.AboutUsFragment", "members/cc.daldenex.goldpod.ui.fragment.HomeMoreFragment", "members/cc.daldenex.goldpod.ui.fragment.BeforeBeanExchangeFragment", "members/cc.daldenex.goldpod.ui.fragment.HomeFragment", "members/cc.daldenex.goldpod.ui.fragment.AttentionsFragment" };
  /**
   * No classes receive static injection from this module.
   */
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /**
   * The module includes no other modules. So Context, AccountManager and UserAgentProvider, which
   * its bindings request but it does not provide, must come from other modules in the same graph.
   */
  private static final Class<?>[] INCLUDES = { };

  public GoldpodModule$$ModuleAdapter() {
    // overrides false means these bindings may not replace others with the same key. complete
    // false lets them depend on keys the module lacks, and library true keeps unused bindings from
    // being reported during validation.
    super(GoldpodModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /* library*/);
  }

  @Override
  public GoldpodModule newModule() {
    // Relies on GoldpodModule keeping a no-argument constructor.
    return new GoldpodModule();
  }

  @Override
  public void getBindings(BindingsGroup map, GoldpodModule module) {
    // The only singleton among these bindings; all the others build a new object on each get.
    map.contributeProvidesBinding("com.squareup.otto.Bus", new GoldpodModule$$ModuleAdapter$ProvideOttoBusProvidesAdapter(module));
    map.contributeProvidesBinding("cc.daldenex.goldpod.GodPodServiceProvider", new GoldpodModule$$ModuleAdapter$ProvideGodPodServiceProviderProvidesAdapter(module));
    map.contributeProvidesBinding("cc.daldenex.goldpod.core.FinancePlatformService", new GoldpodModule$$ModuleAdapter$ProvideFinancePlatformServiceProvidesAdapter(module));
    map.contributeProvidesBinding("cc.daldenex.goldpod.authenticator.ApiKeyProvider", new GoldpodModule$$ModuleAdapter$ProvideApiKeyProviderProvidesAdapter(module));
    // Every Shumi data service registered below depends on this bridge key.
    map.contributeProvidesBinding("com.shumi.sdk.IShumiSdkDataBridge", new GoldpodModule$$ModuleAdapter$ProvideShumiSdkDataBridgeProvidesAdapter(module));
    map.contributeProvidesBinding("com.shumi.sdk.ext.data.service.ShumiSdkGetAvaiableFundDataService", new GoldpodModule$$ModuleAdapter$ProvideShumiSdkGetAvaiableFundDataServceProvidesAdapter(module));
    map.contributeProvidesBinding("com.shumi.sdk.ext.data.service.ShumiSdkGetBindBankCardsDataService", new GoldpodModule$$ModuleAdapter$ProvideShumiSdkGetBindBankCardsDataServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.shumi.sdk.ext.data.service.ShumiSdkApplyRecordsDataService", new GoldpodModule$$ModuleAdapter$ProvideShumiSdkApplyRecordsDataServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.shumi.sdk.ext.data.service.ShumiSdkGetRealFundGatherService", new GoldpodModule$$ModuleAdapter$ProvideShumiSdkGetRealFundGatherServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.shumi.sdk.ext.data.service.ShumiSdkGetRealHoldService", new GoldpodModule$$ModuleAdapter$ProvideShumiSdkGetRealHoldServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.shumi.sdk.ext.data.service.ShumiSdkGetFundSharesDataService", new GoldpodModule$$ModuleAdapter$ProvideShumiSdkGetFundSharesDataServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.shumi.sdk.ext.data.service.ShumiSdkApplyRecordsByFundCodeDataService", new GoldpodModule$$ModuleAdapter$ProvideShumiSdkApplyRecordsByFundCodeDataServiceProvidesAdapter(module));
    map.contributeProvidesBinding("cc.daldenex.goldpod.core.RestAdapterRequestInterceptor", new GoldpodModule$$ModuleAdapter$ProvideRestAdapterRequestInterceptorProvidesAdapter(module));
    map.contributeProvidesBinding("retrofit.converter.GsonConverter", new GoldpodModule$$ModuleAdapter$ProvideGsonConvertProvidesAdapter(module));
    map.contributeProvidesBinding("retrofit.RestAdapter", new GoldpodModule$$ModuleAdapter$ProvideRestAdapterProvidesAdapter(module));
    map.contributeProvidesBinding("cc.daldenex.goldpod.core.RestErrorHandler", new GoldpodModule$$ModuleAdapter$ProvideRestErrorHandlerProvidesAdapter(module));
    map.contributeProvidesBinding("com.google.gson.Gson", new GoldpodModule$$ModuleAdapter$ProvideGsonProvidesAdapter(module));
  }
}
