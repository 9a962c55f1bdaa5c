/*
 * Dagger binding that builds ActivityListFragment and fills its injected field. attach looks up
 * two bindings by key through the Linker, and getDependencies reports both as members-injection
 * dependencies. get creates a fragment and hands it to injectMembers, which sets serviceProvider
 * and then lets the ItemListFragment members binding fill the inherited fields. Both binding
 * fields are null until attach runs, so attach must come before get or injectMembers.
 */
package cc.daldenex.goldpod.ui.fragment;

import cc.daldenex.goldpod.GodPodServiceProvider;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link cc.daldenex.goldpod.ui.fragment.ActivityListFragment}'s members.
 */
public final class ActivityListFragment$$InjectAdapter extends Binding<ActivityListFragment> implements MembersInjector<ActivityListFragment>, Provider<ActivityListFragment> {
  private Binding<GodPodServiceProvider> serviceProvider;
  private Binding<ItemListFragment> supertype;

  public ActivityListFragment$$InjectAdapter() {
    // The arguments are the provide key, the members key, a false singleton flag (so each get
    // builds a new fragment) and the class that requires the binding.
    super("cc.daldenex.goldpod.ui.fragment.ActivityListFragment", "members/cc.daldenex.goldpod.ui.fragment.ActivityListFragment", false, ActivityListFragment.class);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    serviceProvider = (Binding<GodPodServiceProvider>) linker.requestBinding("cc.daldenex.goldpod.GodPodServiceProvider", ActivityListFragment.class, getClass().getClassLoader());
    // The trailing flags let this supertype lookup succeed even when ItemListFragment has no
    // injectable members of its own.
    supertype = (Binding<ItemListFragment>) linker.requestBinding("members/cc.daldenex.goldpod.ui.fragment.ItemListFragment", ActivityListFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(serviceProvider);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ActivityListFragment get() {
    ActivityListFragment result = new ActivityListFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ActivityListFragment object) {
    object.serviceProvider = serviceProvider.get();
    // The subclass field is set first, then the inherited fields are filled through the supertype
    // binding.
    supertype.injectMembers(object);
  }

}
