/*
 * Makes the graph's Context ClassLoader available under the java.lang.ClassLoader key through
 * AndroidModule.provideClassLoader. The Context binding is resolved in attach and read in get.
 */
package cc.daldenex.goldpod;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class AndroidModule$$ModuleAdapter$ProvideClassLoaderProvidesAdapter extends ProvidesBinding<ClassLoader>
    implements Provider<ClassLoader> {
  private final AndroidModule module;

  private Binding<Context> contextBinding;

  public AndroidModule$$ModuleAdapter$ProvideClassLoaderProvidesAdapter(AndroidModule module) {
    // The binding is unscoped, and its key is a JDK type, not an Android one. setLibrary lets it
    // stay unused without an error.
    super("java.lang.ClassLoader", false, "cc.daldenex.goldpod.AndroidModule", "provideClassLoader");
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

  @Override public ClassLoader get() {
    // Each call asks the module again.
    return module.provideClassLoader(contextBinding.get());
  }
}
