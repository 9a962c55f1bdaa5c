/*
 * Dagger binding that builds MyGoldenpodTabFragment and fills its injected fields. The linker
 * first calls attach, which looks up bindings for GodPodServiceProvider, FinancePlatformService
 * and the members of CubeFragment. getDependencies reports all three as member-injection
 * dependencies and none for construction, because the fragment is made with its no-argument
 * constructor. get creates the fragment and passes it to injectMembers, which sets the two service
 * fields and then lets the superclass binding inject the rest. attach must run before get or
 * injectMembers, since the binding fields stay null until then.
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

public final class MyGoldenpodTabFragment$$InjectAdapter extends Binding<MyGoldenpodTabFragment>
    implements MembersInjector<MyGoldenpodTabFragment>, Provider<MyGoldenpodTabFragment> {
  private Binding<GodPodServiceProvider> serviceProviderBinding;
  private Binding<FinancePlatformService> financePlatformBinding;
  private Binding<CubeFragment> fragmentBinding;

  public MyGoldenpodTabFragment$$InjectAdapter() {
    // The first key provides the fragment itself and the members/ key serves field injection into
    // an existing instance; false marks it as not a singleton, and get builds a new fragment on
    // each call.
    super("cc.daldenex.goldpod.ui.fragment.MyGoldenpodTabFragment", "members/cc.daldenex.goldpod.ui.fragment.MyGoldenpodTabFragment", false, MyGoldenpodTabFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    serviceProviderBinding = (Binding<GodPodServiceProvider>) linker.requestBinding("cc.daldenex.goldpod.GodPodServiceProvider", MyGoldenpodTabFragment.class, getClass().getClassLoader());
    financePlatformBinding = (Binding<FinancePlatformService>) linker.requestBinding("cc.daldenex.goldpod.core.FinancePlatformService", MyGoldenpodTabFragment.class, getClass().getClassLoader());
    // The superclass is requested by its members/ key with the flags false and true, so
    // CubeFragment is not required to have injectable members of its own and is treated as a
    // library class.
    fragmentBinding = (Binding<CubeFragment>) linker.requestBinding("members/in.srain.cube.app.CubeFragment", MyGoldenpodTabFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to retrieve injection dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(serviceProviderBinding);
    injectMembersBindings.add(financePlatformBinding);
    injectMembersBindings.add(fragmentBinding);
  }

  /**
   * Returns a fully injected instance of {@link MyGoldenpodTabFragment}.
   */
  @Override
  public MyGoldenpodTabFragment get() {
    MyGoldenpodTabFragment result = new MyGoldenpodTabFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the {@code @Inject} fields of {@code object}, then the members of its
   * {@link CubeFragment} superclass.
   */
  @Override
  public void injectMembers(MyGoldenpodTabFragment object) {
    object.serviceProvider = serviceProviderBinding.get();
    object.financePlatformService = financePlatformBinding.get();
    fragmentBinding.injectMembers(object);
  }

}
