/*
 * Exposes GoldpodModule.provideShumiSdkGetRealHoldService as the Dagger 1 binding for
 * ShumiSdkGetRealHoldService. attach resolves the Context and IShumiSdkDataBridge keys into
 * binding references, and getDependencies reports them for validation. get calls the module with
 * their current values.
 */
package cc.daldenex.goldpod;

import android.content.Context;

import com.shumi.sdk.IShumiSdkDataBridge;
import com.shumi.sdk.ext.data.service.ShumiSdkGetRealHoldService;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<ShumiSdkGetRealHoldService>} implementation which satisfies
 * Dagger's infrastructure requirements.
 */
public final class GoldpodModule$$ModuleAdapter$ProvideShumiSdkGetRealHoldServiceProvidesAdapter extends ProvidesBinding<ShumiSdkGetRealHoldService>
    implements Provider<ShumiSdkGetRealHoldService> {
  private final GoldpodModule module;
  /**
   * Comes from outside GoldpodModule, which provides no Context.
   */
  private Binding<Context> contextBinding;
  /**
   * Null until attach runs; a get issued before linking fails with NullPointerException here.
   */
  private Binding<IShumiSdkDataBridge> dataBridgeBinding;

  public GoldpodModule$$ModuleAdapter$ProvideShumiSdkGetRealHoldServiceProvidesAdapter(GoldpodModule module) {
    super("com.shumi.sdk.ext.data.service.ShumiSdkGetRealHoldService", false, "cc.daldenex.goldpod.GoldpodModule", "provideShumiSdkGetRealHoldService");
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
  public ShumiSdkGetRealHoldService get() {
    // The false flag passed to the superclass leaves the binding unscoped, so every call returns a
    // distinct service object. The bridge argument is provisioned anew as well.
    ShumiSdkGetRealHoldService result = module.provideShumiSdkGetRealHoldService(contextBinding.get(), dataBridgeBinding.get());
    return result;
  }
}
