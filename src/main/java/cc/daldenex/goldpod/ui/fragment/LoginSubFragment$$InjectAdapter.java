package cc.daldenex.goldpod.ui.fragment;

import cc.daldenex.goldpod.core.FinancePlatformService;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import in.srain.cube.mints.base.TitleBaseFragment;

import java.util.Set;

import javax.inject.Provider;

/**
 * A class for Dagger to map object fields and constructor parameters into their
 * constructed values.
 */
public final class LoginSubFragment$$InjectAdapter extends Binding<LoginSubFragment>
    implements MembersInjector<LoginSubFragment>, Provider<LoginSubFragment> {
  private Binding<FinancePlatformService> financePlatformServiceBinding;
  private Binding<Bus> busBinding;
  private Binding<TitleBaseFragment> titleBaseFragmentBinding;

  public LoginSubFragment$$InjectAdapter() {
    // The last constructor arguments are false, meaning not a singleton, and the required-by
    // class. So every get() builds a new fragment.
    super("cc.daldenex.goldpod.ui.fragment.LoginSubFragment", "members/cc.daldenex.goldpod.ui.fragment.LoginSubFragment", false, LoginSubFragment.class);
  }

  /**
   * Returns a fully-injected instance of the fragment.
   */
  @Override public LoginSubFragment get() {
    return newInstance();
  }

  /**
   * Used internally by Dagger to inject the fields of the given object.
   */
  @Override public void injectMembers(LoginSubFragment object) {
    injectFields(object);
  }

  /**
   * Used internally by Dagger to resolve the node in the object graph backed by this binding.
   */
  @Override public void attach(Linker linker) {
    financePlatformServiceBinding = (Binding<FinancePlatformService>) linker.requestBinding("cc.daldenex.goldpod.core.FinancePlatformService", LoginSubFragment.class, getClass().getClassLoader());
    busBinding = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", LoginSubFragment.class, getClass().getClassLoader());
    // Requested as the superclass members binding, so TitleBaseFragment's own injected fields are
    // filled as well.
    titleBaseFragmentBinding = (Binding<TitleBaseFragment>) linker.requestBinding("members/in.srain.cube.mints.base.TitleBaseFragment", LoginSubFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally by Dagger to collect the complete set of linked bindings.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    // All three go into the members-injection set. Creation uses only the no-argument constructor
    // and needs no get() dependencies.
    injectMembersBindings.add(financePlatformServiceBinding);
    injectMembersBindings.add(busBinding);
    injectMembersBindings.add(titleBaseFragmentBinding);
  }

  /**
   * Used internally by Dagger to create an instance.
   */
  public LoginSubFragment newInstance() {
    LoginSubFragment result = new LoginSubFragment();
    injectFields(result);
    return result;
  }

  /**
   * attach must run first; before it, the bindings are null. The fragment's own fields are set
   * before the superclass members.
   */
  public void injectFields(LoginSubFragment target) {
    target.financePlatformService = financePlatformServiceBinding.get();
    target.eventBus = busBinding.get();
    titleBaseFragmentBinding.injectMembers(target);
  }
}
