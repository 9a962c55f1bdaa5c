/*
 * Lets Dagger build UserAgentProvider instances and fill their injected Context and PackageInfo
 * fields. attach must run first, because it looks up the two bindings that injectFields reads.
 * Both get and injectMembers end in injectFields, with get first building a provider through the
 * no-argument constructor.
 */
package cc.daldenex.goldpod.core;

import android.content.Context;
import android.content.pm.PackageInfo;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A per-class adapter that injects a UserAgentProvider's fields. This class is public
 * for use by Dagger and makes no API guarantees.
 */
public final class UserAgentProvider$$InjectAdapter
    extends Binding<UserAgentProvider>
    implements MembersInjector<UserAgentProvider>, Provider<UserAgentProvider> {
  private Binding<PackageInfo> packageInfoBinding;
  private Binding<Context> contextBinding;

  @Override
  public UserAgentProvider get() {
    return createProvider();
}


  @Override
  public void injectMembers(UserAgentProvider object) {
    injectFields(object);
  }

  /**
   * The false argument marks the binding as not a singleton, so each get builds a new provider.
   * The agent string itself is still cached statically inside UserAgentProvider.
   */
  public UserAgentProvider$$InjectAdapter() {
    super("cc.daldenex.goldpod.core.UserAgentProvider",
        "members/cc.daldenex.goldpod.core.UserAgentProvider",
        false,
        UserAgentProvider.class);
  }

  @Override
  @SuppressWarnings("unchecked") // No way to express this in java generics
  public void attach(Linker linker) {
    packageInfoBinding =
        (Binding<PackageInfo>) linker.requestBinding("android.content.pm.PackageInfo",
            UserAgentProvider.class, getClass().getClassLoader());
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context",
        UserAgentProvider.class, getClass().getClassLoader());
  }

  /**
   * Both bindings count only as members-injection dependencies, because the provider is built with
   * its no-argument constructor and needs nothing for construction.
   */
  @Override
  public void getDependencies(
      Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(packageInfoBinding);
    injectMembersBindings.add(contextBinding);
  }

  public UserAgentProvider createProvider() {
    UserAgentProvider result = new UserAgentProvider();
    injectFields(result);
    return result;
  }


  /**
   * Writes straight into the provider's protected fields, which works because both classes are in
   * the same package.
   */
  public void injectFields(UserAgentProvider target) {
    target.info = packageInfoBinding.get();
    target.context = contextBinding.get();
  }
}
