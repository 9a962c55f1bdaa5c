/*
 * Supplies the ApplicationInfo from the graph's Context by calling
 * AndroidModule.provideApplicationInfo. The Context dependency is looked up by its key during
 * linking.
 */
package cc.daldenex.goldpod;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class AndroidModule$$ModuleAdapter$ProvideApplicationInfoProvidesAdapter extends ProvidesBinding<ApplicationInfo>
    implements Provider<ApplicationInfo> {
  private final AndroidModule module;

  private Binding<Context> contextBinding;

  public AndroidModule$$ModuleAdapter$ProvideApplicationInfoProvidesAdapter(AndroidModule module) {
    // The binding is unscoped (false) and marked library, so Dagger accepts it even when no
    // injection point asks for ApplicationInfo.
    super("android.content.pm.ApplicationInfo", false, "cc.daldenex.goldpod.AndroidModule", "provideApplicationInfo");
    this.module = module;
    setLibrary(true);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // AndroidModule.class is passed as the requester, so linker errors name this module.
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", AndroidModule.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(contextBinding);
  }

  @Override public ApplicationInfo get() {
    // Reads the Context from the linked binding, then asks the module for that context's
    // ApplicationInfo.
    return module.provideApplicationInfo(contextBinding.get());
  }
}
