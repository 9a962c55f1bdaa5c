/*
 * Turns GoldpodModule.provideShumiSdkApplyRecordsDataService into a Dagger 1 binding for
 * ShumiSdkApplyRecordsDataService. Linking calls attach, which looks up the Context and
 * IShumiSdkDataBridge bindings, and getDependencies reports both to graph validation. get then
 * resolves the Context and the bridge and lets the module construct the service.
 */
package cc.daldenex.goldpod;

import android.content.Context;

import com.shumi.sdk.IShumiSdkDataBridge;
import com.shumi.sdk.ext.data.service.ShumiSdkApplyRecordsDataService;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<ShumiSdkApplyRecordsDataService>} implementation which satisfies
 * Dagger's infrastructure requirements.
 */
public final class GoldpodModule$$ModuleAdapter$ProvideShumiSdkApplyRecordsDataServiceProvidesAdapter extends ProvidesBinding<ShumiSdkApplyRecordsDataService>
    implements Provider<ShumiSdkApplyRecordsDataService> {
  private final GoldpodModule module;
  private Binding<Context> contextBinding;
  private Binding<IShumiSdkDataBridge> dataBridgeBinding;

  public GoldpodModule$$ModuleAdapter$ProvideShumiSdkApplyRecordsDataServiceProvidesAdapter(GoldpodModule module) {
    super("com.shumi.sdk.ext.data.service.ShumiSdkApplyRecordsDataService", false, "cc.daldenex.goldpod.GoldpodModule", "provideShumiSdkApplyRecordsDataService");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", GoldpodModule.class, getClass().getClassLoader());
    // The bridge key is the one the module adapter registers for provideShumiSdkDataBridge.
    dataBridgeBinding = (Binding<IShumiSdkDataBridge>) linker.requestBinding("com.shumi.sdk.IShumiSdkDataBridge", GoldpodModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(contextBinding);
    getBindings.add(dataBridgeBinding);
  }

  @Override
  public ShumiSdkApplyRecordsDataService get() {
    // The binding is unscoped, so each get returns a new service. Each get also triggers its own
    // call to provideShumiSdkDataBridge, which sets a newly built FinancePlatformService on the
    // bridge.
    ShumiSdkApplyRecordsDataService result = module.provideShumiSdkApplyRecordsDataService(contextBinding.get(), dataBridgeBinding.get());
    return result;
  }
}
