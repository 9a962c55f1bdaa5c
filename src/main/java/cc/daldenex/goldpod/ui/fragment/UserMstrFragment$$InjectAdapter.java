/*
 * Wires UserMstrFragment into the Dagger object graph. attach looks up bindings for three field
 * dependencies: the platform service, the bank-card service and the event bus. It also looks up
 * the members binding of the TitleBaseFragment supertype. getDependencies reports all four as
 * field-injection dependencies, and injectMembers copies their values into the fragment before
 * handing it to the supertype binding. get builds a fresh fragment with the no-arg constructor and
 * injects it; attach must run first, since the binding fields are null until then.
 */
package cc.daldenex.goldpod.ui.fragment;

import cc.daldenex.goldpod.core.FinancePlatformService;

import com.shumi.sdk.ext.data.service.ShumiSdkGetBindBankCardsDataService;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import in.srain.cube.mints.base.TitleBaseFragment;

import java.util.Set;

import javax.inject.Provider;

/**
 * {@link Binding} for {@link UserMstrFragment}.
 */
public final class UserMstrFragment$$InjectAdapter extends Binding<UserMstrFragment> implements MembersInjector<UserMstrFragment>, Provider<UserMstrFragment> {
    /**
     * Each of these bindings is filled by attach and read only by injectMembers; none takes part
     * in constructing the fragment.
     */
    private Binding<FinancePlatformService> financePlatformServiceBinding;
    private Binding<ShumiSdkGetBindBankCardsDataService> shumiBankCardsBinding;
    private Binding<Bus> eventBusBinding;
    private Binding<TitleBaseFragment> fragmentBinding;

    public UserMstrFragment$$InjectAdapter() {
        // The first key is the provide key and the second the members key; NOT_SINGLETON means
        // every get call builds a new fragment rather than reusing one.
        super("cc.daldenex.goldpod.ui.fragment.UserMstrFragment", "members/cc.daldenex.goldpod.ui.fragment.UserMstrFragment", NOT_SINGLETON, UserMstrFragment.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override public void attach(Linker linker) {
        financePlatformServiceBinding = (Binding<FinancePlatformService>) linker.requestBinding("cc.daldenex.goldpod.core.FinancePlatformService", UserMstrFragment.class, getClass().getClassLoader());
        shumiBankCardsBinding = (Binding<ShumiSdkGetBindBankCardsDataService>) linker.requestBinding("com.shumi.sdk.ext.data.service.ShumiSdkGetBindBankCardsDataService", UserMstrFragment.class, getClass().getClassLoader());
        eventBusBinding = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", UserMstrFragment.class, getClass().getClassLoader());
        // The members/ key asks for the supertype's field injector rather than a provider of a
        // TitleBaseFragment, so fields declared higher in the hierarchy are injected as well.
        fragmentBinding = (Binding<TitleBaseFragment>) linker.requestBinding("members/in.srain.cube.mints.base.TitleBaseFragment", UserMstrFragment.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally to obtain dependencies for field injection.
     * Returns a set of dependency bindings.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // getBindings stays empty because the constructor takes no arguments, so every dependency
        // here serves field injection only.
        injectMembersBindings.add(financePlatformServiceBinding);
        injectMembersBindings.add(shumiBankCardsBinding);
        injectMembersBindings.add(eventBusBinding);
        injectMembersBindings.add(fragmentBinding);
    }

    /**
     * Returns an instance of {@link UserMstrFragment}.
     */
    @Override
    public UserMstrFragment get() {
        UserMstrFragment result = new UserMstrFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(UserMstrFragment object) {
        object.financePlatformService = financePlatformServiceBinding.get();
        object.shumiSdkGetBindBankCardsDataService = shumiBankCardsBinding.get();
        object.eventBus = eventBusBinding.get();
        // Fields declared on UserMstrFragment are set first, then the supertype binding injects
        // the fields its own class declares.
        fragmentBinding.injectMembers(object);
    }
}
