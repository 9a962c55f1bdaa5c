/*
 * Lets Dagger create and fill a TradeRecordListFragment. attach looks up the records data service
 * binding and the members binding of TitleBaseFragment, and getDependencies reports both as
 * member-injection dependencies. injectMembers sets mDataService and then passes the fragment up
 * to the superclass binding. get makes a new fragment with the no-argument constructor and injects
 * it. attach must run before get or injectMembers, because both binding fields stay null until
 * then.
 */
package cc.daldenex.goldpod.ui.fragment;

import com.shumi.sdk.ext.data.service.ShumiSdkApplyRecordsDataService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import in.srain.cube.mints.base.TitleBaseFragment;

import java.util.Set;

import javax.inject.Provider;

public final class TradeRecordListFragment$$InjectAdapter extends Binding<TradeRecordListFragment>
  implements MembersInjector<TradeRecordListFragment>, Provider<TradeRecordListFragment>
{
  private Binding<ShumiSdkApplyRecordsDataService> dataServiceBinding;
  private Binding<TitleBaseFragment> fragmentBinding;

  public TradeRecordListFragment$$InjectAdapter()
  {
    // The fragment is registered under its provide key and its members key, and false marks it as
    // not a singleton.
    super("cc.daldenex.goldpod.ui.fragment.TradeRecordListFragment", "members/cc.daldenex.goldpod.ui.fragment.TradeRecordListFragment", false, TradeRecordListFragment.class);
  }

  public void attach(Linker linker)
  {
    this.dataServiceBinding = (Binding<ShumiSdkApplyRecordsDataService>) linker.requestBinding("com.shumi.sdk.ext.data.service.ShumiSdkApplyRecordsDataService", TradeRecordListFragment.class, getClass().getClassLoader());
    // Asking for the superclass members binding means fields injected into TitleBaseFragment get
    // filled as well.
    this.fragmentBinding = (Binding<TitleBaseFragment>) linker.requestBinding("members/in.srain.cube.mints.base.TitleBaseFragment", TradeRecordListFragment.class, getClass().getClassLoader(), false, true);
  }

  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    injectMembersBindings.add(this.dataServiceBinding);
    injectMembersBindings.add(this.fragmentBinding);
  }

  public TradeRecordListFragment get()
  {
    TradeRecordListFragment fragment = new TradeRecordListFragment();
    injectMembers(fragment);
    return fragment;
  }

  public void injectMembers(TradeRecordListFragment fragment)
  {
    fragment.mDataService = this.dataServiceBinding.get();
    this.fragmentBinding.injectMembers(fragment);
  }
}
