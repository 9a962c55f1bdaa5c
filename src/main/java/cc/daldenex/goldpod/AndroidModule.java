package cc.daldenex.goldpod;

import android.accounts.AccountManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.inputmethod.InputMethodManager;

import cc.daldenex.goldpod.authenticator.AccountUtils;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Module application bound singleton Android components.
 */
@dagger.Module(complete = false, library = true)
public class AndroidModule {
    /**
     * Provide the application context.
     */
    @Provides
    @Singleton
    Context provideAppContext() {
        // Reads the static instance that DaldenexApplication.onCreate assigns. If the graph
        // provides Context before that assignment, getInstance() returns null and this throws a
        // NullPointerException.
        return DaldenexApplication.getInstance().getApplicationContext();
    }

    /**
     * Provide the default {@link SharedPreferences} using a provided
     * {@link Context}.
     */
    @Provides
    SharedPreferences provideDefaultSharedPreferences(Context context) {
        // This also stores the preferences in AccountUtils. It is not @Singleton, so the field is
        // reassigned on every injection, and it stays unset until something first injects
        // SharedPreferences.
        AccountUtils.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return AccountUtils.sharedPreferences;
    }

    /**
     * Provide the {@link PackageInfo} for the application.
     */
    @Provides
    PackageInfo providePackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package name should always resolve. Rethrowing as unchecked keeps the
            // checked exception out of the provider's signature.
            throw new RuntimeException(e);
        }
    }

    /**
     * Provide the {@link TelephonyManager} for the application.
     */
    @Provides
    TelephonyManager provideTelephonyManager(Context context) {
        return getSystemService(context, Context.TELEPHONY_SERVICE);
    }

    /**
     * T is inferred from the caller's target type, so a name/type mismatch fails with
     * ClassCastException at the caller, not here.
     */
    @SuppressWarnings("unchecked")
    public <T> T getSystemService(Context context, String name) {
        return (T) context.getSystemService(name);
    }

    /**
     * Provide the {@link InputMethodManager}
     *
     * @return InputMethodManager
     */
    @Provides
    InputMethodManager provideInputMethodManager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Provide the {@link ApplicationInfo}
     *
     * @return ApplicationInfo
     */
    @Provides
    ApplicationInfo provideApplicationInfo(Context context) {
        return context.getApplicationInfo();
    }

    /**
     * Provide the {@link AccountManager}
     *
     * @return AccountManager
     */
    @Provides
    AccountManager provideAccountManager(Context context) {
        // Like the preferences provider, this sets AccountUtils.accountManager on each injection
        // only, never before.
        AccountUtils.accountManager = AccountManager.get(context);
        return AccountUtils.accountManager;
    }

    /**
     * Provide the {@link ClassLoader}
     *
     * @return ClassLoader
     */
    @Provides
    ClassLoader provideClassLoader(Context context) {
        return context.getClassLoader();
    }

    /**
     * Provide the {@link NotificationManager}
     *
     * @return NotificationManager
     */
    @Provides
    NotificationManager provideNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
