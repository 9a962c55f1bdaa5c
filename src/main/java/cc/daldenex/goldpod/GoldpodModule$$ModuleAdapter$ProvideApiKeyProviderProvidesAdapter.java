/*
 * Exposes GoldpodModule.provideApiKeyProvider to a Dagger 1 object graph as the binding for
 * ApiKeyProvider. The linker calls attach first to obtain the AccountManager binding, and
 * getDependencies then reports it so the graph can be checked. Each get resolves an AccountManager
 * and hands it to the module method.
 */
package cc.daldenex.goldpod;

import android.accounts.AccountManager;

import cc.daldenex.goldpod.authenticator.ApiKeyProvider;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<ApiKeyProvider>} implementation which satisfies
 * Dagger's infrastructure requirements.
 */
public final class GoldpodModule$$ModuleAdapter$ProvideApiKeyProviderProvidesAdapter extends ProvidesBinding<ApiKeyProvider>
    implements Provider<ApiKeyProvider> {
  private final GoldpodModule module;
  /**
   * Stays null until attach runs, so calling get earlier throws NullPointerException.
   */
  private Binding<AccountManager> accountManagerBinding;

  public GoldpodModule$$ModuleAdapter$ProvideApiKeyProviderProvidesAdapter(GoldpodModule module) {
    // The false argument keeps the binding unscoped, so each get builds a new ApiKeyProvider.
    super("cc.daldenex.goldpod.authenticator.ApiKeyProvider", false, "cc.daldenex.goldpod.GoldpodModule", "provideApiKeyProvider");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    accountManagerBinding = (Binding<AccountManager>) linker.requestBinding("android.accounts.AccountManager", GoldpodModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(accountManagerBinding);
  }

  @Override
  public ApiKeyProvider get() {
    ApiKeyProvider result = module.provideApiKeyProvider(accountManagerBinding.get());
    return result;
  }
}
