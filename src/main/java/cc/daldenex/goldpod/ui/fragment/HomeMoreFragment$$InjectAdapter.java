/*
 * Dagger binding that creates HomeMoreFragment instances and fills their injected fields. The
 * linker first calls attach to resolve one binding per dependency, and getDependencies then
 * reports them all as member-injection dependencies. After that, get or injectMembers read from
 * those bindings, so attach must run before either of them. Injection sets the four fields
 * declared on HomeMoreFragment, then hands the object to the CubeFragment members binding so the
 * superclass's own injected fields are filled as well.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.content.pm.PackageInfo;

import cc.daldenex.goldpod.GodPodServiceProvider;
import cc.daldenex.goldpod.core.FinancePlatformService;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import in.srain.cube.app.CubeFragment;

import java.util.Set;

import javax.inject.Provider;

/**
 * A class for Dagger to instantiate {@link cc.daldenex.goldpod.ui.fragment.HomeMoreFragment} for injection.
 */
public final class HomeMoreFragment$$InjectAdapter extends Binding<HomeMoreFragment> implements MembersInjector<HomeMoreFragment>, Provider<HomeMoreFragment> {
  /**
   * One binding per injected dependency; each stays null until attach runs, and injectMembers
   * dereferences all five.
   */
  private Binding<FinancePlatformService> financeBinding;
  private Binding<PackageInfo> infoBinding;
  private Binding<Bus> busBinding;
  private Binding<GodPodServiceProvider> providerBinding;
  private Binding<CubeFragment> fragmentBinding;

  public HomeMoreFragment$$InjectAdapter() {
    // Registers under both the plain key and the members/ key for HomeMoreFragment; the false flag
    // means no singleton, so each get builds a new fragment.
    super("cc.daldenex.goldpod.ui.fragment.HomeMoreFragment", "members/cc.daldenex.goldpod.ui.fragment.HomeMoreFragment", false, cc.daldenex.goldpod.ui.fragment.HomeMoreFragment.class);
  }

  /**
   * Requests the bindings of the injected fields.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    financeBinding = (Binding<FinancePlatformService>) linker.requestBinding("cc.daldenex.goldpod.core.FinancePlatformService", cc.daldenex.goldpod.ui.fragment.HomeMoreFragment.class, getClass().getClassLoader());
    infoBinding = (Binding<PackageInfo>) linker.requestBinding("android.content.pm.PackageInfo", cc.daldenex.goldpod.ui.fragment.HomeMoreFragment.class, getClass().getClassLoader());
    busBinding = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", cc.daldenex.goldpod.ui.fragment.HomeMoreFragment.class, getClass().getClassLoader());
    providerBinding = (Binding<GodPodServiceProvider>) linker.requestBinding("cc.daldenex.goldpod.GodPodServiceProvider", cc.daldenex.goldpod.ui.fragment.HomeMoreFragment.class, getClass().getClassLoader());
    // The superclass is requested by its members/ key, which links only field injection for
    // CubeFragment rather than a provider of one.
    fragmentBinding = (Binding<CubeFragment>) linker.requestBinding("members/in.srain.cube.app.CubeFragment", cc.daldenex.goldpod.ui.fragment.HomeMoreFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Adds the bindings needed for member injection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Everything goes into the member-injection set and nothing into getBindings, because get uses
    // the no-argument constructor and needs no constructor arguments.
    injectMembersBindings.add(financeBinding);
    injectMembersBindings.add(infoBinding);
    injectMembersBindings.add(busBinding);
    injectMembersBindings.add(providerBinding);
    injectMembersBindings.add(fragmentBinding);
  }

  @Override
  public cc.daldenex.goldpod.ui.fragment.HomeMoreFragment get() {
    // The instance is injected before it is returned, so a caller of get never sees unset
    // dependency fields.
    cc.daldenex.goldpod.ui.fragment.HomeMoreFragment result = new cc.daldenex.goldpod.ui.fragment.HomeMoreFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(cc.daldenex.goldpod.ui.fragment.HomeMoreFragment object) {
    // Subclass fields are assigned first; the CubeFragment members binding runs last on the same
    // object.
    object.financePlatformService = financeBinding.get();
    object.info = infoBinding.get();
    object.eventBus = busBinding.get();
    object.serviceProvider = providerBinding.get();
    fragmentBinding.injectMembers(object);
  }

}
