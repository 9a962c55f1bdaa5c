/*
 * Describes AndroidModule to Dagger: it creates the module instance and registers one provides
 * binding per module method, nine in all, each keyed by the fully qualified type name. The graph
 * calls newModule and then getBindings, and all nine adapters share the same module instance.
 */
package cc.daldenex.goldpod;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * A manifest of provided bindings and their settings for the application bound singleton Android components module.
 */
public final class AndroidModule$$ModuleAdapter extends ModuleAdapter<AndroidModule> {
  /**
   * Empty: the module declares no injection entry points, static injections or included modules.
   */
  private static final String[] INJECTS = { };

  private static final Class<?>[] STATIC_INJECTIONS = { };

  private static final Class<?>[] INCLUDES = { };

  public AndroidModule$$ModuleAdapter() {
    // The arguments, in order, are: no entry points, no static injections, overrides false, no
    // includes, complete false and library true. These match the module's annotation, so Dagger
    // tolerates unresolved and unused bindings.
    super(AndroidModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public AndroidModule newModule() {
    return new AndroidModule();
  }

  /**
   * The keys must equal the keys each adapter passes to its super constructor. For example, the
   * Context adapter registers under android.content.Context, which every other adapter requests in
   * attach.
   */
  @Override public void getBindings(BindingsGroup map, AndroidModule module) {
    map.contributeProvidesBinding("android.content.Context", new AndroidModule$$ModuleAdapter$ProvideAppContextProvidesAdapter(module));
    map.contributeProvidesBinding("android.content.SharedPreferences", new AndroidModule$$ModuleAdapter$ProvideDefaultSharedPreferencesProvidesAdapter(module));
    map.contributeProvidesBinding("android.content.pm.PackageInfo", new AndroidModule$$ModuleAdapter$ProvidePackageInfoProvidesAdapter(module));
    map.contributeProvidesBinding("android.telephony.TelephonyManager", new AndroidModule$$ModuleAdapter$ProvideTelephonyManagerProvidesAdapter(module));
    map.contributeProvidesBinding("android.view.inputmethod.InputMethodManager", new AndroidModule$$ModuleAdapter$ProvideInputMethodManagerProvidesAdapter(module));
    map.contributeProvidesBinding("android.content.pm.ApplicationInfo", new AndroidModule$$ModuleAdapter$ProvideApplicationInfoProvidesAdapter(module));
    map.contributeProvidesBinding("android.accounts.AccountManager", new AndroidModule$$ModuleAdapter$ProvideAccountManagerProvidesAdapter(module));
    map.contributeProvidesBinding("java.lang.ClassLoader", new AndroidModule$$ModuleAdapter$ProvideClassLoaderProvidesAdapter(module));
    map.contributeProvidesBinding("android.app.NotificationManager", new AndroidModule$$ModuleAdapter$ProvideNotificationManagerProvidesAdapter(module));
  }
}
