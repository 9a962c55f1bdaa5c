/*
 * Dagger binding that creates an ExchangeScenesTabFragment and fills its injected members. The
 * linker calls attach first, which resolves the service provider binding and the CubeFragment
 * members binding. getDependencies then reports both as members-injection dependencies. get
 * constructs a fragment and passes it to injectMembers, which sets serviceProvider and then hands
 * the object to the superclass binding. Both binding fields stay null until attach has run, so get
 * and injectMembers depend on linking having happened first.
 */
package cc.daldenex.goldpod.ui.fragment;

import cc.daldenex.goldpod.GodPodServiceProvider;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import in.srain.cube.app.CubeFragment;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for members of cc.daldenex.goldpod.ui.fragment.ExchangeScenesTabFragment.
 */
public final class ExchangeScenesTabFragment$$InjectAdapter extends Binding<ExchangeScenesTabFragment> implements Provider<ExchangeScenesTabFragment>, MembersInjector<ExchangeScenesTabFragment> {
  private Binding<GodPodServiceProvider> serviceProviderBinding;
  private Binding<CubeFragment> superBinding;

  public ExchangeScenesTabFragment$$InjectAdapter() {
    // The first key serves provision, the second members injection, and false marks the binding as
    // not a singleton, so each get builds a new fragment.
    super("cc.daldenex.goldpod.ui.fragment.ExchangeScenesTabFragment", "members/cc.daldenex.goldpod.ui.fragment.ExchangeScenesTabFragment", false, ExchangeScenesTabFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    serviceProviderBinding = (Binding<GodPodServiceProvider>) linker.requestBinding("cc.daldenex.goldpod.GodPodServiceProvider", ExchangeScenesTabFragment.class, getClass().getClassLoader());
    // The false argument lets CubeFragment have no injectable members of its own, and true marks
    // it as a library binding.
    superBinding = (Binding<CubeFragment>) linker.requestBinding("members/in.srain.cube.app.CubeFragment", ExchangeScenesTabFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependencies for missing bindings.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(serviceProviderBinding);
    injectMembersBindings.add(superBinding);
  }

  /**
   * Returns the fully-injected instance.
   */
  @Override
  public ExchangeScenesTabFragment get() {
    ExchangeScenesTabFragment result = new ExchangeScenesTabFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects {@code object}'s inherited members as well as its own.
   */
  @Override
  public void injectMembers(ExchangeScenesTabFragment object) {
    object.serviceProvider = serviceProviderBinding.get();
    // The fragment's own field is set before the inherited members are injected.
    superBinding.injectMembers(object);
  }
}
