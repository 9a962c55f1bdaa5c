/*
 * Binds RestAdapterRequestInterceptor by passing a resolved UserAgentProvider to
 * GoldpodModule.provideRestAdapterRequestInterceptor. attach fetches the UserAgentProvider
 * binding, getDependencies reports it, and get builds a new interceptor on each call. The
 * RestAdapter adapter requests this key to obtain the interceptor.
 */
package cc.daldenex.goldpod;

import cc.daldenex.goldpod.core.RestAdapterRequestInterceptor;
import cc.daldenex.goldpod.core.UserAgentProvider;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<RestAdapterRequestInterceptor>} implementation which satisfies
 * Dagger's infrastructure requirements.
 */
public final class GoldpodModule$$ModuleAdapter$ProvideRestAdapterRequestInterceptorProvidesAdapter extends ProvidesBinding<RestAdapterRequestInterceptor>
    implements Provider<RestAdapterRequestInterceptor> {
  private final GoldpodModule module;
  private Binding<UserAgentProvider> userAgentProviderBinding;

  public GoldpodModule$$ModuleAdapter$ProvideRestAdapterRequestInterceptorProvidesAdapter(GoldpodModule module) {
    super("cc.daldenex.goldpod.core.RestAdapterRequestInterceptor", false, "cc.daldenex.goldpod.GoldpodModule", "provideRestAdapterRequestInterceptor");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    // No method of GoldpodModule provides UserAgentProvider, so the binding has to come from
    // elsewhere in the graph, which the module's complete = false setting allows. If nothing
    // supplies it, linking fails.
    userAgentProviderBinding = (Binding<UserAgentProvider>) linker.requestBinding("cc.daldenex.goldpod.core.UserAgentProvider", GoldpodModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(userAgentProviderBinding);
  }

  @Override
  public RestAdapterRequestInterceptor get() {
    RestAdapterRequestInterceptor result = module.provideRestAdapterRequestInterceptor(userAgentProviderBinding.get());
    return result;
  }
}
