/*
 * Dagger binding that creates FinanceFragment and fills its injected fields. attach has to run
 * before anything else: it asks the linker for the service provider, the Otto bus and the members
 * binding of CubeFragment. getDependencies reports those same three bindings so the graph can be
 * validated. get creates a fragment and passes it to injectMembers, which sets serviceProvider and
 * eventBus and then lets the superclass binding inject CubeFragment's fields.
 */
package cc.daldenex.goldpod.ui.fragment;

import cc.daldenex.goldpod.GodPodServiceProvider;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import in.srain.cube.app.CubeFragment;

import java.util.Set;

import javax.inject.Provider;

public final class FinanceFragment$$InjectAdapter extends Binding<FinanceFragment> implements MembersInjector<FinanceFragment>, Provider<FinanceFragment> {
  private Binding<GodPodServiceProvider> serviceProvider;
  private Binding<Bus> eventBus;
  private Binding<CubeFragment> supertype;

  public FinanceFragment$$InjectAdapter() {
    // The "members/" key names this class's field injection as opposed to its provision, and the
    // false flag means get builds a fresh fragment on every call.
    super("cc.daldenex.goldpod.ui.fragment.FinanceFragment", "members/cc.daldenex.goldpod.ui.fragment.FinanceFragment", false, FinanceFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    serviceProvider = (Binding<GodPodServiceProvider>) linker.requestBinding("cc.daldenex.goldpod.GodPodServiceProvider", FinanceFragment.class, getClass().getClassLoader());
    eventBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", FinanceFragment.class, getClass().getClassLoader());
    // The superclass is requested as a members binding, so CubeFragment's own injected fields are
    // handled by its adapter and not by this one.
    supertype = (Binding<CubeFragment>) linker.requestBinding("members/in.srain.cube.app.CubeFragment", FinanceFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies of member injected values.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(serviceProvider);
    injectMembersBindings.add(eventBus);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a new instance of {@code FinanceFragment}, with member-injected
   * values.
   */
  @Override
  public FinanceFragment get() {
    FinanceFragment result = new FinanceFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects dependencies into the fields of {@code object}.
   */
  @Override
  public void injectMembers(FinanceFragment object) {
    object.serviceProvider = serviceProvider.get();
    object.eventBus = eventBus.get();
    // This class's fields are set first, then the superclass members are injected into the same
    // object.
    supertype.injectMembers(object);
  }

}
