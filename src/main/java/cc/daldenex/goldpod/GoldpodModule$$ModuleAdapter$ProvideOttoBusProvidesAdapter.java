/*
 * Binds the Otto Bus to GoldpodModule.provideOttoBus, with no dependencies to link.
 */
package cc.daldenex.goldpod;

import com.squareup.otto.Bus;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@code Binding<Bus>} implementation which satisfies
 * Dagger's infrastructure requirements.
 */
public final class GoldpodModule$$ModuleAdapter$ProvideOttoBusProvidesAdapter extends ProvidesBinding<Bus>
    implements Provider<Bus> {
  private final GoldpodModule module;

  public GoldpodModule$$ModuleAdapter$ProvideOttoBusProvidesAdapter(GoldpodModule module) {
    // The true argument marks the binding as a singleton, matching @Singleton on the module
    // method. As a result each graph hands one Bus to every consumer, such as RestErrorHandler.
    super("com.squareup.otto.Bus", true, "cc.daldenex.goldpod.GoldpodModule", "provideOttoBus");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public Bus get() {
    Bus result = module.provideOttoBus();
    return result;
  }
}
