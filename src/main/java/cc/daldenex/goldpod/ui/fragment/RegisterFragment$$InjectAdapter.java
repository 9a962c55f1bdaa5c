/*
 * Lets Dagger create and fill a RegisterFragment. attach looks up the bindings for the
 * FinancePlatformService field and for TitleBaseFragment's members, and getDependencies reports
 * both as members dependencies. injectMembers sets the field, then injects the superclass members.
 * attach must run before get or injectMembers, since both bindings stay null until then.
 */
package cc.daldenex.goldpod.ui.fragment;

import cc.daldenex.goldpod.core.FinancePlatformService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import in.srain.cube.mints.base.TitleBaseFragment;

import java.util.Set;

import javax.inject.Provider;

public final class RegisterFragment$$InjectAdapter extends Binding<RegisterFragment> implements MembersInjector<RegisterFragment>, Provider<RegisterFragment> {
  private Binding<FinancePlatformService> financePlatformServiceBinding;
  private Binding<TitleBaseFragment> titleBaseBinding;

  public RegisterFragment$$InjectAdapter() {
    // Passes the provide key, the members key, false for a non-singleton binding, and the class.
    super("cc.daldenex.goldpod.ui.fragment.RegisterFragment", "members/cc.daldenex.goldpod.ui.fragment.RegisterFragment", false, RegisterFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    financePlatformServiceBinding = (Binding<FinancePlatformService>) linker.requestBinding("cc.daldenex.goldpod.core.FinancePlatformService", RegisterFragment.class, getClass().getClassLoader());
    // The two flags say the superclass need not have injections and that this is a library
    // binding.
    titleBaseBinding = (Binding<TitleBaseFragment>) linker.requestBinding("members/in.srain.cube.mints.base.TitleBaseFragment", RegisterFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(financePlatformServiceBinding);
    injectMembersBindings.add(titleBaseBinding);
  }

  @Override
  public RegisterFragment get() {
    RegisterFragment result = new RegisterFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(RegisterFragment object) {
    object.financePlatformService = financePlatformServiceBinding.get();
    titleBaseBinding.injectMembers(object);
  }

}
