/*
 * Supplies ResetPwdFromMstrFragment instances and fills their injected fields for the Dagger
 * object graph. attach has to run first: it looks up the FinancePlatformService binding and the
 * members binding of TitleBaseFragment. get and injectMembers rely on those two bindings, and
 * getDependencies reports them so the linker resolves both.
 */
package cc.daldenex.goldpod.ui.fragment;

import cc.daldenex.goldpod.core.FinancePlatformService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import in.srain.cube.mints.base.TitleBaseFragment;

import java.util.Set;

import javax.inject.Provider;

public final class ResetPwdFromMstrFragment$$InjectAdapter extends Binding<ResetPwdFromMstrFragment> implements Provider<ResetPwdFromMstrFragment>, MembersInjector<ResetPwdFromMstrFragment> {
  private Binding<FinancePlatformService> financePlatformServiceBinding;
  private Binding<TitleBaseFragment> titleBaseFragmentBinding;

  /**
   * The provider key and the "members/" key both name the fragment class; false marks the binding
   * as not a singleton, so each get returns a new fragment.
   */
  public ResetPwdFromMstrFragment$$InjectAdapter() {
    super("cc.daldenex.goldpod.ui.fragment.ResetPwdFromMstrFragment", "members/cc.daldenex.goldpod.ui.fragment.ResetPwdFromMstrFragment", false, ResetPwdFromMstrFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    financePlatformServiceBinding = (Binding<FinancePlatformService>) linker.requestBinding("cc.daldenex.goldpod.core.FinancePlatformService", ResetPwdFromMstrFragment.class, getClass().getClassLoader());
    titleBaseFragmentBinding = (Binding<TitleBaseFragment>) linker.requestBinding("members/in.srain.cube.mints.base.TitleBaseFragment", ResetPwdFromMstrFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings are members-injection dependencies only; getBindings stays empty because
    // construction needs no arguments.
    injectMembersBindings.add(financePlatformServiceBinding);
    injectMembersBindings.add(titleBaseFragmentBinding);
  }

  @Override
  public ResetPwdFromMstrFragment get() {
    ResetPwdFromMstrFragment result = new ResetPwdFromMstrFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ResetPwdFromMstrFragment object) {
    object.financePlatformService = financePlatformServiceBinding.get();
    // Fills the members TitleBaseFragment declares, on the same object, after the service field
    // has been set.
    titleBaseFragmentBinding.injectMembers(object);
  }

}
