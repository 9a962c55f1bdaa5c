/*
 * Supplies ShumiSdkGetFundSharesDataService to the graph via
 * GoldpodModule.provideShumiSdkGetFundSharesDataService. During linking, attach obtains the
 * Context and bridge bindings and getDependencies reports the pair. After that, each get resolves
 * them and builds a new service; get depends on attach having filled both fields.
 */
package cc.daldenex.goldpod;

import android.content.Context;

import com.shumi.sdk.IShumiSdkDataBridge;
import com.shumi.sdk.ext.data.service.ShumiSdkGetFundSharesDataService;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<ShumiSdkGetFundSharesDataService>} implementation which satisfies
 * Dagger's infrastructure requirements.
 */
public final class GoldpodModule$$ModuleAdapter$ProvideShumiSdkGetFundSharesDataServiceProvidesAdapter extends ProvidesBinding<ShumiSdkGetFundSharesDataService>
    implements Provider<ShumiSdkGetFundSharesDataService> {
  private final GoldpodModule module;
  private Binding<Context> contextBinding;
  private Binding<IShumiSdkDataBridge> dataBridgeBinding;

  public GoldpodModule$$ModuleAdapter$ProvideShumiSdkGetFundSharesDataServiceProvidesAdapter(GoldpodModule module) {
    // The key string must equal the one the module adapter registers for this service, and false
    // leaves the binding unscoped.
    super("com.shumi.sdk.ext.data.service.ShumiSdkGetFundSharesDataService", false, "cc.daldenex.goldpod.GoldpodModule", "provideShumiSdkGetFundSharesDataService");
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
  public ShumiSdkGetFundSharesDataService get() {
    // The Context is resolved first and the bridge second, matching the module method's
    // parameters. The bridge's own provision sets a fresh FinancePlatformService on it.
    ShumiSdkGetFundSharesDataService result = module.provideShumiSdkGetFundSharesDataService(contextBinding.get(), dataBridgeBinding.get());
    return result;
  }
}
