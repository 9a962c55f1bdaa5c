/*
 * Dagger binding that builds AttentionsFragment and fills its two injected fields. attach looks up
 * the event bus, the finance platform service and the TitleBaseFragment members binding by key,
 * and getDependencies reports all three as members-injection dependencies. get creates a fragment
 * and runs injectMembers on it. The binding fields stay null until attach runs, so attach must
 * come before get or injectMembers.
 */
package cc.daldenex.goldpod.ui.fragment;

import cc.daldenex.goldpod.core.FinancePlatformService;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import in.srain.cube.mints.base.TitleBaseFragment;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link cc.daldenex.goldpod.ui.fragment.AttentionsFragment}'s members.
 */
public final class AttentionsFragment$$InjectAdapter extends Binding<AttentionsFragment> implements MembersInjector<AttentionsFragment>, Provider<AttentionsFragment> {
  private Binding<Bus> eventBus;
  private Binding<FinancePlatformService> financePlatformService;
  private Binding<TitleBaseFragment> supertype;

  public AttentionsFragment$$InjectAdapter() {
    // The false flag makes the binding non-singleton, so every get returns a new fragment.
    super("cc.daldenex.goldpod.ui.fragment.AttentionsFragment", "members/cc.daldenex.goldpod.ui.fragment.AttentionsFragment", false, AttentionsFragment.class);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    eventBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", AttentionsFragment.class, getClass().getClassLoader());
    financePlatformService = (Binding<FinancePlatformService>) linker.requestBinding("cc.daldenex.goldpod.core.FinancePlatformService", AttentionsFragment.class, getClass().getClassLoader());
    // The flags let the lookup succeed even if TitleBaseFragment declares no injectable members.
    supertype = (Binding<TitleBaseFragment>) linker.requestBinding("members/in.srain.cube.mints.base.TitleBaseFragment", AttentionsFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(eventBus);
    injectMembersBindings.add(financePlatformService);
    injectMembersBindings.add(supertype);
  }

  @Override
  public AttentionsFragment get() {
    AttentionsFragment result = new AttentionsFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AttentionsFragment object) {
    // Both own fields are set before the supertype binding fills the inherited ones.
    object.eventBus = eventBus.get();
    object.financePlatformService = financePlatformService.get();
    supertype.injectMembers(object);
  }

}
