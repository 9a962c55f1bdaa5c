/*
 * Lets a Dagger object graph build and fill YesterdayIncomeListFragment. attach asks the linker
 * for the two bindings the fragment needs, and getDependencies reports both as members-injection
 * dependencies. get calls the no-arg constructor and then injectMembers, which sets the
 * fund-gather service field and hands the rest to the TitleBaseFragment members binding. attach
 * must run before get or injectMembers, because both read the binding fields it sets.
 */
package cc.daldenex.goldpod.ui.fragment;

import com.shumi.sdk.ext.data.service.ShumiSdkGetRealFundGatherService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import in.srain.cube.mints.base.TitleBaseFragment;

import java.util.Set;

import javax.inject.Provider;

public final class YesterdayIncomeListFragment$$InjectAdapter extends Binding<YesterdayIncomeListFragment>
    implements Provider<YesterdayIncomeListFragment>, MembersInjector<YesterdayIncomeListFragment>
{
  private Binding<ShumiSdkGetRealFundGatherService> serviceBinding;
  private Binding<TitleBaseFragment> fragmentBinding;

  public YesterdayIncomeListFragment$$InjectAdapter()
  {
    // Registers the fragment's provider key and members key; false marks it as not a singleton, so
    // each get call makes a new instance.
    super("cc.daldenex.goldpod.ui.fragment.YesterdayIncomeListFragment", "members/cc.daldenex.goldpod.ui.fragment.YesterdayIncomeListFragment", false, YesterdayIncomeListFragment.class);
  }

  @SuppressWarnings("unchecked")
  public void attach(Linker linker)
  {
    this.serviceBinding = ((Binding<ShumiSdkGetRealFundGatherService>)linker.requestBinding("com.shumi.sdk.ext.data.service.ShumiSdkGetRealFundGatherService", YesterdayIncomeListFragment.class, getClass().getClassLoader()));
    this.fragmentBinding = ((Binding<TitleBaseFragment>)linker.requestBinding("members/in.srain.cube.mints.base.TitleBaseFragment", YesterdayIncomeListFragment.class, getClass().getClassLoader(), false, true));
  }

  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    injectMembersBindings.add(this.serviceBinding);
    injectMembersBindings.add(this.fragmentBinding);
  }

  public YesterdayIncomeListFragment get()
  {
    YesterdayIncomeListFragment fragment = new YesterdayIncomeListFragment();
    injectMembers(fragment);
    return fragment;
  }

  public void injectMembers(YesterdayIncomeListFragment fragment)
  {
    fragment.shumiSdkGetRealFundGatherService = this.serviceBinding.get();
    // Delegating to the superclass members binding also fills any injected fields declared on
    // TitleBaseFragment.
    this.fragmentBinding.injectMembers(fragment);
  }
}
