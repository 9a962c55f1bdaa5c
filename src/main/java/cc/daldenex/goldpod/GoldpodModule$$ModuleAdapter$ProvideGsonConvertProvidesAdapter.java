/*
 * Binds retrofit's GsonConverter by wrapping the Gson that GoldpodModule.provideGson yields.
 * attach fetches the Gson binding, getDependencies reports it, and get passes a resolved Gson to
 * provideGsonConvert, so attach must run first.
 */
package cc.daldenex.goldpod;

import com.google.gson.Gson;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

import retrofit.converter.GsonConverter;

/**
 * A {@code Binding<GsonConverter>} implementation which satisfies
 * Dagger's infrastructure requirements.
 */
public final class GoldpodModule$$ModuleAdapter$ProvideGsonConvertProvidesAdapter extends ProvidesBinding<GsonConverter>
    implements Provider<GsonConverter> {
  private final GoldpodModule module;
  private Binding<Gson> gsonBinding;

  public GoldpodModule$$ModuleAdapter$ProvideGsonConvertProvidesAdapter(GoldpodModule module) {
    // Bindings are matched by this text, so the key string must equal what the RestAdapter,
    // FinancePlatformService and GodPodServiceProvider adapters request.
    super("retrofit.converter.GsonConverter", false, "cc.daldenex.goldpod.GoldpodModule", "provideGsonConvert");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    gsonBinding = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", GoldpodModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(gsonBinding);
  }

  @Override
  public GsonConverter get() {
    // Gson is unscoped, so each converter wraps its own new Gson.
    GsonConverter result = module.provideGsonConvert(gsonBinding.get());
    return result;
  }
}
