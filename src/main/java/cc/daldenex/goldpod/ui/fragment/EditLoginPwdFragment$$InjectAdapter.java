/*
 * Supplies and injects EditLoginPwdFragment for Dagger. attach looks up the FinancePlatformService
 * binding and the members binding of TitleBaseFragment, and getDependencies declares both so that
 * linking resolves them. injectMembers sets the service field, then hands the rest to the parent
 * injector; get creates a new fragment and runs that injection.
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
 * Injects the {@code @Inject} annotated members in {@code cc.daldenex.goldpod.ui.fragment.EditLoginPwdFragment}. Other
 * {@link Binding}s are delegated to as necessary.
 */
public final class EditLoginPwdFragment$$InjectAdapter extends Binding<EditLoginPwdFragment> implements Provider<EditLoginPwdFragment>, MembersInjector<EditLoginPwdFragment> {
  private Binding<FinancePlatformService> financePlatformService;
  private Binding<TitleBaseFragment> supertype;

  public EditLoginPwdFragment$$InjectAdapter() {
	// NOT_SINGLETON makes every get call return a separate fragment.
	super("cc.daldenex.goldpod.ui.fragment.EditLoginPwdFragment", "members/cc.daldenex.goldpod.ui.fragment.EditLoginPwdFragment", NOT_SINGLETON, EditLoginPwdFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
	financePlatformService = (Binding<FinancePlatformService>) linker.requestBinding("cc.daldenex.goldpod.core.FinancePlatformService", EditLoginPwdFragment.class, getClass().getClassLoader());
    // The false and true flags allow the parent class to have no injectable members and mark it as
    // library code.
    supertype = (Binding<TitleBaseFragment>) linker.requestBinding("members/in.srain.cube.mints.base.TitleBaseFragment", EditLoginPwdFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(financePlatformService);
    injectMembersBindings.add(supertype);
  }

  @Override
  public EditLoginPwdFragment get() {
	  EditLoginPwdFragment result = new EditLoginPwdFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(EditLoginPwdFragment object) {
    // Each injection pulls the service from its binding; whether that is a shared instance depends
    // on how that binding is scoped.
    object.financePlatformService = financePlatformService.get();
    supertype.injectMembers(object);
  }
}
