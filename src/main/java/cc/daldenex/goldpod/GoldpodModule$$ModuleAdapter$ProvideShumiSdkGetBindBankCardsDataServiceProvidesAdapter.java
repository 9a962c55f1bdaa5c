/*
 * Wraps GoldpodModule.provideShumiSdkGetBindBankCardsDataService as a Dagger 1 binding for
 * ShumiSdkGetBindBankCardsDataService. attach requests the Context and IShumiSdkDataBridge
 * bindings by type-name key, and getDependencies reports both so the graph can be validated. get
 * resolves the Context, then the bridge, and passes them on.
 */
package cc.daldenex.goldpod;

import android.content.Context;

import com.shumi.sdk.IShumiSdkDataBridge;
import com.shumi.sdk.ext.data.service.ShumiSdkGetBindBankCardsDataService;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<ShumiSdkGetBindBankCardsDataService>} implementation which satisfies
 * Dagger's infrastructure requirements.
 */
public final class GoldpodModule$$ModuleAdapter$ProvideShumiSdkGetBindBankCardsDataServiceProvidesAdapter extends ProvidesBinding<ShumiSdkGetBindBankCardsDataService>
    implements Provider<ShumiSdkGetBindBankCardsDataService> {
  private final GoldpodModule module;
  private Binding<Context> contextBinding;
  /**
   * Linked to the binding the module adapter registers for provideShumiSdkDataBridge; the field is
   * null until attach runs.
   */
  private Binding<IShumiSdkDataBridge> dataBridgeBinding;

  public GoldpodModule$$ModuleAdapter$ProvideShumiSdkGetBindBankCardsDataServiceProvidesAdapter(GoldpodModule module) {
    super("com.shumi.sdk.ext.data.service.ShumiSdkGetBindBankCardsDataService", false, "cc.daldenex.goldpod.GoldpodModule", "provideShumiSdkGetBindBankCardsDataService");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", GoldpodModule.class, getClass().getClassLoader());
    dataBridgeBinding = (Binding<IShumiSdkDataBridge>) linker.requestBinding("com.shumi.sdk.IShumiSdkDataBridge", GoldpodModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(contextBinding);
    getBindings.add(dataBridgeBinding);
  }

  @Override
  public ShumiSdkGetBindBankCardsDataService get() {
    // Resolving the bridge runs provideShumiSdkDataBridge, which in turn builds a
    // FinancePlatformService on a new RestAdapter. So each get here rebuilds that whole chain.
    ShumiSdkGetBindBankCardsDataService result = module.provideShumiSdkGetBindBankCardsDataService(contextBinding.get(), dataBridgeBinding.get());
    return result;
  }
}
