/*
 * Supplies GesturePasswordFragment instances for the dependency graph: attach looks up the
 * FinancePlatformService binding and the members binding of TitleBaseFragment, and getDependencies
 * reports both. injectMembers sets financePlatformService, then lets the superclass binding inject
 * its own members. attach must run before get or injectMembers, because both read binding fields
 * that are null until then.
 */
package cc.daldenex.goldpod.ui.fragment;

import cc.daldenex.goldpod.core.FinancePlatformService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import in.srain.cube.mints.base.TitleBaseFragment;

import java.util.Set;

import javax.inject.Provider;

public final class GesturePasswordFragment$$InjectAdapter extends Binding<GesturePasswordFragment> implements MembersInjector<GesturePasswordFragment>, Provider<GesturePasswordFragment> {

  private Binding<FinancePlatformService> financePlatformServiceBinding;
  private Binding<TitleBaseFragment> titleBaseFragmentBinding;

  public GesturePasswordFragment$$InjectAdapter() {
    super("cc.daldenex.goldpod.ui.fragment.GesturePasswordFragment", "members/cc.daldenex.goldpod.ui.fragment.GesturePasswordFragment", false, GesturePasswordFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    financePlatformServiceBinding = (Binding<FinancePlatformService>) linker.requestBinding("cc.daldenex.goldpod.core.FinancePlatformService", GesturePasswordFragment.class, getClass().getClassLoader());
    titleBaseFragmentBinding = (Binding<TitleBaseFragment>) linker.requestBinding("members/in.srain.cube.mints.base.TitleBaseFragment", GesturePasswordFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are listed only as member-injection dependencies, since the fragment is built with its
    // no-argument constructor and needs nothing for construction.
    injectMembersBindings.add(financePlatformServiceBinding);
    injectMembersBindings.add(titleBaseFragmentBinding);
  }

  @Override
  public GesturePasswordFragment get() {
    // Builds the fragment with its no-argument constructor and fills its injected fields before
    // handing it out.
    GesturePasswordFragment result = new GesturePasswordFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(GesturePasswordFragment object) {
    object.financePlatformService = financePlatformServiceBinding.get();
    titleBaseFragmentBinding.injectMembers(object);
  }

}
