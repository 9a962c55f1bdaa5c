/*
 * Supplies and fills TotalIncomeListFragment for Dagger's object graph. attach looks up the
 * binding for the fund gather service and the members binding of TitleBaseFragment. get builds a
 * fragment and hands it to injectMembers, which sets the service field and then lets the parent
 * binding fill the inherited fields. attach must run before get or injectMembers, because both
 * bindings are null until then.
 */
package cc.daldenex.goldpod.ui.fragment;

import com.shumi.sdk.ext.data.service.ShumiSdkGetRealFundGatherService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import in.srain.cube.mints.base.TitleBaseFragment;

import java.util.Set;

import javax.inject.Provider;

public final class TotalIncomeListFragment$$InjectAdapter extends Binding<TotalIncomeListFragment> implements MembersInjector<TotalIncomeListFragment>, Provider<TotalIncomeListFragment> {
  private Binding<ShumiSdkGetRealFundGatherService> fundServiceBinding;
  private Binding<TitleBaseFragment> titleBaseBinding;

  public TotalIncomeListFragment$$InjectAdapter() {
    // The first key serves get and the second serves members injection; NOT_SINGLETON makes each
    // get call build a new fragment.
    super("cc.daldenex.goldpod.ui.fragment.TotalIncomeListFragment", "members/cc.daldenex.goldpod.ui.fragment.TotalIncomeListFragment", NOT_SINGLETON, TotalIncomeListFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    fundServiceBinding = (Binding<ShumiSdkGetRealFundGatherService>) linker.requestBinding("com.shumi.sdk.ext.data.service.ShumiSdkGetRealFundGatherService", TotalIncomeListFragment.class, getClass().getClassLoader());
    // Requesting the members key of the parent class lets that class's own binding fill the
    // injected fields the fragment inherits.
    titleBaseBinding = (Binding<TitleBaseFragment>) linker.requestBinding("members/in.srain.cube.mints.base.TitleBaseFragment", TotalIncomeListFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Returns a new, fully injected instance.
   */
  @Override
  public TotalIncomeListFragment get() {
    TotalIncomeListFragment result = new TotalIncomeListFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any member fields annotated with {@link javax.inject.Inject}
   * on the specified object.
   *
   * @param object the object on which to inject members.
   */
  @Override
  public void injectMembers(TotalIncomeListFragment object) {
    object.shumiSdkGetRealFundGatherService = fundServiceBinding.get();
    titleBaseBinding.injectMembers(object);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings count only as member-injection dependencies, since the fragment is built with
    // its no-argument constructor and needs no constructor bindings.
    injectMembersBindings.add(fundServiceBinding);
    injectMembersBindings.add(titleBaseBinding);
  }
}
