/*
 * Supplies an InputMethodManager by handing the linked Context to
 * AndroidModule.provideInputMethodManager, which looks up the input method system service.
 */
package cc.daldenex.goldpod;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class AndroidModule$$ModuleAdapter$ProvideInputMethodManagerProvidesAdapter extends ProvidesBinding<InputMethodManager>
    implements Provider<InputMethodManager> {
  private final AndroidModule module;

  private Binding<Context> contextBinding;

  public AndroidModule$$ModuleAdapter$ProvideInputMethodManagerProvidesAdapter(AndroidModule module) {
    // The binding is not singleton, so each get repeats the lookup. Library mode suppresses the
    // unused-binding check.
    super("android.view.inputmethod.InputMethodManager", false, "cc.daldenex.goldpod.AndroidModule", "provideInputMethodManager");
    this.module = module;
    setLibrary(true);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // The binding is requested by key string. A missing Context binding fails during linking, not
    // during get.
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", AndroidModule.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(contextBinding);
  }

  @Override public InputMethodManager get() {
    // Casts are done inside the module, so a null service passes through unchanged.
    return module.provideInputMethodManager(contextBinding.get());
  }
}
