/*
 * Dagger binding for the password-reset fragment. attach resolves the service binding and the
 * parent TitleBaseFragment members binding, and getDependencies reports both as members-injection
 * dependencies. injectMembers fills the service field and then delegates to the parent binding,
 * and get builds a new fragment and injects it that way. attach must therefore run before get or
 * injectMembers.
 */
package cc.daldenex.goldpod.ui.fragment;

import cc.daldenex.goldpod.core.FinancePlatformService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import in.srain.cube.mints.base.TitleBaseFragment;

import java.util.Set;

import javax.inject.Provider;

/**
 * Injection Adapter
 */
public final class EditLoginPwdFromMstrFragment$$InjectAdapter extends Binding<EditLoginPwdFromMstrFragment>
        implements MembersInjector<EditLoginPwdFromMstrFragment>, Provider<EditLoginPwdFromMstrFragment> {
    private Binding<FinancePlatformService> financePlatformServiceBinding;
    private Binding<TitleBaseFragment> titleBaseFragmentBinding;

    public EditLoginPwdFromMstrFragment$$InjectAdapter() {
        // The first key is the provision key and the "members/" key is the members-injection key;
        // false marks the binding as not a singleton.
        super("cc.daldenex.goldpod.ui.fragment.EditLoginPwdFromMstrFragment",
                "members/cc.daldenex.goldpod.ui.fragment.EditLoginPwdFromMstrFragment",
                false, EditLoginPwdFromMstrFragment.class);
    }

    @Override
    public void attach(Linker linker) {

        financePlatformServiceBinding = (Binding<FinancePlatformService>) linker.requestBinding("cc.daldenex.goldpod.core.FinancePlatformService",
                EditLoginPwdFromMstrFragment.class, getClass().getClassLoader());
        // The parent is requested by its members key with mustHaveInjections false and library
        // true, so linking still succeeds when the parent has no injectable members of its own.
        titleBaseFragmentBinding = (Binding<TitleBaseFragment>) linker.requestBinding("members/in.srain.cube.mints.base.TitleBaseFragment",
                EditLoginPwdFromMstrFragment.class, getClass().getClassLoader(),
                false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(financePlatformServiceBinding);
        injectMembersBindings.add(titleBaseFragmentBinding);
    }

    @Override
    public EditLoginPwdFromMstrFragment get() {
        EditLoginPwdFromMstrFragment result = new EditLoginPwdFromMstrFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(EditLoginPwdFromMstrFragment fragment) {
        fragment.financePlatformService = financePlatformServiceBinding.get();
        titleBaseFragmentBinding.injectMembers(fragment);
    }
}
