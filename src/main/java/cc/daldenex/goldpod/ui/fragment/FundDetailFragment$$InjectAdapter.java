/*
 * Wires dependencies into FundDetailFragment for the Dagger object graph. attach resolves one
 * binding for each of the three data services and a members-only binding for TitleBaseFragment.
 * getDependencies reports those four so the graph can link and validate them. injectMembers copies
 * each service into the fragment's fields and then lets the supertype binding fill the inherited
 * fields, and get builds a new fragment and runs the same injection. attach must run before get or
 * injectMembers, because all four binding fields stay null until then.
 */
package cc.daldenex.goldpod.ui.fragment;

import com.shumi.sdk.ext.data.service.ShumiSdkApplyRecordsByFundCodeDataService;
import com.shumi.sdk.ext.data.service.ShumiSdkGetFundSharesDataService;
import com.shumi.sdk.ext.data.service.ShumiSdkGetRealFundGatherService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import in.srain.cube.mints.base.TitleBaseFragment;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link Binding} for field injection on instances of type
 * {@link FundDetailFragment}
 */
public final class FundDetailFragment$$InjectAdapter extends Binding<FundDetailFragment> implements MembersInjector<FundDetailFragment>, Provider<FundDetailFragment> {

	/**
	 * Each of these four fields is assigned only by attach.
	 */
	private Binding<ShumiSdkGetFundSharesDataService> fundSharesBinding;
	private Binding<ShumiSdkGetRealFundGatherService> fundGatherBinding;
	private Binding<ShumiSdkApplyRecordsByFundCodeDataService> applyRecordsBinding;
	private Binding<TitleBaseFragment> titleBaseBinding;

	public FundDetailFragment$$InjectAdapter() {
		// Both keys come from the class name, and false marks the binding as not a singleton, so
		// each get call builds a new fragment.
		super("cc.daldenex.goldpod.ui.fragment.FundDetailFragment",
				"members/cc.daldenex.goldpod.ui.fragment.FundDetailFragment", false, FundDetailFragment.class);
	}


	/**
	 * Links this binding to its dependencies.
	 */
	@Override
	public void attach(Linker linker) {
		fundSharesBinding = (Binding<ShumiSdkGetFundSharesDataService>) linker.requestBinding("com.shumi.sdk.ext.data.service.ShumiSdkGetFundSharesDataService", FundDetailFragment.class, getClass().getClassLoader());
		fundGatherBinding = (Binding<ShumiSdkGetRealFundGatherService>) linker.requestBinding("com.shumi.sdk.ext.data.service.ShumiSdkGetRealFundGatherService", FundDetailFragment.class, getClass().getClassLoader());
		applyRecordsBinding = (Binding<ShumiSdkApplyRecordsByFundCodeDataService>) linker.requestBinding("com.shumi.sdk.ext.data.service.ShumiSdkApplyRecordsByFundCodeDataService", FundDetailFragment.class, getClass().getClassLoader());
		// The supertype is requested under its members key, so this binding only injects fields
		// into an existing object and is never asked to construct one.
		titleBaseBinding = (Binding<TitleBaseFragment>) linker.requestBinding("members/in.srain.cube.mints.base.TitleBaseFragment", FundDetailFragment.class, getClass().getClassLoader(), false, true);
	}


	/**
	 * Adds the dependencies of this binding to {@code injectMembersBindings}.
	 */
	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		// All four go into the members-injection set and none into getBindings, because this
		// adapter only fills fields.
		injectMembersBindings.add(fundSharesBinding);
		injectMembersBindings.add(fundGatherBinding);
		injectMembersBindings.add(applyRecordsBinding);
		injectMembersBindings.add(titleBaseBinding);
	}


	/**
	 * Returns the fully injected instance.
	 */
	@Override
	public FundDetailFragment get() {
		FundDetailFragment result = new FundDetailFragment();
		injectMembers(result);
		return result;
	}


	/**
	 * Injects {@code @Inject}-annotated fields on {@code
	 * object} and its supertypes.
	 */
	@Override
	public void injectMembers(FundDetailFragment object) {
		object.shumiSdkGetFundSharesDataService = fundSharesBinding.get();
		object.shumiSdkGetRealFundGatherService = fundGatherBinding.get();
		object.shumiSdkApplyRecordsByFundCodeDataService = applyRecordsBinding.get();
		// Inherited @Inject fields of TitleBaseFragment are filled last, on the same instance.
		titleBaseBinding.injectMembers(object);
	}

}
