/*
 * Binds RestErrorHandler by handing the graph's Bus to GoldpodModule.provideRestErrorHandler.
 * attach obtains the Bus binding, getDependencies reports it, and get builds a new handler per
 * call.
 */
package cc.daldenex.goldpod;

import cc.daldenex.goldpod.core.RestErrorHandler;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<RestErrorHandler>} implementation which satisfies
 * Dagger's infrastructure requirements.
 */
public final class GoldpodModule$$ModuleAdapter$ProvideRestErrorHandlerProvidesAdapter extends ProvidesBinding<RestErrorHandler>
    implements Provider<RestErrorHandler> {
  private final GoldpodModule module;
  /**
   * Null until attach runs; get depends on this field being linked.
   */
  private Binding<Bus> busBinding;

  public GoldpodModule$$ModuleAdapter$ProvideRestErrorHandlerProvidesAdapter(GoldpodModule module) {
    super("cc.daldenex.goldpod.core.RestErrorHandler", false, "cc.daldenex.goldpod.GoldpodModule", "provideRestErrorHandler");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    busBinding = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", GoldpodModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(busBinding);
  }

  @Override
  public RestErrorHandler get() {
    // The Bus binding is a singleton, so every handler built here, including the one inside each
    // RestAdapter, shares the same Bus instance.
    RestErrorHandler result = module.provideRestErrorHandler(busBinding.get());
    return result;
  }
}
