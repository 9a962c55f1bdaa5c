/*
 * Binds Gson to GoldpodModule.provideGson. Having no dependencies, it overrides neither attach nor
 * getDependencies. Because the singleton flag is false, each get builds a new Gson with the
 * module's date format.
 */
package cc.daldenex.goldpod;

import com.google.gson.Gson;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@code Binding<Gson>} implementation which satisfies
 * Dagger's infrastructure requirements.
 */
public final class GoldpodModule$$ModuleAdapter$ProvideGsonProvidesAdapter extends ProvidesBinding<Gson>
    implements Provider<Gson> {
  private final GoldpodModule module;

  public GoldpodModule$$ModuleAdapter$ProvideGsonProvidesAdapter(GoldpodModule module) {
    super("com.google.gson.Gson", false, "cc.daldenex.goldpod.GoldpodModule", "provideGson");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public Gson get() {
    Gson result = module.provideGson();
    return result;
  }
}
