/*
 * Supplies the app's own PackageInfo by passing the linked Context to
 * AndroidModule.providePackageInfo. That method looks up the context's package name with flags 0
 * and rethrows NameNotFoundException as a RuntimeException.
 */
package cc.daldenex.goldpod;

import android.content.Context;
import android.content.pm.PackageInfo;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class AndroidModule$$ModuleAdapter$ProvidePackageInfoProvidesAdapter extends ProvidesBinding<PackageInfo>
    implements Provider<PackageInfo> {
  private final AndroidModule module;

  private Binding<Context> contextBinding;

  public AndroidModule$$ModuleAdapter$ProvidePackageInfoProvidesAdapter(AndroidModule module) {
    // The binding is unscoped, so the package lookup runs on every injection. Library mode allows
    // it to go unused.
    super("android.content.pm.PackageInfo", false, "cc.daldenex.goldpod.AndroidModule", "providePackageInfo");
    this.module = module;
    setLibrary(true);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", AndroidModule.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(contextBinding);
  }

  @Override public PackageInfo get() {
    // A lookup failure surfaces here as a RuntimeException.
    return module.providePackageInfo(contextBinding.get());
  }
}
