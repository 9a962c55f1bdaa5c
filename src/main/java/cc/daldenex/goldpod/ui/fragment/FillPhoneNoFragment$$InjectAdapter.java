package cc.daldenex.goldpod.ui.fragment;

import cc.daldenex.goldpod.core.FinancePlatformService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import in.srain.cube.mints.base.TitleBaseFragment;

import java.util.Set;

import javax.inject.Provider;

public final class FillPhoneNoFragment$$InjectAdapter extends Binding<FillPhoneNoFragment> implements MembersInjector<FillPhoneNoFragment>, Provider<FillPhoneNoFragment> {
  private Binding<FinancePlatformService> financePlatformService;
  private Binding<TitleBaseFragment> supertype;

  public FillPhoneNoFragment$$InjectAdapter() {
    // The second key carries the "members/" prefix under which members injection of this class is
    // requested. false marks the binding as not a singleton.
    super("cc.daldenex.goldpod.ui.fragment.FillPhoneNoFragment", "members/cc.daldenex.goldpod.ui.fragment.FillPhoneNoFragment", false, FillPhoneNoFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    financePlatformService = (Binding<FinancePlatformService>) linker.requestBinding("cc.daldenex.goldpod.core.FinancePlatformService", FillPhoneNoFragment.class, getClass().getClassLoader());
    // The trailing false and true request the supertype binding as not requiring injections and as
    // a library binding. So a superclass without @Inject fields still links.
    supertype = (Binding<TitleBaseFragment>) linker.requestBinding("members/in.srain.cube.mints.base.TitleBaseFragment", FillPhoneNoFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies of member injected values.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(financePlatformService);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a new instance of {@code FillPhoneNoFragment}, with member-injected
   * values.
   */
  @Override
  public FillPhoneNoFragment get() {
    FillPhoneNoFragment result = new FillPhoneNoFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects dependencies into the fields of {@code object}.
   */
  @Override
  public void injectMembers(FillPhoneNoFragment object) {
    object.financePlatformService = financePlatformService.get();
    // This class's field is set first, then the superclass members.
    supertype.injectMembers(object);
  }

}
