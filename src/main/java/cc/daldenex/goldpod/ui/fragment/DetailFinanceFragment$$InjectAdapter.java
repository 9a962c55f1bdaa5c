/*
 * Builds and fills a DetailFinanceFragment for Dagger. attach asks the linker for three bindings:
 * the event bus, the service provider, and the members-only binding of the TitleBaseFragment
 * superclass. getDependencies reports all three as member-injection needs. get constructs a
 * fragment with its no-argument constructor and hands it to injectMembers, which sets eventBus and
 * serviceProvider and then lets the superclass binding fill inherited fields. attach must run
 * before get or injectMembers, because the binding fields stay null until then.
 */
package cc.daldenex.goldpod.ui.fragment;

import cc.daldenex.goldpod.GodPodServiceProvider;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import in.srain.cube.mints.base.TitleBaseFragment;

import java.util.Set;

import javax.inject.Provider;

public final class DetailFinanceFragment$$InjectAdapter extends Binding<DetailFinanceFragment> implements MembersInjector<DetailFinanceFragment>, Provider<DetailFinanceFragment> {
  private Binding<Bus> busBinding;
  private Binding<GodPodServiceProvider> serviceProviderBinding;
  private Binding<TitleBaseFragment> titleBaseFragmentBinding;

  public DetailFinanceFragment$$InjectAdapter() {
    // The plain key is used when a fragment is provided, and the members/ key when an existing one
    // is injected. false marks the binding as not a singleton.
    super("cc.daldenex.goldpod.ui.fragment.DetailFinanceFragment", "members/cc.daldenex.goldpod.ui.fragment.DetailFinanceFragment", false, cc.daldenex.goldpod.ui.fragment.DetailFinanceFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    busBinding = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", cc.daldenex.goldpod.ui.fragment.DetailFinanceFragment.class, getClass().getClassLoader());
    serviceProviderBinding = (Binding<GodPodServiceProvider>) linker.requestBinding("cc.daldenex.goldpod.GodPodServiceProvider", cc.daldenex.goldpod.ui.fragment.DetailFinanceFragment.class, getClass().getClassLoader());
    // Requested under the members/ key, so it injects fields into the given object and never
    // builds a TitleBaseFragment of its own.
    titleBaseFragmentBinding = (Binding<TitleBaseFragment>) linker.requestBinding("members/in.srain.cube.mints.base.TitleBaseFragment", cc.daldenex.goldpod.ui.fragment.DetailFinanceFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(busBinding);
    injectMembersBindings.add(serviceProviderBinding);
    injectMembersBindings.add(titleBaseFragmentBinding);
  }

  @Override
  public DetailFinanceFragment get() {
    DetailFinanceFragment result = new DetailFinanceFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(DetailFinanceFragment object) {
    object.eventBus = busBinding.get();
    object.serviceProvider = serviceProviderBinding.get();
    // Fills the fields declared in TitleBaseFragment, which this adapter does not set itself.
    titleBaseFragmentBinding.injectMembers(object);
  }
}
