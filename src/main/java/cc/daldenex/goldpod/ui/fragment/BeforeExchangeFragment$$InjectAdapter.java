/*
 * Supplies Dagger with BeforeExchangeFragment: attach looks up bindings for the service provider,
 * the bank-card data service and the inherited TitleBaseFragment members; getDependencies reports
 * all three as member-injection dependencies; get builds a fresh fragment and injects it;
 * injectMembers sets the two fields and then lets the superclass binding inject the rest. attach
 * must run before get or injectMembers, because the three binding fields stay null until then.
 */
package cc.daldenex.goldpod.ui.fragment;

import cc.daldenex.goldpod.GodPodServiceProvider;

import com.shumi.sdk.ext.data.service.ShumiSdkGetBindBankCardsDataService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import in.srain.cube.mints.base.TitleBaseFragment;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<BeforeExchangeFragment>} implementation which satisfies
 * Dagger's infrastructure requirements including: - Injecting the annotated
 * constructors and fields of {@code BeforeExchangeFragment} - Notifying
 * 'super' bindings of the injectable members of {@code BeforeExchangeFragment}
 */
public final class BeforeExchangeFragment$$InjectAdapter extends Binding<BeforeExchangeFragment> implements
		MembersInjector<BeforeExchangeFragment>, Provider<BeforeExchangeFragment> {

	private Binding<GodPodServiceProvider>	serviceProviderBinding;

	private Binding<ShumiSdkGetBindBankCardsDataService>	bankCardsServiceBinding;

	private Binding<TitleBaseFragment>	titleBaseBinding;

	public BeforeExchangeFragment$$InjectAdapter(){
		// The first key lets the fragment itself be provided, the second lets its members be
		// injected; the false flag means no instance is cached.
		super("cc.daldenex.goldpod.ui.fragment.BeforeExchangeFragment", "members/cc.daldenex.goldpod.ui.fragment.BeforeExchangeFragment", false,
				BeforeExchangeFragment.class);

	}

	@SuppressWarnings("unchecked")
	@Override
	public void attach(Linker linker) {
		serviceProviderBinding = (Binding<GodPodServiceProvider>) linker.requestBinding("cc.daldenex.goldpod.GodPodServiceProvider", BeforeExchangeFragment.class,
				getClass().getClassLoader());
		bankCardsServiceBinding = (Binding<ShumiSdkGetBindBankCardsDataService>) linker.requestBinding("com.shumi.sdk.ext.data.service.ShumiSdkGetBindBankCardsDataService",
				BeforeExchangeFragment.class, getClass().getClassLoader());
		// Uses the members/ key, so the superclass binding injects fields of an existing object
		// instead of building one.
		titleBaseBinding = (Binding<TitleBaseFragment>) linker.requestBinding("members/in.srain.cube.mints.base.TitleBaseFragment", BeforeExchangeFragment.class,
				getClass().getClassLoader(), false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		injectMembersBindings.add(serviceProviderBinding);
		injectMembersBindings.add(bankCardsServiceBinding);
		injectMembersBindings.add(titleBaseBinding);
	}

	@Override
	public BeforeExchangeFragment get() {
		BeforeExchangeFragment result = new BeforeExchangeFragment();
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(BeforeExchangeFragment object) {
		object.serviceProvider = serviceProviderBinding.get();
		object.shumiSdkGetBindBankCardsDataService = bankCardsServiceBinding.get();
		// Runs after the two direct fields are set, and fills the fields declared on
		// TitleBaseFragment.
		titleBaseBinding.injectMembers(object);
	}

}
