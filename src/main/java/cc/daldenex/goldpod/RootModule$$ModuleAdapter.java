/*
 * Dagger adapter for RootModule. The constructor hands ModuleAdapter the module's metadata: no
 * injects or static injections, AndroidModule and GoldpodModule as includes, not overriding,
 * complete and not a library. newModule builds a plain RootModule.
 */
package cc.daldenex.goldpod;

import dagger.internal.ModuleAdapter;

/**
 * A manifest of the modules that {@link RootModule} includes; it provides no bindings of its own.
 */
public final class RootModule$$ModuleAdapter extends ModuleAdapter<RootModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { AndroidModule.class, GoldpodModule.class };

  public RootModule$$ModuleAdapter() {
    super(RootModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, true /*complete*/, false /*library*/);
  }

  @Override
  public RootModule newModule() {
    return new RootModule();
  }
}
