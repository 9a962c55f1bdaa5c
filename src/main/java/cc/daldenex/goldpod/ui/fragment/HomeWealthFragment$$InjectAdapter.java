/*
 * Dagger binding that both builds HomeWealthFragment and fills its injected fields. The linker
 * must call attach before get or injectMembers, because those methods read the bindings that
 * attach stores. get creates the fragment with its no-argument constructor and hands it to
 * injectMembers. injectMembers assigns the two fund services, the service provider and the Otto
 * bus, then injects the members of the CubeFragment superclass.
 */
package cc.daldenex.goldpod.ui.fragment;

import cc.daldenex.goldpod.GodPodServiceProvider;

import com.shumi.sdk.ext.data.service.ShumiSdkGetRealFundGatherService;
import com.shumi.sdk.ext.data.service.ShumiSdkGetRealHoldService;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import in.srain.cube.app.CubeFragment;

import java.util.Set;

import javax.inject.Provider;

public final class HomeWealthFragment$$InjectAdapter extends Binding<HomeWealthFragment> implements MembersInjector<HomeWealthFragment>, Provider<HomeWealthFragment> {
	private Binding<ShumiSdkGetRealFundGatherService> fundGatherBinding;
	private Binding<ShumiSdkGetRealHoldService> holdBinding;
	private Binding<GodPodServiceProvider> providerBinding;
	private Binding<Bus> busBinding;
	private Binding<CubeFragment> fragmentBinding;

	public HomeWealthFragment$$InjectAdapter() {
		// The first key is used to provide the fragment and the second, prefixed "members/", to
		// inject an existing one; false marks the binding as not a singleton, so each get builds a
		// new fragment.
		super("cc.daldenex.goldpod.ui.fragment.HomeWealthFragment", "members/cc.daldenex.goldpod.ui.fragment.HomeWealthFragment", false, HomeWealthFragment.class);
	}

	@Override
	public void attach(Linker linker) {
		fundGatherBinding = (Binding<ShumiSdkGetRealFundGatherService>) linker.requestBinding("com.shumi.sdk.ext.data.service.ShumiSdkGetRealFundGatherService", HomeWealthFragment.class, getClass().getClassLoader());
		holdBinding = (Binding<ShumiSdkGetRealHoldService>) linker.requestBinding("com.shumi.sdk.ext.data.service.ShumiSdkGetRealHoldService", HomeWealthFragment.class, getClass().getClassLoader());
		providerBinding = (Binding<GodPodServiceProvider>)linker.requestBinding("cc.daldenex.goldpod.GodPodServiceProvider", HomeWealthFragment.class, getClass().getClassLoader());
		busBinding = (Binding<Bus>)linker.requestBinding("com.squareup.otto.Bus", HomeWealthFragment.class, getClass().getClassLoader());
		// The "members/" key asks for CubeFragment's member injector rather than a provider;
		// mustHaveInjections is off and library is on, so the superclass need not declare
		// injectable fields.
		fragmentBinding = (Binding<CubeFragment>)linker.requestBinding("members/in.srain.cube.app.CubeFragment", HomeWealthFragment.class, getClass().getClassLoader(),false,true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> injectionBindings, Set<Binding<?>> effectBindings) {
		// Only the second set is filled: get calls the no-argument constructor, so the fragment
		// needs no bindings of its own to be built, only the five used to inject its fields.
		effectBindings.add(fundGatherBinding);
		effectBindings.add(holdBinding);
		effectBindings.add(providerBinding);
		effectBindings.add(busBinding);
		effectBindings.add(fragmentBinding);
	}

	@Override
	public HomeWealthFragment get() {
		HomeWealthFragment fragment = new HomeWealthFragment();
		injectMembers(fragment);
		return fragment;
	}

	@Override
	public void injectMembers(HomeWealthFragment fragment) {
		fragment.shumiSdkGetRealFundGatherService = fundGatherBinding.get();
		fragment.shumiSdkGetRealHoldService = holdBinding.get();
		fragment.serviceProvider = providerBinding.get();
		fragment.eventBus = busBinding.get();
		// Superclass members are injected after the subclass fields have been assigned.
		fragmentBinding.injectMembers(fragment);
	}
}
