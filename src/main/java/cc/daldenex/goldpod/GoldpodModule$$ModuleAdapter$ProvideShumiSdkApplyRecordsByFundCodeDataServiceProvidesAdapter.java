/*
 * Binds ShumiSdkApplyRecordsByFundCodeDataService by passing a Context and an IShumiSdkDataBridge
 * to the matching GoldpodModule method. attach looks up both bindings, getDependencies reports
 * them, and get resolves Context first and then the bridge. The fields are null until attach runs.
 */
package cc.daldenex.goldpod;

import android.content.Context;

import com.shumi.sdk.IShumiSdkDataBridge;
import com.shumi.sdk.ext.data.service.ShumiSdkApplyRecordsByFundCodeDataService;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<ShumiSdkApplyRecordsByFundCodeDataService>} implementation which satisfies
 * Dagger's infrastructure requirements.
 */
public final class GoldpodModule$$ModuleAdapter$ProvideShumiSdkApplyRecordsByFundCodeDataServiceProvidesAdapter extends ProvidesBinding<ShumiSdkApplyRecordsByFundCodeDataService>
    implements Provider<ShumiSdkApplyRecordsByFundCodeDataService> {
  private final GoldpodModule module;
  private Binding<Context> contextBinding;
  private Binding<IShumiSdkDataBridge> dataBridgeBinding;

  public GoldpodModule$$ModuleAdapter$ProvideShumiSdkApplyRecordsByFundCodeDataServiceProvidesAdapter(GoldpodModule module) {
    super("com.shumi.sdk.ext.data.service.ShumiSdkApplyRecordsByFundCodeDataService", false, "cc.daldenex.goldpod.GoldpodModule", "provideShumiSdkApplyRecordsByFundCodeDataService");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    // GoldpodModule has no method for Context, so another module in the graph must supply this
    // key.
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", GoldpodModule.class, getClass().getClassLoader());
    dataBridgeBinding = (Binding<IShumiSdkDataBridge>) linker.requestBinding("com.shumi.sdk.IShumiSdkDataBridge", GoldpodModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(contextBinding);
    getBindings.add(dataBridgeBinding);
  }

  @Override
  public ShumiSdkApplyRecordsByFundCodeDataService get() {
    // Resolving the bridge runs provideShumiSdkDataBridge, which builds a FinancePlatformService,
    // which in turn builds a RestAdapter and a GsonConverter. None of those bindings is a
    // singleton, so one get constructs that whole chain anew.
    ShumiSdkApplyRecordsByFundCodeDataService result = module.provideShumiSdkApplyRecordsByFundCodeDataService(contextBinding.get(), dataBridgeBinding.get());
    return result;
  }
}
