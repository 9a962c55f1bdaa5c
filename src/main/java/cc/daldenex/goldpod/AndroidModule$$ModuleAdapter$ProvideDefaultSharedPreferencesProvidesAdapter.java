/*
 * Supplies the default SharedPreferences for the graph's Context. Each get calls
 * AndroidModule.provideDefaultSharedPreferences, which also writes the result into the static
 * AccountUtils.sharedPreferences.
 */
package cc.daldenex.goldpod;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class AndroidModule$$ModuleAdapter$ProvideDefaultSharedPreferencesProvidesAdapter extends ProvidesBinding<SharedPreferences>
    implements Provider<SharedPreferences> {
  private final AndroidModule module;

  private Binding<Context> contextBinding;

  public AndroidModule$$ModuleAdapter$ProvideDefaultSharedPreferencesProvidesAdapter(AndroidModule module) {
    // Because the binding is unscoped (false), every injection reruns the module method and so
    // rewrites AccountUtils.sharedPreferences.
    super("android.content.SharedPreferences", false, "cc.daldenex.goldpod.AndroidModule", "provideDefaultSharedPreferences");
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

  @Override public SharedPreferences get() {
    // The Context must already be linked by attach.
    return module.provideDefaultSharedPreferences(contextBinding.get());
  }
}
