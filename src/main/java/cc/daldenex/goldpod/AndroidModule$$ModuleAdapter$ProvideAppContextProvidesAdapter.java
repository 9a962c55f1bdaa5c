/*
 * Supplies the application Context as a singleton by calling AndroidModule.provideAppContext,
 * which takes no dependencies.
 */
package cc.daldenex.goldpod;

import android.content.Context;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class AndroidModule$$ModuleAdapter$ProvideAppContextProvidesAdapter extends ProvidesBinding<Context>
    implements Provider<Context> {
  private final AndroidModule module;

  public AndroidModule$$ModuleAdapter$ProvideAppContextProvidesAdapter(AndroidModule module) {
    // The true flag marks this binding singleton, matching @Singleton on the module method, so
    // Dagger caches the first Context returned.
    super("android.content.Context", true, "cc.daldenex.goldpod.AndroidModule", "provideAppContext");
    this.module = module;
    setLibrary(true);
  }

  @Override public Context get() {
    return module.provideAppContext();
  }
}
