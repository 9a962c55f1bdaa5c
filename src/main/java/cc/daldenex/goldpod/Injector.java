package cc.daldenex.goldpod;

import dagger.ObjectGraph;

/**
 * Provides methods to install modules and inject Android components.
 * <p/>
 * Call {@link #install(Object)} from an
 * {@link android.app.Application#onCreate() Application.onCreate()}.
 */
public final class Injector {
    /**
     * Null until the first install; inject before that throws NullPointerException.
     */
    private static ObjectGraph graph = null;

    /**
     * Inflates and installs the modules into the application object graph
     * and injects static members.
     * <p/>
     * Call from {@link android.app.Application#onCreate() Application.onCreate()}.
     */
    public static void install(Object module) {
        if (graph == null) {
            graph = ObjectGraph.create(module);
        } else {
            // Later installs extend the existing graph, so bindings from earlier modules stay
            // available.
            graph = graph.plus(module);
        }

        // Runs on every install, so static members are injected again each time a module is added.
        graph.injectStatics();
    }

    /**
     * Installs the module, then injects members of the specified object.
     */
    public static void installAndInject(Object module, Object t) {
        install(module);
        // Must follow install so the graph exists when inject runs.
        inject(t);
    }

    /**
     * Inject members fields and methods for the specified object.
     */
    public static void inject(Object t) {
        graph.inject(t);
    }
}
