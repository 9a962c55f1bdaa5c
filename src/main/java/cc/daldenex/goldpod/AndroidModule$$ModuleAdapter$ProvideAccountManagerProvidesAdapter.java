/*
 * Supplies an AccountManager to the Dagger graph by passing the graph's Context into
 * AndroidModule.provideAccountManager, which also stores the manager in
 * AccountUtils.accountManager. The Linker must call attach before get runs.
 */
package cc.daldenex.goldpod;

import android.accounts.AccountManager;
import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class AndroidModule$$ModuleAdapter$ProvideAccountManagerProvidesAdapter extends ProvidesBinding<AccountManager>
    implements Provider<AccountManager> {
  private final AndroidModule module;

  private Binding<Context> contextBinding;

  public AndroidModule$$ModuleAdapter$ProvideAccountManagerProvidesAdapter(AndroidModule module) {
    // The false flag leaves the binding unscoped, so each get builds a fresh result.
    // setLibrary(true) stops Dagger from reporting the binding when nothing injects it.
    super("android.accounts.AccountManager", false, "cc.daldenex.goldpod.AndroidModule", "provideAccountManager");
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

  @Override public AccountManager get() {
    // contextBinding is still null if attach has not run.
    return module.provideAccountManager(contextBinding.get());
  }
}
