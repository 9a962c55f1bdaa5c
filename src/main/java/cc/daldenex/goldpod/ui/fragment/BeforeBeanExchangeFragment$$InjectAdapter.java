package cc.daldenex.goldpod.ui.fragment;

import cc.daldenex.goldpod.GodPodServiceProvider;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import in.srain.cube.mints.base.TitleBaseFragment;

import java.util.Set;

import javax.inject.Provider;

public final class BeforeBeanExchangeFragment$$InjectAdapter extends Binding<BeforeBeanExchangeFragment> implements MembersInjector<BeforeBeanExchangeFragment>, Provider<BeforeBeanExchangeFragment> {
  private Binding<GodPodServiceProvider> serviceProvider;
  private Binding<TitleBaseFragment> supertype;

  public BeforeBeanExchangeFragment$$InjectAdapter() {
    // The final false marks this binding as not a singleton, so get() builds a new fragment on
    // each call.
    super("cc.daldenex.goldpod.ui.fragment.BeforeBeanExchangeFragment", "members/cc.daldenex.goldpod.ui.fragment.BeforeBeanExchangeFragment", false, BeforeBeanExchangeFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    serviceProvider = (Binding<GodPodServiceProvider>) linker.requestBinding("cc.daldenex.goldpod.GodPodServiceProvider", BeforeBeanExchangeFragment.class, getClass().getClassLoader());
    // Members-only key: it injects TitleBaseFragment's own fields into the same object instead of
    // creating a new instance.
    supertype = (Binding<TitleBaseFragment>) linker.requestBinding("members/in.srain.cube.mints.base.TitleBaseFragment", BeforeBeanExchangeFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies. Returns the set of fully
   * injected dependent bindings.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(serviceProvider);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for
   * {@code Provider<BeforeBeanExchangeFragment>}.
   */
  @Override
  public BeforeBeanExchangeFragment get() {
    BeforeBeanExchangeFragment result = new BeforeBeanExchangeFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying the contract for {@code Provider<BeforeBeanExchangeFragment>}.
   */
  @Override
  public void injectMembers(BeforeBeanExchangeFragment object) {
    // The fragment's own field is set first, then the supertype's fields are injected.
    object.serviceProvider = serviceProvider.get();
    supertype.injectMembers(object);
  }

}
