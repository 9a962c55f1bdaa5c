/*
 * Supplies ResetPwdFragment instances and fills their injected fields for the Dagger object graph.
 * attach must run first: it looks up the binding for FinancePlatformService and the members
 * binding of TitleBaseFragment. get and injectMembers then use those bindings, and getDependencies
 * reports both so the linker resolves them before use.
 */
package cc.daldenex.goldpod.ui.fragment;

import cc.daldenex.goldpod.core.FinancePlatformService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import in.srain.cube.mints.base.TitleBaseFragment;

import java.util.Set;

import javax.inject.Provider;

public final class ResetPwdFragment$$InjectAdapter extends Binding<ResetPwdFragment> implements Provider<ResetPwdFragment>, MembersInjector<ResetPwdFragment> {
  private Binding<FinancePlatformService> financePlatformServiceBinding;
  private Binding<TitleBaseFragment> titleBaseFragmentBinding;

  /**
   * Registers the provider key and the "members/" key for the fragment; the false flag marks the
   * binding as not a singleton, so each get builds a new instance.
   */
  public ResetPwdFragment$$InjectAdapter() {
    super("cc.daldenex.goldpod.ui.fragment.ResetPwdFragment", "members/cc.daldenex.goldpod.ui.fragment.ResetPwdFragment", false, ResetPwdFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    financePlatformServiceBinding = (Binding<FinancePlatformService>) linker.requestBinding("cc.daldenex.goldpod.core.FinancePlatformService", ResetPwdFragment.class, getClass().getClassLoader());
    titleBaseFragmentBinding = (Binding<TitleBaseFragment>) linker.requestBinding("members/in.srain.cube.mints.base.TitleBaseFragment", ResetPwdFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Nothing goes into getBindings because the fragment is built with a no-argument constructor;
    // both dependencies are used only for field injection.
    injectMembersBindings.add(financePlatformServiceBinding);
    injectMembersBindings.add(titleBaseFragmentBinding);
  }

  @Override
  public ResetPwdFragment get() {
    ResetPwdFragment result = new ResetPwdFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ResetPwdFragment object) {
    object.financePlatformService = financePlatformServiceBinding.get();
    // Fills whatever members TitleBaseFragment declares on the same object, after the service
    // field is set.
    titleBaseFragmentBinding.injectMembers(object);
  }

}
