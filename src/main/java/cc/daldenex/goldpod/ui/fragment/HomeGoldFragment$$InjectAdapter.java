/*
 * Dagger 1 binding that builds HomeGoldFragment instances and fills their injected fields. The
 * linker calls attach first, which resolves the three dependency bindings by key. getDependencies
 * then reports those bindings so the graph can check them. get and injectMembers must run only
 * after attach, since both use the bindings it stored.
 */
package cc.daldenex.goldpod.ui.fragment;

import cc.daldenex.goldpod.GodPodServiceProvider;
import cc.daldenex.goldpod.core.FinancePlatformService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import in.srain.cube.app.CubeFragment;

import java.util.Set;

import javax.inject.Provider;

/**
 * Generated Adapter for Dagger to construct HomeGoldFragment
 * with any @Inject fields noted.
 */
public final class HomeGoldFragment$$InjectAdapter
    extends Binding<HomeGoldFragment>
    implements Provider<HomeGoldFragment>, MembersInjector<HomeGoldFragment> {

  private Binding<FinancePlatformService> financePlatformService;
  private Binding<GodPodServiceProvider> serviceProvider;
  private Binding<CubeFragment> supertype;

  public HomeGoldFragment$$InjectAdapter() {
    // The first key is used for providing instances and the members/ key for injecting fields.
    // NOT_SINGLETON fits get, which constructs a new fragment on every call.
    super("cc.daldenex.goldpod.ui.fragment.HomeGoldFragment", "members/cc.daldenex.goldpod.ui.fragment.HomeGoldFragment", NOT_SINGLETON, HomeGoldFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    financePlatformService = (Binding<FinancePlatformService>) linker.requestBinding("cc.daldenex.goldpod.core.FinancePlatformService", HomeGoldFragment.class, getClass().getClassLoader());
    serviceProvider = (Binding<GodPodServiceProvider>) linker.requestBinding("cc.daldenex.goldpod.GodPodServiceProvider", HomeGoldFragment.class, getClass().getClassLoader());
    supertype = (Binding<CubeFragment>) linker.requestBinding("members/in.srain.cube.app.CubeFragment", HomeGoldFragment.class, getClass().getClassLoader(), /* mustHaveInjections */ false, /* library */ true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three go in the members set and none in getBindings, because construction uses the
    // no-argument constructor and needs no dependencies.
    injectMembersBindings.add(financePlatformService);
    injectMembersBindings.add(serviceProvider);
    injectMembersBindings.add(supertype);
  }

  @Override
  public HomeGoldFragment get() {
    HomeGoldFragment result = new HomeGoldFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(HomeGoldFragment object) {
    object.financePlatformService = financePlatformService.get();
    object.serviceProvider = serviceProvider.get();
    // Superclass members are injected after this class's two fields have been set.
    supertype.injectMembers(object);
  }

}
