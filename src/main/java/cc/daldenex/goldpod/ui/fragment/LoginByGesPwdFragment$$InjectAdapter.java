package cc.daldenex.goldpod.ui.fragment;

import cc.daldenex.goldpod.core.FinancePlatformService;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import in.srain.cube.app.CubeFragment;

import java.util.Set;

import javax.inject.Provider;

/**
 * A class for Dagger to use for {@link LoginByGesPwdFragment} injection.
 */
public final class LoginByGesPwdFragment$$InjectAdapter extends Binding<LoginByGesPwdFragment> implements MembersInjector<LoginByGesPwdFragment>, Provider<LoginByGesPwdFragment> {

  /**
   * attach fills these bindings and injectMembers reads them, so attach must run before get or
   * injectMembers.
   */
  private Binding<FinancePlatformService> financePlatformServiceBinding;
  private Binding<Bus> eventBusBinding;
  private Binding<CubeFragment> fragmentBinding;

  public LoginByGesPwdFragment$$InjectAdapter() {
    // Provide key, members key, not a singleton, required by this class.
    super("cc.daldenex.goldpod.ui.fragment.LoginByGesPwdFragment", "members/cc.daldenex.goldpod.ui.fragment.LoginByGesPwdFragment", false, LoginByGesPwdFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override public void attach(Linker linker) {
    financePlatformServiceBinding = (Binding<FinancePlatformService>) linker.requestBinding("cc.daldenex.goldpod.core.FinancePlatformService", LoginByGesPwdFragment.class, getClass().getClassLoader());
    eventBusBinding = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", LoginByGesPwdFragment.class, getClass().getClassLoader());
    // The superclass is requested as a members binding. The flags let it have no injectable fields
    // of its own.
    fragmentBinding = (Binding<CubeFragment>) linker.requestBinding("members/in.srain.cube.app.CubeFragment", LoginByGesPwdFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to get dependencies at run time.
   */
  @Override public void getDependencies(Set<Binding<?>> injectable, Set<Binding<?>> dependencies) {
    dependencies.add(financePlatformServiceBinding);
    dependencies.add(eventBusBinding);
    dependencies.add(fragmentBinding);
  }

  /**
   * Used internally to create instances at run time when there is no
   * binding for the type in the current graph.
   */
  @Override public LoginByGesPwdFragment get() {
    // get builds with the no-arg constructor and then injects the fields.
    LoginByGesPwdFragment result = new LoginByGesPwdFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Used internally to inject dependencies at run time.
   */
  @Override public void injectMembers(LoginByGesPwdFragment object) {
    object.financePlatformService = financePlatformServiceBinding.get();
    object.eventBus = eventBusBinding.get();
    // Superclass members are injected after this class's own fields.
    fragmentBinding.injectMembers(object);
  }

}
