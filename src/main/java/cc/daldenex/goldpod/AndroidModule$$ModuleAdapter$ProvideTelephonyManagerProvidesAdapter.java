/*
 * Supplies a TelephonyManager by calling AndroidModule.provideTelephonyManager with the linked
 * Context. That method fetches the telephony system service through its generic getSystemService
 * helper.
 */
package cc.daldenex.goldpod;

import android.content.Context;
import android.telephony.TelephonyManager;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class AndroidModule$$ModuleAdapter$ProvideTelephonyManagerProvidesAdapter extends ProvidesBinding<TelephonyManager>
    implements Provider<TelephonyManager> {
  private final AndroidModule module;

  private Binding<Context> contextBinding;

  public AndroidModule$$ModuleAdapter$ProvideTelephonyManagerProvidesAdapter(AndroidModule module) {
    // The binding is unscoped (false), so each request performs a fresh service lookup.
    // setLibrary(true) excuses it from the unused-binding check.
    super("android.telephony.TelephonyManager", false, "cc.daldenex.goldpod.AndroidModule", "provideTelephonyManager");
    this.module = module;
    setLibrary(true);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // attach must run before get, or contextBinding stays null.
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", AndroidModule.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(contextBinding);
  }

  @Override public TelephonyManager get() {
    // The cast to TelephonyManager happens implicitly through the module's generic helper.
    return module.provideTelephonyManager(contextBinding.get());
  }
}
