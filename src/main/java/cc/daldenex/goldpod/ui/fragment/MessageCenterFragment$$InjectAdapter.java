/*
 * Builds MessageCenterFragment instances for Dagger and fills their injected fields. attach must
 * run before get or injectMembers, because it looks up the three bindings those methods read.
 * getDependencies then reports all three as members-injection dependencies. get creates a fragment
 * with its no-argument constructor and passes it to injectMembers, which sets serviceProvider and
 * eventBus and then lets the TitleBaseFragment binding inject the superclass's members.
 */
package cc.daldenex.goldpod.ui.fragment;

import cc.daldenex.goldpod.GodPodServiceProvider;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import in.srain.cube.mints.base.TitleBaseFragment;

import java.util.Set;

import javax.inject.Provider;

/**
 * A class for Dagger to construct {@link MessageCenterFragment} instances with
 * injected members.
 */
public final class MessageCenterFragment$$InjectAdapter extends Binding<MessageCenterFragment> implements MembersInjector<MessageCenterFragment>, Provider<MessageCenterFragment> {
  private Binding<GodPodServiceProvider> serviceProvider;
  private Binding<Bus> eventBus;
  private Binding<TitleBaseFragment> supertype;

  public MessageCenterFragment$$InjectAdapter() {
    // The first key is for provision and the second for members injection. NOT_SINGLETON means
    // each get call returns a new fragment.
    super(
        "cc.daldenex.goldpod.ui.fragment.MessageCenterFragment",
        "members/cc.daldenex.goldpod.ui.fragment.MessageCenterFragment",
        NOT_SINGLETON,
        MessageCenterFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    serviceProvider = (Binding<GodPodServiceProvider>) linker.requestBinding(
        "cc.daldenex.goldpod.GodPodServiceProvider",
        MessageCenterFragment.class,
        getClass().getClassLoader());
    eventBus = (Binding<Bus>) linker.requestBinding(
        "com.squareup.otto.Bus",
        MessageCenterFragment.class,
        getClass().getClassLoader());
    // Requested as a library binding with mustHaveInjections false, so linking does not fail when
    // the superclass has no injected members.
    supertype = (Binding<TitleBaseFragment>) linker.requestBinding(
        "members/in.srain.cube.mints.base.TitleBaseFragment",
        MessageCenterFragment.class,
        getClass().getClassLoader(),
        /* mustHaveInjections= */ false,
        /* library= */ true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(serviceProvider);
    injectMembersBindings.add(eventBus);
    injectMembersBindings.add(supertype);
  }

  @Override
  public MessageCenterFragment get() {
    MessageCenterFragment result = new MessageCenterFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MessageCenterFragment object) {
    object.serviceProvider = serviceProvider.get();
    object.eventBus = eventBus.get();
    supertype.injectMembers(object);
  }
}
