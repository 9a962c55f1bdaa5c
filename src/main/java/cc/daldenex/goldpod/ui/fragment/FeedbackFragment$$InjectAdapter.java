package cc.daldenex.goldpod.ui.fragment;

import cc.daldenex.goldpod.GodPodServiceProvider;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import in.srain.cube.mints.base.TitleBaseFragment;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for members of cc.daldenex.goldpod.ui.fragment.FeedbackFragment.
 */
public final class FeedbackFragment$$InjectAdapter extends Binding<FeedbackFragment> implements Provider<FeedbackFragment>, MembersInjector<FeedbackFragment> {
  private Binding<GodPodServiceProvider> serviceProviderBinding;
  private Binding<TitleBaseFragment> superBinding;

  public FeedbackFragment$$InjectAdapter() {
    // Provide key and members key for the fragment; false marks it as not a singleton.
    super("cc.daldenex.goldpod.ui.fragment.FeedbackFragment", "members/cc.daldenex.goldpod.ui.fragment.FeedbackFragment", false, FeedbackFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    serviceProviderBinding = (Binding<GodPodServiceProvider>) linker.requestBinding("cc.daldenex.goldpod.GodPodServiceProvider", FeedbackFragment.class, getClass().getClassLoader());
    // Members-only binding for TitleBaseFragment, so inherited injected fields are filled too.
    superBinding = (Binding<TitleBaseFragment>) linker.requestBinding("members/in.srain.cube.mints.base.TitleBaseFragment", FeedbackFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependencies for missing bindings.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(serviceProviderBinding);
    injectMembersBindings.add(superBinding);
  }

  /**
   * Returns the fully-injected instance.
   */
  @Override
  public FeedbackFragment get() {
    // Built with the no-arg constructor, then injected like any instance passed to injectMembers.
    FeedbackFragment result = new FeedbackFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects {@code object}'s inherited members as well as its own.
   */
  @Override
  public void injectMembers(FeedbackFragment object) {
    // Own field first, then the superclass members.
    object.serviceProvider = serviceProviderBinding.get();
    superBinding.injectMembers(object);
  }
}
