package cc.daldenex.goldpod.ui.fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import in.srain.cube.app.CubeFragment;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding for ParabolaFragment. It fills eventBus, then the CubeFragment members.
 */
public final class ParabolaFragment$$InjectAdapter extends Binding<ParabolaFragment>
    implements MembersInjector<ParabolaFragment>, Provider<ParabolaFragment> {
  private Binding<Bus> busBinding;
  private Binding<CubeFragment> fragmentBinding;

  public ParabolaFragment$$InjectAdapter() {
    // The key strings must match the class name exactly. The binding is not a singleton.
    super("cc.daldenex.goldpod.ui.fragment.ParabolaFragment", "members/cc.daldenex.goldpod.ui.fragment.ParabolaFragment", false, ParabolaFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    busBinding = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", ParabolaFragment.class, getClass().getClassLoader());
    // The superclass is requested as members-only, marked as not needing injections and as a
    // library binding, so CubeFragment links even without @Inject fields.
    fragmentBinding = (Binding<CubeFragment>) linker.requestBinding("members/in.srain.cube.app.CubeFragment", ParabolaFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to retrieve injection dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All dependencies go into injectMembersBindings, since get() uses the no-argument
    // constructor.
    injectMembersBindings.add(busBinding);
    injectMembersBindings.add(fragmentBinding);
  }

  /**
   * Returns a fully injected instance of {@link ParabolaFragment}.
   */
  @Override
  public ParabolaFragment get() {
    ParabolaFragment result = new ParabolaFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the {@code @Inject} fields of {@code object}, then the members of its
   * {@link CubeFragment} superclass.
   */
  @Override
  public void injectMembers(ParabolaFragment object) {
    object.eventBus = busBinding.get();
    // Superclass members are injected after eventBus.
    fragmentBinding.injectMembers(object);
  }

}
