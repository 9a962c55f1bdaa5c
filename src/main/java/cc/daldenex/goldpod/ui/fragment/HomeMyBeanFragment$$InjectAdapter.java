/*
 * Supplies HomeMyBeanFragment to the Dagger object graph. The linker first calls attach to resolve
 * the two bindings this adapter needs, and getDependencies then reports both as members-injection
 * dependencies. get and injectMembers use those bindings afterwards. A new fragment comes from the
 * no-argument constructor, then its service provider field is set and the TitleBaseFragment
 * members binding runs on the same object, so inherited fields are injected as well.
 */
package cc.daldenex.goldpod.ui.fragment;

import cc.daldenex.goldpod.GodPodServiceProvider;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import in.srain.cube.mints.base.TitleBaseFragment;

import java.util.Set;

import javax.inject.Provider;

public final class HomeMyBeanFragment$$InjectAdapter extends Binding<HomeMyBeanFragment>
        implements MembersInjector<HomeMyBeanFragment>, Provider<HomeMyBeanFragment> {
    private Binding<GodPodServiceProvider> serviceProviderBinding;
    private Binding<TitleBaseFragment> titleFragmentBinding;

    public HomeMyBeanFragment$$InjectAdapter() {
        // The first key is the provides key and the second the members key; false marks the
        // binding as not a singleton, so each get builds a new fragment.
        super("cc.daldenex.goldpod.ui.fragment.HomeMyBeanFragment", "members/cc.daldenex.goldpod.ui.fragment.HomeMyBeanFragment", false, HomeMyBeanFragment.class);
    }

    @Override public void attach(Linker linker) {
        // Both bindings stay null until the linker calls attach, so injectMembers must not run
        // before linking.
        serviceProviderBinding = (Binding<GodPodServiceProvider>) linker.requestBinding("cc.daldenex.goldpod.GodPodServiceProvider", HomeMyBeanFragment.class, getClass().getClassLoader());
        // The members key asks for the superclass's injectable fields rather than a provided
        // instance.
        titleFragmentBinding = (Binding<TitleBaseFragment>) linker.requestBinding("members/in.srain.cube.mints.base.TitleBaseFragment", HomeMyBeanFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(serviceProviderBinding);
        injectMembersBindings.add(titleFragmentBinding);
    }

    @Override public HomeMyBeanFragment get() {
        HomeMyBeanFragment result = new HomeMyBeanFragment();
        injectMembers(result);
        return result;
    }

    @Override public void injectMembers(HomeMyBeanFragment object) {
        object.serviceProvider = serviceProviderBinding.get();
        titleFragmentBinding.injectMembers(object);
    }
}
