/*
 * Binds FinancePlatformService in a Dagger 1 graph by calling
 * GoldpodModule.provideFinancePlatformService. attach looks up the RestAdapter and GsonConverter
 * bindings by their type-name keys, and getDependencies lists both for graph validation. get
 * resolves them in that order and passes them to the module, so attach must run before get.
 */
package cc.daldenex.goldpod;

import cc.daldenex.goldpod.core.FinancePlatformService;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

/**
 * A {@code Binding<FinancePlatformService>} implementation which satisfies
 * Dagger's infrastructure requirements.
 */
public final class GoldpodModule$$ModuleAdapter$ProvideFinancePlatformServiceProvidesAdapter extends ProvidesBinding<FinancePlatformService>
    implements Provider<FinancePlatformService> {
  private final GoldpodModule module;
  private Binding<RestAdapter> restAdapterBinding;
  /**
   * The key requested for this field must equal the key under which the module adapter registers
   * the GsonConverter binding.
   */
  private Binding<GsonConverter> gsonConverterBinding;

  public GoldpodModule$$ModuleAdapter$ProvideFinancePlatformServiceProvidesAdapter(GoldpodModule module) {
    super("cc.daldenex.goldpod.core.FinancePlatformService", false, "cc.daldenex.goldpod.GoldpodModule", "provideFinancePlatformService");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    restAdapterBinding = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", GoldpodModule.class, getClass().getClassLoader());
    gsonConverterBinding = (Binding<GsonConverter>) linker.requestBinding("retrofit.converter.GsonConverter", GoldpodModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(restAdapterBinding);
    getBindings.add(gsonConverterBinding);
  }

  @Override
  public FinancePlatformService get() {
    // Because the RestAdapter and GsonConverter bindings are unscoped, each call builds a new one
    // of each before creating the service. The false flag in the constructor leaves this binding
    // unscoped too.
    FinancePlatformService result = module.provideFinancePlatformService(restAdapterBinding.get(), gsonConverterBinding.get());
    return result;
  }
}
