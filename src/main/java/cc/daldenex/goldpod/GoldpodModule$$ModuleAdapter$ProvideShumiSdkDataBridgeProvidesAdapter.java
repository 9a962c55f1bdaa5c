/*
 * Binds IShumiSdkDataBridge through GoldpodModule.provideShumiSdkDataBridge, which needs a Context
 * and a FinancePlatformService. attach requests both bindings, getDependencies reports them, and
 * get resolves them and passes them on. Every Shumi service adapter registered by the module
 * adapter requests this binding, so it sits between those services and the REST layer.
 */
package cc.daldenex.goldpod;

import android.content.Context;

import cc.daldenex.goldpod.core.FinancePlatformService;

import com.shumi.sdk.IShumiSdkDataBridge;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<IShumiSdkDataBridge>} implementation which satisfies
 * Dagger's infrastructure requirements.
 */
public final class GoldpodModule$$ModuleAdapter$ProvideShumiSdkDataBridgeProvidesAdapter extends ProvidesBinding<IShumiSdkDataBridge>
    implements Provider<IShumiSdkDataBridge> {
  private final GoldpodModule module;
  private Binding<Context> contextBinding;
  private Binding<FinancePlatformService> financePlatformServiceBinding;

  public GoldpodModule$$ModuleAdapter$ProvideShumiSdkDataBridgeProvidesAdapter(GoldpodModule module) {
    // The binding is unscoped even though the module method obtains the bridge through
    // getInstance, so each get still runs setPlatformService again.
    super("com.shumi.sdk.IShumiSdkDataBridge", false, "cc.daldenex.goldpod.GoldpodModule", "provideShumiSdkDataBridge");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", GoldpodModule.class, getClass().getClassLoader());
    // None of the bindings along this path is scoped, so resolving this field on each get builds a
    // new FinancePlatformService, RestAdapter and GsonConverter.
    financePlatformServiceBinding = (Binding<FinancePlatformService>) linker.requestBinding("cc.daldenex.goldpod.core.FinancePlatformService", GoldpodModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(contextBinding);
    getBindings.add(financePlatformServiceBinding);
  }

  @Override
  public IShumiSdkDataBridge get() {
    IShumiSdkDataBridge result = module.provideShumiSdkDataBridge(contextBinding.get(), financePlatformServiceBinding.get());
    return result;
  }
}
