package cc.daldenex.goldpod;

import dagger.Module;

/**
 * The root of the object graph that DaldenexApplication installs: the Android components and the
 * application's own bindings.
 */
@Module(
        includes = {
                AndroidModule.class,
                GoldpodModule.class
        }
)
public class RootModule {
}
