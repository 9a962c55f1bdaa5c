/*
 * Lets Dagger create and fill a WebViewFragment. attach resolves the UserAgentProvider binding and
 * the TitleBaseFragment members binding, and getDependencies reports both. injectMembers sets
 * userAgentProvider and then passes the fragment up to the superclass binding. get builds a new
 * fragment and injects it. attach must come first, because both bindings are null until then.
 */
package cc.daldenex.goldpod.ui.fragment;

import cc.daldenex.goldpod.core.UserAgentProvider;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import in.srain.cube.mints.base.TitleBaseFragment;

import java.util.Set;

import javax.inject.Provider;

public final class WebViewFragment$$InjectAdapter extends Binding<WebViewFragment>
  implements MembersInjector<WebViewFragment>, Provider<WebViewFragment>
{
  private Binding<UserAgentProvider> userAgentBinding;
  private Binding<TitleBaseFragment> fragmentBinding;

  public WebViewFragment$$InjectAdapter()
  {
    // Registered under both its provide key and its members key, not as a singleton, so each get
    // returns a new fragment.
    super("cc.daldenex.goldpod.ui.fragment.WebViewFragment", "members/cc.daldenex.goldpod.ui.fragment.WebViewFragment", false, WebViewFragment.class);
  }

  public void attach(Linker linker)
  {
    this.userAgentBinding = (Binding<UserAgentProvider>) linker.requestBinding("cc.daldenex.goldpod.core.UserAgentProvider", WebViewFragment.class, getClass().getClassLoader());
    this.fragmentBinding = (Binding<TitleBaseFragment>) linker.requestBinding("members/in.srain.cube.mints.base.TitleBaseFragment", WebViewFragment.class, getClass().getClassLoader(), false, true);
  }

  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    injectMembersBindings.add(this.userAgentBinding);
    injectMembersBindings.add(this.fragmentBinding);
  }

  public WebViewFragment get()
  {
    WebViewFragment fragment = new WebViewFragment();
    injectMembers(fragment);
    return fragment;
  }

  public void injectMembers(WebViewFragment fragment)
  {
    fragment.userAgentProvider = this.userAgentBinding.get();
    this.fragmentBinding.injectMembers(fragment);
  }
}
