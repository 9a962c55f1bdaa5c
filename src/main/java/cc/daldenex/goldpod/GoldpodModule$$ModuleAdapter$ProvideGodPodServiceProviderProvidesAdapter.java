/*
 * Binds GodPodServiceProvider by calling GoldpodModule.provideGodPodServiceProvider with three
 * resolved dependencies. attach requests the RestAdapter, ApiKeyProvider and GsonConverter
 * bindings, getDependencies reports the same three, and get resolves them and passes them in the
 * module method's parameter order. The fields stay null until attach runs, so get may only follow
 * linking.
 */
package cc.daldenex.goldpod;

import cc.daldenex.goldpod.authenticator.ApiKeyProvider;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

/**
 * A {@code Binding<GodPodServiceProvider>} implementation which satisfies
 * Dagger's infrastructure requirements.
 */
public final class GoldpodModule$$ModuleAdapter$ProvideGodPodServiceProviderProvidesAdapter extends ProvidesBinding<GodPodServiceProvider>
    implements Provider<GodPodServiceProvider> {
  private final GoldpodModule module;
  private Binding<RestAdapter> restAdapterBinding;
  private Binding<ApiKeyProvider> apiKeyProviderBinding;
  private Binding<GsonConverter> gsonConverterBinding;

  public GoldpodModule$$ModuleAdapter$ProvideGodPodServiceProviderProvidesAdapter(GoldpodModule module) {
    super("cc.daldenex.goldpod.GodPodServiceProvider", false, "cc.daldenex.goldpod.GoldpodModule", "provideGodPodServiceProvider");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    restAdapterBinding = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", GoldpodModule.class, getClass().getClassLoader());
    // ApiKeyProvider comes from the sibling adapter over provideApiKeyProvider, which in turn
    // needs an AccountManager that this module does not provide.
    apiKeyProviderBinding = (Binding<ApiKeyProvider>) linker.requestBinding("cc.daldenex.goldpod.authenticator.ApiKeyProvider", GoldpodModule.class, getClass().getClassLoader());
    gsonConverterBinding = (Binding<GsonConverter>) linker.requestBinding("retrofit.converter.GsonConverter", GoldpodModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(restAdapterBinding);
    getBindings.add(apiKeyProviderBinding);
    getBindings.add(gsonConverterBinding);
  }

  @Override
  public GodPodServiceProvider get() {
    // Argument order matters: the module method takes RestAdapter, ApiKeyProvider and
    // GsonConverter in that order. Because none of the three bindings is a singleton, each get
    // yields a fresh instance of every argument.
    GodPodServiceProvider result = module.provideGodPodServiceProvider(restAdapterBinding.get(), apiKeyProviderBinding.get(), gsonConverterBinding.get());
    return result;
  }
}
