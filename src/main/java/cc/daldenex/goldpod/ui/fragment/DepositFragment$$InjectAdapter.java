/*
 * Supplies and injects DepositFragment for Dagger. attach must run first; it asks the Linker for
 * the GodPodServiceProvider binding and for the members binding of TitleBaseFragment.
 * getDependencies reports both as members-injection dependencies so the graph links them, and get
 * builds a fresh fragment and fills it through injectMembers.
 */
package cc.daldenex.goldpod.ui.fragment;

import cc.daldenex.goldpod.GodPodServiceProvider;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import in.srain.cube.mints.base.TitleBaseFragment;

import java.util.Set;

import javax.inject.Provider;

/**
 * Injects the {@code @Inject} annotated members in {@code
 * cc.daldenex.goldpod.ui.fragment.DepositFragment}. Other
 * {@link Binding}s are delegated to as necessary.
 */
public final class DepositFragment$$InjectAdapter extends Binding<DepositFragment> implements Provider<DepositFragment>, MembersInjector<DepositFragment> {
  private Binding<GodPodServiceProvider> serviceProvider;
  private Binding<TitleBaseFragment> supertype;

  public DepositFragment$$InjectAdapter() {
    // The provide key and the members key both name the fragment, and NOT_SINGLETON means each get
    // call builds a new instance.
    super("cc.daldenex.goldpod.ui.fragment.DepositFragment", "members/cc.daldenex.goldpod.ui.fragment.DepositFragment", NOT_SINGLETON, DepositFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    serviceProvider = (Binding<GodPodServiceProvider>) linker.requestBinding("cc.daldenex.goldpod.GodPodServiceProvider", DepositFragment.class, getClass().getClassLoader());
    // The false and true flags let the parent class have no injectable members and mark it as
    // library code, so a parent without injections still links.
    supertype = (Binding<TitleBaseFragment>) linker.requestBinding("members/in.srain.cube.mints.base.TitleBaseFragment", DepositFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(serviceProvider);
    injectMembersBindings.add(supertype);
  }

  @Override
  public DepositFragment get() {
    DepositFragment result = new DepositFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(DepositFragment object) {
    object.serviceProvider = serviceProvider.get();
    // The subclass field is set first, and the parent class's injector then fills its own members.
    supertype.injectMembers(object);
  }
}
