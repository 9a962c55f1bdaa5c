/*
 * Binds retrofit's RestAdapter by calling GoldpodModule.provideRestAdapter. attach requests the
 * RestErrorHandler, RestAdapterRequestInterceptor and GsonConverter bindings, getDependencies
 * reports all three for validation, and get resolves them and passes them on in the module
 * method's order. The adapters for FinancePlatformService and GodPodServiceProvider request this
 * key, since both are built from the RestAdapter.
 */
package cc.daldenex.goldpod;

import cc.daldenex.goldpod.core.RestAdapterRequestInterceptor;
import cc.daldenex.goldpod.core.RestErrorHandler;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

/**
 * A {@code Binding<RestAdapter>} implementation which satisfies
 * Dagger's infrastructure requirements.
 */
public final class GoldpodModule$$ModuleAdapter$ProvideRestAdapterProvidesAdapter extends ProvidesBinding<RestAdapter>
    implements Provider<RestAdapter> {
  private final GoldpodModule module;
  private Binding<RestErrorHandler> restErrorHandlerBinding;
  private Binding<RestAdapterRequestInterceptor> interceptorBinding;
  private Binding<GsonConverter> gsonConverterBinding;

  public GoldpodModule$$ModuleAdapter$ProvideRestAdapterProvidesAdapter(GoldpodModule module) {
    // The binding is unscoped, so each get runs provideRestAdapter again and builds a new
    // OkHttpClient and RestAdapter each time.
    super("retrofit.RestAdapter", false, "cc.daldenex.goldpod.GoldpodModule", "provideRestAdapter");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    restErrorHandlerBinding = (Binding<RestErrorHandler>) linker.requestBinding("cc.daldenex.goldpod.core.RestErrorHandler", GoldpodModule.class, getClass().getClassLoader());
    interceptorBinding = (Binding<RestAdapterRequestInterceptor>) linker.requestBinding("cc.daldenex.goldpod.core.RestAdapterRequestInterceptor", GoldpodModule.class, getClass().getClassLoader());
    gsonConverterBinding = (Binding<GsonConverter>) linker.requestBinding("retrofit.converter.GsonConverter", GoldpodModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(restErrorHandlerBinding);
    getBindings.add(interceptorBinding);
    getBindings.add(gsonConverterBinding);
  }

  @Override
  public RestAdapter get() {
    // Resolving the error handler pulls in the singleton Bus, and resolving the interceptor pulls
    // in a UserAgentProvider. So one get walks that whole chain before the adapter is built.
    RestAdapter result = module.provideRestAdapter(restErrorHandlerBinding.get(), interceptorBinding.get(), gsonConverterBinding.get());
    return result;
  }
}
