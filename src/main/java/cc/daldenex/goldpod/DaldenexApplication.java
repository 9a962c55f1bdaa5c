/*
 * Application subclass that sets up process-wide state in onCreate. It publishes itself through a
 * static getter, forces a Chinese locale, starts the SHUMI and JPush SDKs, and finally builds the
 * Dagger graph from RootModule and injects itself.
 */
package cc.daldenex.goldpod;

import android.app.Application;
import android.app.Instrumentation;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import cn.jpush.android.api.JPushInterface;

import com.shumi.sdk.ShumiSdkInitializer;
import com.shumi.sdk.env.ShumiSdkEnv;
import com.shumi.sdk.ext.diagnostics.ShumiSdkCrashReportHandler;
import com.shumi.sdk.logging.ShumiSdkLogger;

import java.util.Locale;

public class DaldenexApplication extends Application {
    /**
     * Null until onCreate runs. AndroidModule.provideAppContext reads it.
     */
    private static DaldenexApplication instance;

    public DaldenexApplication() {
        super();
    }

    /**
     * Used outside normal startup. It attaches the given context as the base context.
     */
    public DaldenexApplication(Context context) {
        this();
        attachBaseContext(context);
    }

    public DaldenexApplication(Instrumentation instrumentation) {
        this();
        Context context = instrumentation.getTargetContext();
        attachBaseContext(context);
    }

    public static DaldenexApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned before Injector runs, because building the graph can ask for the application
        // Context through getInstance.
        instance = this;

        Locale myLocale = new Locale("zh");

        Locale.setDefault(myLocale);

        Configuration config = getResources().getConfiguration(); //获取设置对象
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The default locale is set to plain zh, while the resource configuration uses zh_CN.
        config.locale = Locale.SIMPLIFIED_CHINESE;
        getResources().updateConfiguration(config, dm);

        // 第三方 SDK
        initThirdPartySdks();

        // 推送
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);

        // Runs last, after locale and SDK setup, so injected objects see the final configuration.
        Injector.installAndInject(createRootModule(), this);
    }

    private void initThirdPartySdks() {
        // SHUMI
        ShumiSdkInitializer.init(this);
        ShumiSdkEnv.switchToOnline();
        ShumiSdkLogger.getInstance().deleteObservers();
        // Replaces any earlier default uncaught exception handler for every thread.
        Thread.setDefaultUncaughtExceptionHandler(ShumiSdkCrashReportHandler.getInstance(this));
    }

    private Object createRootModule() {
        return new RootModule();
    }
}
