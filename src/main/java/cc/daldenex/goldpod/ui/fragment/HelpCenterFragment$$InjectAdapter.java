/*
 * Supplies HelpCenterFragment instances for the dependency graph. attach resolves bindings for
 * GodPodServiceProvider, FinancePlatformService and the members of TitleBaseFragment, and
 * getDependencies reports all three as member-injection dependencies. injectMembers assigns
 * serviceProvider and financePlatformService before the superclass binding injects its own
 * members. attach has to run first; until then the three binding fields are null and get or
 * injectMembers would fail.
 */
package cc.daldenex.goldpod.ui.fragment;

import cc.daldenex.goldpod.GodPodServiceProvider;
import cc.daldenex.goldpod.core.FinancePlatformService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import in.srain.cube.mints.base.TitleBaseFragment;

import java.util.Set;

import javax.inject.Provider;

public final class HelpCenterFragment$$InjectAdapter extends Binding<HelpCenterFragment> implements MembersInjector<HelpCenterFragment>, Provider<HelpCenterFragment> {

  private Binding<GodPodServiceProvider> serviceProviderBinding;
  private Binding<FinancePlatformService> financePlatformServiceBinding;
  private Binding<TitleBaseFragment> titleBaseFragmentBinding;

  public HelpCenterFragment$$InjectAdapter() {
    super("cc.daldenex.goldpod.ui.fragment.HelpCenterFragment", "members/cc.daldenex.goldpod.ui.fragment.HelpCenterFragment", false, HelpCenterFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    serviceProviderBinding = (Binding<GodPodServiceProvider>) linker.requestBinding("cc.daldenex.goldpod.GodPodServiceProvider", HelpCenterFragment.class, getClass().getClassLoader());
    financePlatformServiceBinding = (Binding<FinancePlatformService>) linker.requestBinding("cc.daldenex.goldpod.core.FinancePlatformService", HelpCenterFragment.class, getClass().getClassLoader());
    // The members/ key asks for the superclass's field injections rather than a way to construct
    // it.
    titleBaseFragmentBinding = (Binding<TitleBaseFragment>) linker.requestBinding("members/in.srain.cube.mints.base.TitleBaseFragment", HelpCenterFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(serviceProviderBinding);
    injectMembersBindings.add(financePlatformServiceBinding);
    injectMembersBindings.add(titleBaseFragmentBinding);
  }

  @Override
  public HelpCenterFragment get() {
    // Creates the fragment with its no-argument constructor, then fills its injected fields
    // through injectMembers.
    HelpCenterFragment result = new HelpCenterFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(HelpCenterFragment object) {
    object.serviceProvider = serviceProviderBinding.get();
    object.financePlatformService = financePlatformServiceBinding.get();
    titleBaseFragmentBinding.injectMembers(object);
  }

}
