/*
 * Binds ShumiSdkGetAvaiableFundDataService to the GoldpodModule method that builds it from a
 * Context and an IShumiSdkDataBridge. The linker calls attach to fetch those two bindings, and
 * getDependencies lists them so graph validation sees the edges. get resolves both and calls the
 * module; running get before attach would dereference null fields.
 */
package cc.daldenex.goldpod;

import android.content.Context;

import com.shumi.sdk.IShumiSdkDataBridge;
import com.shumi.sdk.ext.data.service.ShumiSdkGetAvaiableFundDataService;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<ShumiSdkGetAvaiableFundDataService>} implementation which satisfies
 * Dagger's infrastructure requirements.
 */
public final class GoldpodModule$$ModuleAdapter$ProvideShumiSdkGetAvaiableFundDataServceProvidesAdapter extends ProvidesBinding<ShumiSdkGetAvaiableFundDataService>
    implements Provider<ShumiSdkGetAvaiableFundDataService> {
  private final GoldpodModule module;
  /**
   * Context is not provided by GoldpodModule and must be bound by another module in the same
   * graph.
   */
  private Binding<Context> contextBinding;
  private Binding<IShumiSdkDataBridge> dataBridgeBinding;

  public GoldpodModule$$ModuleAdapter$ProvideShumiSdkGetAvaiableFundDataServceProvidesAdapter(GoldpodModule module) {
    super("com.shumi.sdk.ext.data.service.ShumiSdkGetAvaiableFundDataService", false, "cc.daldenex.goldpod.GoldpodModule", "provideShumiSdkGetAvaiableFundDataServce");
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
  public ShumiSdkGetAvaiableFundDataService get() {
    // Neither this binding nor the bridge binding is a singleton, so each call yields a new
    // service and a newly provisioned bridge. The module method's name differs from the service
    // type, so the method and this call must be renamed together.
    ShumiSdkGetAvaiableFundDataService result = module.provideShumiSdkGetAvaiableFundDataServce(contextBinding.get(), dataBridgeBinding.get());
    return result;
  }
}
