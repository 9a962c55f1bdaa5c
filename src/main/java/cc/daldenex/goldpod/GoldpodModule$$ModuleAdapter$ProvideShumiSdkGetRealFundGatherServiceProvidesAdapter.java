/*
 * Binds ShumiSdkGetRealFundGatherService for a Dagger 1 graph by forwarding to
 * GoldpodModule.provideShumiSdkGetRealFundGatherService. attach asks the linker for a Context
 * binding and the IShumiSdkDataBridge binding, and getDependencies adds both to the set the graph
 * checks. get resolves them in that order and returns the module's new service.
 */
package cc.daldenex.goldpod;

import android.content.Context;

import com.shumi.sdk.IShumiSdkDataBridge;
import com.shumi.sdk.ext.data.service.ShumiSdkGetRealFundGatherService;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<ShumiSdkGetRealFundGatherService>} implementation which satisfies
 * Dagger's infrastructure requirements.
 */
public final class GoldpodModule$$ModuleAdapter$ProvideShumiSdkGetRealFundGatherServiceProvidesAdapter extends ProvidesBinding<ShumiSdkGetRealFundGatherService>
    implements Provider<ShumiSdkGetRealFundGatherService> {
  private final GoldpodModule module;
  private Binding<Context> contextBinding;
  private Binding<IShumiSdkDataBridge> dataBridgeBinding;

  public GoldpodModule$$ModuleAdapter$ProvideShumiSdkGetRealFundGatherServiceProvidesAdapter(GoldpodModule module) {
    // setLibrary(true) below keeps this binding from being reported if no injected class asks for
    // the service.
    super("com.shumi.sdk.ext.data.service.ShumiSdkGetRealFundGatherService", false, "cc.daldenex.goldpod.GoldpodModule", "provideShumiSdkGetRealFundGatherService");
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
  public ShumiSdkGetRealFundGatherService get() {
    // For example, one get here triggers provideShumiSdkDataBridge, provideFinancePlatformService,
    // provideRestAdapter, provideGsonConvert and provideGson, plus the error-handler and
    // interceptor providers, before the service itself is constructed.
    ShumiSdkGetRealFundGatherService result = module.provideShumiSdkGetRealFundGatherService(contextBinding.get(), dataBridgeBinding.get());
    return result;
  }
}
