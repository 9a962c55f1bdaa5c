/*
 * Static lookups for the app's version name and a per-device id. getDeviceId prefers the system
 * ANDROID_ID. Failing that, it uses a random UUID that is made once and stored under "deviceId" in
 * the default SharedPreferences.
 */
package cc.daldenex.goldpod.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.provider.Settings;

import java.util.UUID;

/**
 * Device and app facts sent along with requests.
 */
public final class UIUtils {

    private static final String PREF_DEVICE_ID = "deviceId";

    private UIUtils() {
    }

    /**
     * The app's version name, or "" when the package cannot be read.
     */
    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The id the server knows this device by (the deviceNo of every request): the Android id,
     * or, where the device has none, a random id made once and kept in the default preferences.
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null id and an empty id both count as missing.
        if (id == null || id.length() == 0) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            id = prefs.getString(PREF_DEVICE_ID, null);
            // The stored UUID is reused, so once written the fallback id stays the same across
            // launches.
            if (id == null) {
                id = UUID.randomUUID().toString();
                // apply() writes to disk in the background but updates the in-memory preferences
                // at once, so a later call in the same process reads this id.
                prefs.edit().putString(PREF_DEVICE_ID, id).apply();
            }
        }
        return id;
    }
}
