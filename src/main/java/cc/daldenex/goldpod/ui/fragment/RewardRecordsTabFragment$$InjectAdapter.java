/*
 * Dagger binding that creates RewardRecordsTabFragment instances and fills their injected members.
 * attach must run first, resolving one binding for the service provider and a members-only binding
 * for the CubeFragment superclass. getDependencies reports both as members dependencies. get
 * builds a fragment with the no-argument constructor, then runs injectMembers, which sets
 * serviceProvider and hands superclass injection to the second binding.
 */
package cc.daldenex.goldpod.ui.fragment;

import cc.daldenex.goldpod.GodPodServiceProvider;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import in.srain.cube.app.CubeFragment;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code dagger.internal.Binding} implementation for {@link
 * cc.daldenex.goldpod.ui.fragment.RewardRecordsTabFragment RewardRecordsTabFragment}.
 */
public final class RewardRecordsTabFragment$$InjectAdapter extends Binding<RewardRecordsTabFragment>
  implements MembersInjector<RewardRecordsTabFragment>, Provider<RewardRecordsTabFragment>
{
  /**
   * Resolved in attach and null until then, so injectMembers must not run before linking.
   */
  private Binding<GodPodServiceProvider> serviceProviderBinding;
  /**
   * Members-only binding for the superclass, so fields declared on CubeFragment are injected as
   * well.
   */
  private Binding<CubeFragment> cubeFragmentBinding;

  public RewardRecordsTabFragment$$InjectAdapter()
  {
    // The false flag marks the binding as not a singleton, so each get call constructs a new
    // fragment.
    super("cc.daldenex.goldpod.ui.fragment.RewardRecordsTabFragment",
      "members/cc.daldenex.goldpod.ui.fragment.RewardRecordsTabFragment", false, RewardRecordsTabFragment.class);
  }

  @Override
  public void attach(Linker linker)
  {
    serviceProviderBinding = (Binding<GodPodServiceProvider>) linker
      .requestBinding("cc.daldenex.goldpod.GodPodServiceProvider", RewardRecordsTabFragment.class,
        getClass().getClassLoader());
    // The trailing false and true request a library binding that need not have injections, so a
    // superclass without injected fields still links.
    cubeFragmentBinding = (Binding<CubeFragment>) linker
      .requestBinding("members/in.srain.cube.app.CubeFragment", RewardRecordsTabFragment.class,
        getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    injectMembersBindings.add(serviceProviderBinding);
    injectMembersBindings.add(cubeFragmentBinding);
  }

  @Override
  public RewardRecordsTabFragment get()
  {
    RewardRecordsTabFragment result = new RewardRecordsTabFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(RewardRecordsTabFragment object)
  {
    object.serviceProvider = serviceProviderBinding.get();
    cubeFragmentBinding.injectMembers(object);
  }
}
