/*
 * Lets a Dagger injector construct and fill ActivityCenterFragment instances. attach resolves
 * bindings for the service provider, the finance platform service and the members of
 * TitleBaseFragment, and getDependencies reports them. injectMembers sets the two fields and then
 * delegates to the parent binding so the superclass members are injected too. get combines
 * construction with that injection. attach must run before get or injectMembers, because the
 * binding fields start out null.
 */
package cc.daldenex.goldpod.ui.fragment;

import cc.daldenex.goldpod.GodPodServiceProvider;
import cc.daldenex.goldpod.core.FinancePlatformService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import in.srain.cube.mints.base.TitleBaseFragment;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing a fragment's members.
 *
 * This binding also facilitates Fragment instantiation. Not only does it allocate an instance of
 * the Fragment, it injects its members and the members of its superclass.
 */
public final class ActivityCenterFragment$$InjectAdapter extends Binding<ActivityCenterFragment> implements MembersInjector<ActivityCenterFragment>, Provider<ActivityCenterFragment> {
  private Binding<GodPodServiceProvider> serviceProvider;
  private Binding<FinancePlatformService> financePlatformService;
  private Binding<TitleBaseFragment> parent;

  public ActivityCenterFragment$$InjectAdapter() {
    // The first key is the provides key and the second is the members-injection key. false marks
    // the binding as not a singleton.
    super("cc.daldenex.goldpod.ui.fragment.ActivityCenterFragment", "members/cc.daldenex.goldpod.ui.fragment.ActivityCenterFragment", false, ActivityCenterFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    serviceProvider = (Binding<GodPodServiceProvider>) linker.requestBinding("cc.daldenex.goldpod.GodPodServiceProvider", ActivityCenterFragment.class, getClass().getClassLoader());
    financePlatformService = (Binding<FinancePlatformService>) linker.requestBinding("cc.daldenex.goldpod.core.FinancePlatformService", ActivityCenterFragment.class, getClass().getClassLoader());
    // The members/ prefix requests only field injection for the superclass. The trailing flags
    // mark that it need not have injections and that it is a library binding.
    parent = (Binding<TitleBaseFragment>) linker.requestBinding("members/in.srain.cube.mints.base.TitleBaseFragment", ActivityCenterFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(serviceProvider);
    injectMembersBindings.add(financePlatformService);
    injectMembersBindings.add(parent);
  }

  @Override
  public ActivityCenterFragment get() {
    ActivityCenterFragment result = new ActivityCenterFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ActivityCenterFragment object) {
    object.serviceProvider = serviceProvider.get();
    object.financePlatformService = financePlatformService.get();
    parent.injectMembers(object);
  }

}
